/*
 * Describes one event seen while a simulation is monitored, with the same process, node, status,
 * flow, trigger, event type and child fields as BpmEventObjectVo plus a monitor id and a waiting
 * flag, but without the process definition. The waiting flag starts true, unlike the other
 * booleans, which start false. Strings start empty, numbers at zero, data as an empty
 * ConcurrentHashMap and the node definition as null. All accessors read and write the fields
 * directly.
 */
package com.dorvilin.bpm.vo;

import com.dorvilin.bpm.defination.BpmDefProcess;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <b>流程模拟监控事件实体对象</b>
 */
public class BpmSimulateMonitorEventVo implements Serializable {

	/**
	 * Explicit serialization version, fixed at 1.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 监控唯一ID
	 */
	private String monitorEventOid = "";
	
	/**
	 * 监控事件是否处于等待状态
	 */
	private boolean monitorEventWaiting = true; 
	
	/**
	 * 业务流程ID
	 */
	private String businessProcessOid = "";

	/**
	 * 流程定义业务变量Map
	 */
	private Map<String, String> processData = new ConcurrentHashMap<String, String>();

	/**
	 * 流程节点ID
	 */
	private String processNodeoid = "";

	/**
	 * 流程的状态
	 */
	private int status = 0;

	/**
	 * 流程的节点定义
	 */
	private BpmDefProcess bpmDefProcess = null;

	/**
	 * 流程跳转类型
	 */
	private int flowType = 0;

	/**
	 * 是否由外部触发
	 */
	private boolean triggerFromOut = false;

	/**
	 * 环节流程定义Oid
	 */
	private String bpmDefProcessOid = "";

	/**
	 * 事件类型
	 */
	private String eventType = "";

	/**
	 * 子流程ID
	 */
	private String childBusinessProcessOid = "";

	public String getMonitorEventOid() {
		return monitorEventOid;
	}

	/**
	 * Stores the id as given; nothing here checks that it is unique or non-empty.
	 */
	public void setMonitorEventOid(String monitorEventOid) {
		this.monitorEventOid = monitorEventOid;
	}

	/**
	 * Starts true, so a newly built event counts as waiting until setMonitorEventWaiting(false) is
	 * called.
	 */
	public boolean isMonitorEventWaiting() {
		return monitorEventWaiting;
	}

	public void setMonitorEventWaiting(boolean monitorEventWaiting) {
		this.monitorEventWaiting = monitorEventWaiting;
	}

	public String getBusinessProcessOid() {
		return businessProcessOid;
	}

	public void setBusinessProcessOid(String businessProcessOid) {
		this.businessProcessOid = businessProcessOid;
	}

	/**
	 * Returns the live map, so writes through it change this event's data.
	 */
	public Map<String, String> getProcessData() {
		return processData;
	}

	/**
	 * Keeps the passed reference instead of copying it, null included, which replaces the
	 * concurrent default.
	 */
	public void setProcessData(Map<String, String> processData) {
		this.processData = processData;
	}

	public String getProcessNodeoid() {
		return processNodeoid;
	}

	public void setProcessNodeoid(String processNodeoid) {
		this.processNodeoid = processNodeoid;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Returns null until a node definition has been set.
	 */
	public BpmDefProcess getBpmDefProcess() {
		return bpmDefProcess;
	}

	public void setBpmDefProcess(BpmDefProcess bpmDefProcess) {
		this.bpmDefProcess = bpmDefProcess;
	}

	public int getFlowType() {
		return flowType;
	}

	public void setFlowType(int flowType) {
		this.flowType = flowType;
	}

	public boolean isTriggerFromOut() {
		return triggerFromOut;
	}

	public void setTriggerFromOut(boolean triggerFromOut) {
		this.triggerFromOut = triggerFromOut;
	}

	public String getBpmDefProcessOid() {
		return bpmDefProcessOid;
	}

	/**
	 * Independent of bpmDefProcess; the two are not kept in step here.
	 */
	public void setBpmDefProcessOid(String bpmDefProcessOid) {
		this.bpmDefProcessOid = bpmDefProcessOid;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getChildBusinessProcessOid() {
		return childBusinessProcessOid;
	}

	public void setChildBusinessProcessOid(String childBusinessProcessOid) {
		this.childBusinessProcessOid = childBusinessProcessOid;
	}
}
