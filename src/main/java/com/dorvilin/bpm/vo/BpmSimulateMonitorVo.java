/*
 * Tracks one simulation run of a business process: the process id, its definition, the start time
 * and a concurrent map of monitor events keyed by string. The event map is created once and only
 * exposed for callers to fill, while the other fields have plain setters.
 */
package com.dorvilin.bpm.vo;

import com.dorvilin.bpm.defination.BpmDefination;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <b>流程模拟监控实体对象</b>
 */
public class BpmSimulateMonitorVo implements Serializable {

	/**
	 * Explicit serialization version, fixed at 1.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 业务流程ID
	 */
	private String businessProcessOid = "";

	/**
	 * 流程定义
	 */
	private BpmDefination bpmDefination = null;

	/**
	 * 模拟开始时间
	 */
	private long simulateStartTime = System.currentTimeMillis();

	/**
	 * BPM监控事件MAP
	 */
	private final Map<String, BpmSimulateMonitorEventVo> bpmSimulateMonitorEventVoMap = new ConcurrentHashMap<String, BpmSimulateMonitorEventVo>();

	public String getBusinessProcessOid() {
		return businessProcessOid;
	}

	public void setBusinessProcessOid(String businessProcessOid) {
		this.businessProcessOid = businessProcessOid;
	}

	public BpmDefination getBpmDefination() {
		return bpmDefination;
	}

	public void setBpmDefination(BpmDefination bpmDefination) {
		this.bpmDefination = bpmDefination;
	}

	/**
	 * Defaults to System.currentTimeMillis() taken at construction, in milliseconds since the
	 * epoch, so it marks object creation unless overwritten.
	 */
	public long getSimulateStartTime() {
		return simulateStartTime;
	}

	public void setSimulateStartTime(long simulateStartTime) {
		this.simulateStartTime = simulateStartTime;
	}

	/**
	 * The map is final and has no setter, so callers add and remove events through this live
	 * reference; ConcurrentHashMap rejects null keys and values.
	 */
	public Map<String, BpmSimulateMonitorEventVo> getBpmSimulateMonitorEventVoMap() {
		return bpmSimulateMonitorEventVoMap;
	}
}
