/*
 * Event definition record that ties an event type to one definition node through that node's oid.
 * eventType is free text; the tests use values such as arrive, leave and finish. All fields
 * default to empty strings.
 */
package com.dorvilin.common.vo;

import java.io.Serializable;

/**
 * 事件定义管理对象
 */
public class BpmEventManagerVo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 事件定义ID
	 */
	private String oid = "";

	/**
	 * 环节流程定义Oid
	 */
	private String bpmDefProcessOid = "";

	/**
	 * 事件类型
	 */
	private String eventType = "";

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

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
}
