/*
 * Holds one organization's oid and name for the role data; both default to empty strings rather
 * than null.
 */
package com.dorvilin.bpm.role;

import java.io.Serializable;

/**
 * BPM组织机构
 */
public class BpmOrganization implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 组织机构ID
	 */
	private String oid = "";

	/**
	 * 组织机构名称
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
