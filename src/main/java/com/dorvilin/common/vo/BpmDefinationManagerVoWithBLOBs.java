/*
 * Adds the definition XML text to the record; callers fill it with a JAXB-marshalled
 * BpmDefination.
 */
package com.dorvilin.common.vo;

/**
 * 流程定义管理对象,带流程定义的xml内容
 */
public class BpmDefinationManagerVoWithBLOBs extends BpmDefinationManagerVo {

	private static final long serialVersionUID = 1L;

	/**
	 * 流程定义xml(BpmDefination)
	 */
	private String definationXml = "";

	public String getDefinationXml() {
		return definationXml;
	}

	public void setDefinationXml(String definationXml) {
		this.definationXml = definationXml;
	}
}
