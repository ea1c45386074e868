/*
 * Describes one node of a business-process definition as a plain serialisable bean. It holds
 * identity strings; int codes for node kind, handling kind, instance count and inbound waiting;
 * input and output data lists; decision and start-decision expressions with their results;
 * child-process settings; and the role and belonging rules for operators. Every field starts with
 * a non-null default, mostly one of the int constants, and each getter or setter only reads or
 * replaces its field, with no range check. JAXB writes the properties in propOrder's order, and a
 * new property must be added there as well or JAXB rejects the class.
 */
package com.dorvilin.bpm.defination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * 业务流程定义中的结点处理过程对象
 */
@XmlType(propOrder = { "oid", "name", "code", "comment", "processNodeType", "processType", "instanceType",
		"waitForFrom", "inputDataList", "outputDataList", "startDecision", "startDecisionCondition",
		"decisionCondition", "decisionResultList", "childBusinessProcessCode", "waitForChildBp",
		"waitForChildProcessNodeCode", "selectedRoles", "operatorBelongRelation", "organizationBelongRelation",
		"relationSrcPnCode", "allowOperatorNone" })
public class BpmDefProcess implements Serializable {

	// Fixed at 1, so a stream written before a field change still deserialises; a field missing
	// from that stream comes back as null or 0, because the declared initialisers do not run on
	// deserialisation.
	private static final long serialVersionUID = 1L;

	/*
	 * 处理过程结点类型
	 */
	/**
	 * 开始结点
	 */
	public static final int PROCESS_NODE_TYPE_START = 0;
	/**
	 * 结束结点
	 */
	public static final int PROCESS_NODE_TYPE_END = 99;
	/**
	 * 处理结点
	 */
	public static final int PROCESS_NODE_TYPE_PROCESS = 1;
	/**
	 * 决策节点
	 */
	public static final int PROCESS_NODE_TYPE_DECISION = 2;

	/*
	 * 处理过程类型
	 */
	/**
	 * 自动处理
	 */
	public static final int PROCESS_TYPE_AUTO = 1;
	/**
	 * 人工处理
	 */
	public static final int PROCESS_TYPE_PEOPLE = 2;
	/**
	 * 系统处理
	 */
	public static final int PROCESS_TYPE_SYSTEM = 3;
	/**
	 * 使用子流程
	 */
	public static final int PROCESS_TYPE_CHILD_BP = 4;

	/*
	 * 处理过程实例数目类型
	 */
	/**
	 * 单实例在业务流程活动期间
	 */
	public static final int INSTANCE_TYPE_SINGLE_IN_RUN = 1;
	/**
	 * 多实例
	 */
	public static final int INSTANCE_TYPE_MULTIPLE = 2;
	/**
	 * 单实例一直存在
	 */
	public static final int INSTANCE_TYPE_SINGLE_IN_BP = 3;

	/*
	 * 等待转入
	 */
	/**
	 * ALL
	 */
	public static final int WAIT_FOR_FROM_ALL = 1;
	/**
	 * not
	 */
	public static final int WAIT_FOR_FROM_NO = 2;

	/*
	 * 是否开始决策
	 */
	/**
	 * 否
	 */
	public static final int START_DECISIION_NO = 0;
	/**
	 * 是
	 */
	public static final int START_DECISIION_YES = 1;

	/*
	 * 决策前是否等待子流程
	 */
	/**
	 * 否
	 */
	public static final int WAIT_FOR_CHILD_BP_NO = 0;
	/**
	 * 是
	 */
	public static final int WAIT_FOR_CHILD_BP_YES = 1;

	/*
	 * 操作人员归属关系
	 */
	/**
	 * 不参考
	 */
	public static final int OPERATOR_BELONG_RELATION_NO = 0;
	/**
	 * 上级操作人员
	 */
	public static final int OPERATOR_BELONG_RELATION_UP = 1;
	/**
	 * 下级操作人员
	 */
	public static final int OPERATOR_BELONG_RELATION_DOWN = 2;

