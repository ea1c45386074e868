/*
 * Root of the process definition XML. JAXB marshals it as element bpmDefination with children oid,
 * name and code, followed by one bpmDefProcessList element per node, in the order propOrder gives.
 * Fields default to empty strings, so an unset field still appears as an empty element instead of
 * being left out.
 */
package com.dorvilin.bpm.defination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 业务流程定义对象,流程定义xml的根元素
 */
@XmlRootElement
@XmlType(propOrder = { "oid", "name", "code", "bpmDefProcessList" })
public class BpmDefination implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 流程定义id
	 */
	private String oid = "";
	/**
	 * 流程名称
	 */
	private String name = "";
	/**
	 * 流程编码
	 */
	private String code = "";

	/**
	 * 流程的结点处理过程列表
	 */
	private List<BpmDefProcess> bpmDefProcessList = new ArrayList<BpmDefProcess>();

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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	// Returns the live list; callers add nodes to it directly instead of calling the setter.
	public List<BpmDefProcess> getBpmDefProcessList() {
		return bpmDefProcessList;
	}

	public void setBpmDefProcessList(List<BpmDefProcess> bpmDefProcessList) {
		this.bpmDefProcessList = bpmDefProcessList;
	}
}
