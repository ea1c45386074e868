/*
 * A response whose data stays an untyped Object, so callers cast it themselves, as with String
 * oids.
 */
package com.dorvilin.common.json;

/**
 * bpm json接口的响应,data为未转换类型的json数据
 */
public class JsonResponse extends JsonResponseData<Object> {

	private static final long serialVersionUID = 1L;
}