	/*
	 * 部门归属关系
	 */
	/**
	 * 不参考
	 */
	public static final int ORGANIZATION_BELONG_RELATION_NO = 0;
	/**
	 * 上级部门
	 */
	public static final int ORGANIZATION_BELONG_RELATION_UP = 1;
	/**
	 * 下级部门
	 */
	public static final int ORGANIZATION_BELONG_RELATION_DOWN = 2;

	/*
	 * 是否允许当前处理没有操作人
	 */
	/**
	 * 允许
	 */
	public static final int ALLOW_OPERATOR_NONE_YES = 0;
	/**
	 * 不允许
	 */
	public static final int ALLOW_OPERATOR_NONE_NO = 1;

	/**
	 * 结点id
	 */
	private String oid = "";
	/**
	 * 结点名称
	 */
	private String name = "";
	/**
	 * 结点编码
	 */
	private String code = "";
	/**
	 * 结点描述
	 */
	private String comment = "";
	/**
	 * 结点类型
	 */
	private int processNodeType = PROCESS_NODE_TYPE_PROCESS;
	/**
	 * 处理类型
	 */
	private int processType = PROCESS_TYPE_AUTO;
	/**
	 * 实例类型
	 */
	private int instanceType = INSTANCE_TYPE_SINGLE_IN_RUN;
	/**
	 * 等待转入
	 */
	private int waitForFrom = WAIT_FOR_FROM_ALL;

	/**
	 * 输入数据
	 */
	private List<BpmDefData> inputDataList = new ArrayList<BpmDefData>();
	/**
	 * 输出数据
	 */
	private List<BpmDefData> outputDataList = new ArrayList<BpmDefData>();

	/**
	 * 条件表达式
	 */
	private String decisionCondition = "";

	/**
	 * 结点处理过程对应的决策结果
	 */
	private List<BpmDefDecisionResult> decisionResultList = new ArrayList<BpmDefDecisionResult>();

	/**
	 * 是否开始决策的判断
	 */
	private int startDecision = START_DECISIION_NO;

	/**
	 * 开始决策的条件表达式
	 */
	private String startDecisionCondition = "";

	/**
	 * 子业务流程编码
	 */
	private String childBusinessProcessCode = "";

	/**
	 * 在此结点决策之前是否要等待子流程处理完毕
	 */
	private int waitForChildBp = WAIT_FOR_CHILD_BP_NO;

	/**
	 * 等待子流程处理完毕之前执行的结点编码
	 */
	private String waitForChildProcessNodeCode = "";

	/**
	 * 执行当前结点的角色oid列表
	 */
	private String selectedRoles = "";

	/**
	 * 操作人员归属关系
	 */
	private int operatorBelongRelation = OPERATOR_BELONG_RELATION_NO;

	/**
	 * 部门归属关系
	 */
	private int organizationBelongRelation = ORGANIZATION_BELONG_RELATION_NO;

	/**
	 * 归属关系的数据来源编码
	 */
	private String relationSrcPnCode = "";

	/**
	 * 是否允许当前处理没有操作人
	 */
	private int allowOperatorNone = ALLOW_OPERATOR_NONE_YES;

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

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	// Holds PROCESS_NODE_TYPE_START 0, PROCESS 1 (the default), DECISION 2 or END 99 when set
	// through the constants; the setter passes any other int through unchanged.
	public int getProcessNodeType() {
		return processNodeType;
	}

	public void setProcessNodeType(int processNodeType) {
		this.processNodeType = processNodeType;
	}

	// The handling codes run from AUTO 1, the default, to CHILD_BP 4; no constant is 0, so a zero
	// read back from an older stream matches none of them.
	public int getProcessType() {
		return processType;
	}

	public void setProcessType(int processType) {
		this.processType = processType;
	}

	// Defaults to INSTANCE_TYPE_SINGLE_IN_RUN 1; MULTIPLE is 2 and SINGLE_IN_BP is 3.
	public int getInstanceType() {
		return instanceType;
	}

	public void setInstanceType(int instanceType) {
		this.instanceType = instanceType;
	}

	// Defaults to WAIT_FOR_FROM_ALL 1, and WAIT_FOR_FROM_NO is 2, not 0, so unlike startDecision
	// or waitForChildBp this flag cannot be read as zero for no and non-zero for yes.
	public int getWaitForFrom() {
		return waitForFrom;
	}

