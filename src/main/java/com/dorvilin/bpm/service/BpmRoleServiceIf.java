package com.dorvilin.bpm.service;

import com.dorvilin.bpm.role.BpmOperator;
import com.dorvilin.bpm.role.BpmOrganization;
import com.dorvilin.bpm.role.BpmRole;
import com.dorvilin.bpm.role.BpmRoleRelation;
import com.dorvilin.bpm.vo.ReloadRoleDataBusinessUrl;

import java.util.List;

/**
 * 外部角色数据服务接口
 */
public interface BpmRoleServiceIf {

	/**
	 * 业务应用方只需要返回重新加载角色数据的url即可
	 */
	ReloadRoleDataBusinessUrl reloadRoleUrlList();

	/**
	 * 获取BPM执行人
	 */
	List<BpmOperator> loadBpmOperator();

	/**
	 * 获取BPM角色
	 */
	List<BpmRole> loadBpmRole();

	/**
	 * 获取BPM组织机构
	 */
	List<BpmOrganization> loadBpmOrganization();

	/**
	 * 获取BPM执行人、角色关联关系
	 */
	List<BpmRoleRelation> loadBpmOperatorRoleRelation();

	/**
	 * 获取BPM执行人所属关系
	 */
	List<BpmRoleRelation> loadBpmOperatorBelongRelation();

	/**
	 * 获取BPM执行人上级组织机构关系
	 */
	List<BpmRoleRelation> loadBpmOperatorOrganizationRelation();

	/**
	 * 获取BPM组织机构所属关系
	 */
	List<BpmRoleRelation> loadBpmOrganizationBelongRelation();
}
