/*
 * Records one node instance of a process: its id, a status, the node definition, a flow type, an
 * outside-trigger flag, a separate temporary status and a child process id. Fields start as empty
 * strings, zeros and false, with the definition null, and the accessors read and write them
 * directly without checks.
 */
package com.dorvilin.bpm.vo;

import com.dorvilin.bpm.defination.BpmDefProcess;

import java.io.Serializable;

/**
 * 流程节点实例信息
 */
public class BpmProcessNodeInfoVo implements Serializable {

	/**
	 * Explicit serialization version, fixed at 1.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 流程节点ID号
	 */
	private String oid = "";

	/**
	 * 流程环节实例状态
	 */
	private int status = 0;

	/**
	 * 流程节点定义对象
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
	 * 单个流程临时状态
	 */
	private int singlePmTempStatus = 0;

	/**
	 * 子流程ID
	 */
	private String childBusinessProcessOid = "";

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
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
	 * Kept apart from status; writing one leaves the other unchanged.
	 */
	public int getSinglePmTempStatus() {
		return singlePmTempStatus;
	}

	public void setSinglePmTempStatus(int singlePmTempStatus) {
		this.singlePmTempStatus = singlePmTempStatus;
	}

	public String getChildBusinessProcessOid() {
		return childBusinessProcessOid;
	}

	public void setChildBusinessProcessOid(String childBusinessProcessOid) {
		this.childBusinessProcessOid = childBusinessProcessOid;
	}
}
