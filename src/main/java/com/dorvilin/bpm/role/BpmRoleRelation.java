/*
 * Links a source oid to a target oid, e.g. operator1 to role r2. Which kinds of ids are joined
 * depends on the loader that returns the relation.
 */
package com.dorvilin.bpm.role;

import java.io.Serializable;

/**
 * BPM关联关系,如执行人与角色、执行人与组织机构的对应
 */
public class BpmRoleRelation implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 关系源ID,如执行人ID
	 */
	private String sourceOid = "";

	/**
	 * 关系目标ID,如角色ID
	 */
	private String targetOid = "";

	public String getSourceOid() {
		return sourceOid;
	}

	public void setSourceOid(String sourceOid) {
		this.sourceOid = sourceOid;
	}

	public String getTargetOid() {
		return targetOid;
	}

	public void setTargetOid(String targetOid) {
		this.targetOid = targetOid;
	}
}