	public void setWaitForFrom(int waitForFrom) {
		this.waitForFrom = waitForFrom;
	}

	// Returns the live list, so adding to it changes this node directly.
	public List<BpmDefData> getInputDataList() {
		return inputDataList;
	}

	// Stores the given reference; passing null replaces the empty default, and later getters then
	// return null.
	public void setInputDataList(List<BpmDefData> inputDataList) {
		this.inputDataList = inputDataList;
	}

	public List<BpmDefData> getOutputDataList() {
		return outputDataList;
	}

	public void setOutputDataList(List<BpmDefData> outputDataList) {
		this.outputDataList = outputDataList;
	}

	public String getDecisionCondition() {
		return decisionCondition;
	}

	public void setDecisionCondition(String decisionCondition) {
		this.decisionCondition = decisionCondition;
	}

	// Each entry pairs a result value with its flow oids; the list starts empty and is handed out
	// as is.
	public List<BpmDefDecisionResult> getDecisionResultList() {
		return decisionResultList;
	}

	public void setDecisionResultList(List<BpmDefDecisionResult> decisionResultList) {
		this.decisionResultList = decisionResultList;
	}

	// START_DECISIION_NO 0 by default and START_DECISIION_YES 1 otherwise; startDecisionCondition
	// holds the expression for the start decision.
	public int getStartDecision() {
		return startDecision;
	}

	public void setStartDecision(int startDecision) {
		this.startDecision = startDecision;
	}

	public String getStartDecisionCondition() {
		return startDecisionCondition;
	}

	public void setStartDecisionCondition(String startDecisionCondition) {
		this.startDecisionCondition = startDecisionCondition;
	}

	public String getChildBusinessProcessCode() {
		return childBusinessProcessCode;
	}

	public void setChildBusinessProcessCode(String childBusinessProcessCode) {
		this.childBusinessProcessCode = childBusinessProcessCode;
	}

	// WAIT_FOR_CHILD_BP_NO 0 by default and 1 for yes; waitForChildProcessNodeCode names the node
	// to run while the child process is still going.
	public int getWaitForChildBp() {
		return waitForChildBp;
	}

	public void setWaitForChildBp(int waitForChildBp) {
		this.waitForChildBp = waitForChildBp;
	}

	public String getWaitForChildProcessNodeCode() {
		return waitForChildProcessNodeCode;
	}

	public void setWaitForChildProcessNodeCode(String waitForChildProcessNodeCode) {
		this.waitForChildProcessNodeCode = waitForChildProcessNodeCode;
	}

	// The role oids are kept as a single String, empty by default, and nothing in this class
	// splits or checks it.
	public String getSelectedRoles() {
		return selectedRoles;
	}

	public void setSelectedRoles(String selectedRoles) {
		this.selectedRoles = selectedRoles;
	}

	// Uses 0 for NO (the default), 1 for UP and 2 for DOWN; organizationBelongRelation uses the
	// same three codes, and relationSrcPnCode names where the data for both comes from.
	public int getOperatorBelongRelation() {
		return operatorBelongRelation;
	}

	public void setOperatorBelongRelation(int operatorBelongRelation) {
		this.operatorBelongRelation = operatorBelongRelation;
	}

	public int getOrganizationBelongRelation() {
		return organizationBelongRelation;
	}

	public void setOrganizationBelongRelation(int organizationBelongRelation) {
		this.organizationBelongRelation = organizationBelongRelation;
	}

	public String getRelationSrcPnCode() {
		return relationSrcPnCode;
	}

	public void setRelationSrcPnCode(String relationSrcPnCode) {
		this.relationSrcPnCode = relationSrcPnCode;
	}

	// Unlike the other yes/no flags here, 0 is ALLOW_OPERATOR_NONE_YES (the default, no operator
	// allowed) and 1 is ALLOW_OPERATOR_NONE_NO, so a non-zero value means an operator is required.
	public int getAllowOperatorNone() {
		return allowOperatorNone;
	}

	public void setAllowOperatorNone(int allowOperatorNone) {
		this.allowOperatorNone = allowOperatorNone;
	}

}
