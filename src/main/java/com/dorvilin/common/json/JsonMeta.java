/*
 * Carries a response's success flag and its message text.
 */
package com.dorvilin.common.json;

import java.io.Serializable;

/**
 * bpm json接口响应的元信息
 */
public class JsonMeta implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 调用是否成功
	 */
	private boolean success;

	/**
	 * 响应消息
	 */
	private String message = "";

	/**
	 * success is a primitive defaulting to false, so a meta that was never given a flag reads as a
	 * failure.
	 */
	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
