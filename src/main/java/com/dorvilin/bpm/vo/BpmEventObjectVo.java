/*
 * Carries one event through the engine: the business process id and definition, business data, the
 * target node id, its definition and definition oid, a status, a flow type, an outside-trigger
 * flag, an event type string and a child process id. Strings start empty, numbers at zero, the
 * flag false and the data as an empty ConcurrentHashMap, while both definition objects start null.
 * Getters and setters pass references straight through without copying or checking.
 */
package com.dorvilin.bpm.vo;

import com.dorvilin.bpm.defination.BpmDefProcess;
import com.dorvilin.bpm.defination.BpmDefination;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <b>事件对象类</b>
 * <p/>
 * 事件对象类由事件和流程状态共同组成<br/>
 */
public class BpmEventObjectVo implements Serializable {

	/**
	 * Explicit serialization version, kept at 1 for this class's serialized form.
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
	 * Returns the live map, so writes through it change this event's business data.
	 */
	public Map<String, String> getProcessData() {
		return processData;
	}

	/**
	 * Stores the given reference as is; if the same map is also set on a BpmBusinessProcessInfoVo,
	 * changes made through either object show in both.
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

	/**
	 * Held apart from bpmDefProcess; setting one never updates the other, so callers must keep
	 * them in step themselves.
	 */
	public String getBpmDefProcessOid() {
		return bpmDefProcessOid;
	}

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
