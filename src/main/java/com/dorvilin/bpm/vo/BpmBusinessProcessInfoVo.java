/*
 * Holds the in-memory state of one running business process: its id, definition, node instances, a
 * string-to-string map of business data, links to a parent process and node, child-wait fields, a
 * status code and a simulate flag. Every field except the definition starts non-null, as an empty
 * string, zero, false or an empty concurrent collection. Each getter hands out the live object and
 * each setter stores the given reference as is, so callers share and may change the same list and
 * map.
 */
package com.dorvilin.bpm.vo;

import com.dorvilin.bpm.defination.BpmDefination;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <b>流程内存实体对象</b>
 */
public class BpmBusinessProcessInfoVo implements Serializable {

	/**
	 * Explicit serialization version; it is fixed at 1, so serialized copies are only rejected if
	 * the class changes in a way Java serialization cannot match.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 流程ID号
	 */
	private String oid = "";

	/**
	 * 流程定义
	 */
	private BpmDefination bpmDefination = null;

	/**
	 * 流程节点List
	 */
	private List<BpmProcessNodeInfoVo> bpmProcessNodeList = new CopyOnWriteArrayList<BpmProcessNodeInfoVo>();

	/**
	 * 流程业务数据
	 */
	private Map<String, String> processData = new ConcurrentHashMap<String, String>();

	/**
	 * 父流程ID
	 */
	private String parentBusinessProcessOid = "";

	/**
	 * 父流程节点ID
	 */
	private String parentProcessNodeOid = "";

	/**
	 * 是否等待子流程返回信号
	 */
	private int waitForChildBp = 0;

	/**
	 * 等待子流程结束后触发的父流程节点编码号
	 */
	private String waitForChildProcessNodeCode = "";

	/**
	 * 业务流程状态
	 */
	private int businessProcessStatus = 0;

	/**
	 * 是否模拟
	 */
	private boolean simulate = false;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public BpmDefination getBpmDefination() {
		return bpmDefination;
	}

	public void setBpmDefination(BpmDefination bpmDefination) {
		this.bpmDefination = bpmDefination;
	}

	/**
	 * Returns the live CopyOnWriteArrayList, so a caller's additions change this process directly,
	 * and iterating it gives a snapshot that never throws ConcurrentModificationException.
	 */
	public List<BpmProcessNodeInfoVo> getBpmProcessNodeList() {
		return bpmProcessNodeList;
	}

	/**
	 * Keeps the caller's list itself, so a plain ArrayList or null here replaces the thread-safe
	 * default the field starts with.
	 */
	public void setBpmProcessNodeList(List<BpmProcessNodeInfoVo> bpmProcessNodeList) {
		this.bpmProcessNodeList = bpmProcessNodeList;
	}

	public Map<String, String> getProcessData() {
		return processData;
	}

	/**
	 * Replaces the ConcurrentHashMap default with whatever map is passed, null included; no copy
	 * is made.
	 */
	public void setProcessData(Map<String, String> processData) {
		this.processData = processData;
	}

	public String getParentBusinessProcessOid() {
		return parentBusinessProcessOid;
	}

	public void setParentBusinessProcessOid(String parentBusinessProcessOid) {
		this.parentBusinessProcessOid = parentBusinessProcessOid;
	}

	public String getParentProcessNodeOid() {
		return parentProcessNodeOid;
	}

	public void setParentProcessNodeOid(String parentProcessNodeOid) {
		this.parentProcessNodeOid = parentProcessNodeOid;
	}

	public int getWaitForChildBp() {
		return waitForChildBp;
	}

	/**
	 * Stored as an int starting at 0, and no range is checked here.
	 */
	public void setWaitForChildBp(int waitForChildBp) {
		this.waitForChildBp = waitForChildBp;
	}

	public String getWaitForChildProcessNodeCode() {
		return waitForChildProcessNodeCode;
	}

	public void setWaitForChildProcessNodeCode(String waitForChildProcessNodeCode) {
		this.waitForChildProcessNodeCode = waitForChildProcessNodeCode;
	}

	public int getBusinessProcessStatus() {
		return businessProcessStatus;
	}

	public void setBusinessProcessStatus(int businessProcessStatus) {
		this.businessProcessStatus = businessProcessStatus;
	}

	public boolean isSimulate() {
		return simulate;
	}

	public void setSimulate(boolean simulate) {
		this.simulate = simulate;
	}
}
