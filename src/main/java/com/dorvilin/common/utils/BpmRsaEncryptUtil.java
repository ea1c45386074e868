/*
 * Builds and checks the security header exchanged with bpm, a comma-separated value of four
 * fields: timestamp, uuid, the RSA encryption of timestamp followed by uuid, and a signature of
 * uuid, all produced and checked through EncryptRsaUtil. checkRequestAndEncrypt validates an
 * incoming header and returns a result holding the parsed timestamp and uuid plus a newly built
 * reply header. validResponseHeader checks a reply against the timestamp and uuid that were sent.
 * Parse or crypto failures give a failed result, never an exception.
 */
package com.dorvilin.common.utils;

import com.dorvilin.hhb.tools.rsaUtil.util.EncryptRsaUtil;

/**
 * 用于 和 bpm进行rsa加解密的调用的工具类
 * 
 */
public class BpmRsaEncryptUtil {

	/** 安全验证的http请求头部的名称 */
	public static final String HEADER_NAME = "dorvilin-bpm";

	/**
	 * 校验 并且生成加密返回bpm的参数
	 * 
	 * @param requestHeader
	 *            调用信息在http请求头部的参数 例如 1426062997473,3af59d56-7,
	 *            7vWXSWojScDD+E6MHlF2Aw==,Uv8LeHoc8BqBwR1EyMHz
	 *            +EoXWG3fpoyUAEyW5RP/
	 *            qPAYFQxcj9ojWN3hKDS5/64QKCht6BoJ/LSJvJnNb4VNucKYRt4V0h3HSbgmh+7iedNogWImy
	 *            Dh
	 *            ++YBI4DBrjm/EBb2mAufD1A/LBXYZNuAqUW0tFDczFks6ugyMzcdE=
	 * @return 调用对象
	 */
	public static BpmRsaEncryptUtil checkRequestAndEncrypt(String requestHeader) {
		try {
			String[] arr = null;
			Long timestamp = null;
			// Checks short-circuit in order: blank, not exactly four fields, non-numeric timestamp
			// (throws, caught below), bad uuid signature, then the decrypted third field must
			// equal the first two joined, e.g. "1000" and "ab" require "1000ab".
			if (requestHeader == null
					|| "".equals(requestHeader.trim())
					|| (arr = requestHeader.split(",")).length != 4
					|| (timestamp = Long.valueOf(arr[0])) == null
					|| !EncryptRsaUtil.verify(arr[1], arr[3])
					|| !(arr[0] + arr[1]).equals(EncryptRsaUtil.decrypt(arr[2]))) {
				// This constructor leaves validateSuccess false, timestamp 0 and the strings null.
				return new BpmRsaEncryptUtil();
			}
			return new BpmRsaEncryptUtil(true, timestamp, arr[1],
					encrypt(timestamp, arr[1]));
		} catch (Exception e) {
			return new BpmRsaEncryptUtil();
		}
	}

	/**
	 * 根据时间戳和uuid进行rsa加密
	 */
	public static String encrypt(long timestamp, String uuid) {
		try {
			return timestamp + "," + uuid + ","
					+ EncryptRsaUtil.encrypt(timestamp + uuid) + ","
					+ EncryptRsaUtil.sign(uuid);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 校验 返回bpm的响应信息使用的安全头部，是否验签成功
	 * 
	 * @return true 表示验签成功
	 */
	public static boolean validResponseHeader(long timestamp, String uuid,
			String responseHeader) {
		try {
			Long time = null;
			String[] arr = null;
			// Same four-field checks as the request side, plus the echoed timestamp and uuid must
			// equal the ones sent, so a reply built for another request is rejected.
			if (responseHeader == null
					|| "".equals(responseHeader.trim())
					|| (arr = responseHeader.split(",")).length != 4
					|| (time = Long.valueOf(arr[0])) == null
					|| time != timestamp
					|| !arr[1].equals(uuid)
					|| !EncryptRsaUtil.verify(arr[1], arr[3])
					|| !(arr[0] + arr[1]).equals(EncryptRsaUtil.decrypt(arr[2]))) {
				return false;
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private BpmRsaEncryptUtil(boolean validateSuccess, long timestamp,
			String uuid, String encryptStr) {
		this.validateSuccess = validateSuccess;
		this.timestamp = timestamp;
		this.uuid = uuid;
		this.encryptStr = encryptStr;
	}

	private BpmRsaEncryptUtil() {
	}

	/** 验签是否成功 */
	private boolean validateSuccess;

	/** 调用的时间戳 */
	private long timestamp;
	/** 调用使用的随机数 */
	private String uuid;
	/** 安全验证的http请求头部的参数串 */
	private String encryptStr;

	/** 验签是否成功 */
	public boolean isValidateSuccess() {
		return validateSuccess;
	}

	/** 调用的时间戳 */
	public long getTimestamp() {
		return timestamp;
	}

	/** 调用使用的随机数 */
	public String getUuid() {
		return uuid;
	}

	/** 安全验证的http请求头部的参数串 */
	public String getEncryptStr() {
		return encryptStr;
	}
}
