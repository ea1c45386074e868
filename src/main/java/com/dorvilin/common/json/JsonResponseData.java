/*
 * Generic response wrapper: meta says whether the call succeeded, validateErrorList holds
 * validation messages, and data holds the typed result.
 */
package com.dorvilin.common.json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * bpm json接口的响应,data为指定类型的对象
 */
public class JsonResponseData<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 响应的元信息
	 */
	private JsonMeta meta;

	/**
	 * 校验错误信息列表
	 */
	private List<String> validateErrorList = new ArrayList<String>();

	/**
	 * 响应数据
	 */
	private T data;

	/**
	 * Leaves meta and data null; only validateErrorList starts as an empty list.
	 */
	public JsonResponseData() {
	}

	/**
	 * Replaces the default error list with the given one, which may be null; data stays null until
	 * setData is called.
	 */
	public JsonResponseData(JsonMeta meta, List<String> validateErrorList) {
		this.meta = meta;
		this.validateErrorList = validateErrorList;
	}

	public JsonMeta getMeta() {
		return meta;
	}

	public void setMeta(JsonMeta meta) {
		this.meta = meta;
	}

	public List<String> getValidateErrorList() {
		return validateErrorList;
	}

	public void setValidateErrorList(List<String> validateErrorList) {
		this.validateErrorList = validateErrorList;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
