/*
 * Bundles seven URL strings, one for each kind of role data that can be reloaded: operators,
 * roles, organizations and four relation sets. Each field lines up by name with one load method of
 * BpmRoleServiceIf, and reloadRoleUrlList returns this type. None of the fields has an
 * initializer, so each getter returns null until its setter is called. Setters store the strings
 * as given, with no format check.
 */
package com.dorvilin.bpm.vo;

import java.io.Serializable;

/**
 *
 * 角色数据重新加载url集合
 *
 */
public class ReloadRoleDataBusinessUrl implements Serializable {

	/**
	 * 重新加载执行人url
	 */
	private String loadBpmOperatorUrl; 
	
	/**
	 * 重新加载角色url
	 */
	private String loadBpmRoleUrl;
	
	/**
	 * 重新加载组织机构url
	 */
	private String loadBpmOrganizationUrl;
	
	/**
	 * 重新加载执行人角色关系url
	 */
	private String loadBpmOperatorRoleRelationUrl;
	
	/**
	 * 重新加载执行人所属关系url
	 */
	private String loadBpmOperatorBelongRelationUrl;
	
	/**
	 * 重新加载执行人组织机构关系url
	 */
	private String loadBpmOperatorOrganizationRelationUrl;
	
	/**
	 * 重新加载组织机构所属关系url
	 */
	private String loadBpmOrganizationBelongRelationUrl;

	/**
	 * Null until setLoadBpmOperatorUrl is called.
	 */
	public String getLoadBpmOperatorUrl() {
		return loadBpmOperatorUrl;
	}

	public void setLoadBpmOperatorUrl(String loadBpmOperatorUrl) {
		this.loadBpmOperatorUrl = loadBpmOperatorUrl;
	}

	public String getLoadBpmRoleUrl() {
		return loadBpmRoleUrl;
	}

	public void setLoadBpmRoleUrl(String loadBpmRoleUrl) {
		this.loadBpmRoleUrl = loadBpmRoleUrl;
	}

	public String getLoadBpmOrganizationUrl() {
		return loadBpmOrganizationUrl;
	}

	public void setLoadBpmOrganizationUrl(String loadBpmOrganizationUrl) {
		this.loadBpmOrganizationUrl = loadBpmOrganizationUrl;
	}

	/**
	 * Null until set; covers operator-to-role links.
	 */
	public String getLoadBpmOperatorRoleRelationUrl() {
		return loadBpmOperatorRoleRelationUrl;
	}

	public void setLoadBpmOperatorRoleRelationUrl(String loadBpmOperatorRoleRelationUrl) {
		this.loadBpmOperatorRoleRelationUrl = loadBpmOperatorRoleRelationUrl;
	}

	/**
	 * Null until set; covers which unit each operator belongs to.
	 */
	public String getLoadBpmOperatorBelongRelationUrl() {
		return loadBpmOperatorBelongRelationUrl;
	}

	public void setLoadBpmOperatorBelongRelationUrl(String loadBpmOperatorBelongRelationUrl) {
		this.loadBpmOperatorBelongRelationUrl = loadBpmOperatorBelongRelationUrl;
	}

	/**
	 * Null until set; covers operators' parent organizations.
	 */
	public String getLoadBpmOperatorOrganizationRelationUrl() {
		return loadBpmOperatorOrganizationRelationUrl;
	}

	/**
	 * Stores the string unchanged; an empty or malformed URL is accepted here.
	 */
	public void setLoadBpmOperatorOrganizationRelationUrl(
			String loadBpmOperatorOrganizationRelationUrl) {
		this.loadBpmOperatorOrganizationRelationUrl = loadBpmOperatorOrganizationRelationUrl;
	}

	/**
	 * Null until set; covers which unit each organization belongs to.
	 */
	public String getLoadBpmOrganizationBelongRelationUrl() {
		return loadBpmOrganizationBelongRelationUrl;
	}

	public void setLoadBpmOrganizationBelongRelationUrl(
			String loadBpmOrganizationBelongRelationUrl) {
		this.loadBpmOrganizationBelongRelationUrl = loadBpmOrganizationBelongRelationUrl;
	}

}
