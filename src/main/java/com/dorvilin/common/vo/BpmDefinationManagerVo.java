/*
 * Stored process definition record holding oid, businessCode and name, all empty strings by
 * default. The tests expect adding a record with an empty businessCode to fail with a validation
 * error that names that field.
 */
package com.dorvilin.common.vo;

import java.io.Serializable;

/**
 * 流程定义管理对象
 */
public class BpmDefinationManagerVo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 流程定义ID
	 */
	private String oid = "";

	/**
	 * 业务流程编码
	 */
	private String businessCode = "";

	/**
	 * 流程定义名称
	 */
	private String name = "";

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
