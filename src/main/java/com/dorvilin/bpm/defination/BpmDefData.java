/*
 * Names one data item that a node's processing reads or writes: a flow data key and a display
 * name, which JAXB marshals in that order as the propOrder fixes.
 */
package com.dorvilin.bpm.defination;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * 结点处理过程的输入输出数据项
 */
@XmlType(propOrder = { "dataKey", "name" })
public class BpmDefData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 流转数据Key
	 */
	private String dataKey = "";
	/**
	 * 数据名称
	 */
	private String name = "";

	public String getDataKey() {
		return dataKey;
	}

	public void setDataKey(String dataKey) {
		this.dataKey = dataKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
