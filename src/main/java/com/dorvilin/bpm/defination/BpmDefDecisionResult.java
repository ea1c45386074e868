/*
 * Holds one decision result, which is a result string plus the oids of the flows chosen for it,
 * and serves as the entry type of BpmDefProcess's decisionResultList. Under JAXB the string is
 * written first, then a resultFlowOidList element with one value child per oid.
 */
package com.dorvilin.bpm.defination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

/**
 * 处理过程对象的决策结果
 */
@XmlType(propOrder = { "decisionResult", "resultFlowOidList" })
public class BpmDefDecisionResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String decisionResult = "";
	private List<String> resultFlowOidList = new ArrayList<String>();

	public String getDecisionResult() {
		return decisionResult;
	}

	public void setDecisionResult(String decisionResult) {
		this.decisionResult = decisionResult;
	}

	@XmlElementWrapper(name="resultFlowOidList")
	@XmlElement(name = "value")
	public List<String> getResultFlowOidList() {
		return resultFlowOidList;
	}

	// Keeps the caller's list itself, not a copy, and accepts null in place of the empty default.
	public void setResultFlowOidList(List<String> resultFlowOidList) {
		this.resultFlowOidList = resultFlowOidList;
	}

}
