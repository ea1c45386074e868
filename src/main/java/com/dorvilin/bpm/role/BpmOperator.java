/*
 * Holds one operator's oid and name for the role data; both default to empty strings rather than
 * null.
 */
package com.dorvilin.bpm.role;

import java.io.Serializable;

/**
 * BPM执行人
 */
public class BpmOperator implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 执行人ID
	 */
	private String oid = "";

	/**
	 * 执行人名称
	 */
	private String name = "";

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
