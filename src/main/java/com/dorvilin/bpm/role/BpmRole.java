/*
 * Holds one role's oid and name for the role data; both default to empty strings rather than null.
 */
package com.dorvilin.bpm.role;

import java.io.Serializable;

/**
 * BPM角色
 */
public class BpmRole implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 角色ID
	 */
	private String oid = "";

	/**
	 * 角色名称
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
