/*
 * A response whose data is a list of T. Its only constructor takes the meta and the error list.
 */
package com.dorvilin.common.json;

import java.util.List;

/**
 * bpm json接口的响应,data为指定类型对象的列表
 */
public class JsonResponseList<T> extends JsonResponseData<List<T>> {

	private static final long serialVersionUID = 1L;

	public JsonResponseList(JsonMeta meta, List<String> validateErrorList) {
		super(meta, validateErrorList);
	}
}
