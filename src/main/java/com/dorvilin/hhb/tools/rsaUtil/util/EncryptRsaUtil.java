/*
 * Holds one RSA key pair, loaded once when the class is initialized, and offers four static string
 * operations on it. These are public-key encryption and private-key decryption with PKCS#1
 * padding, plus SHA256withRSA signing and verification. Text is converted as UTF-8 and every
 * binary result is returned as Base64 text, so encrypt pairs with decrypt and sign pairs with
 * verify.
 */
package com.dorvilin.hhb.tools.rsaUtil.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;

/**
 * rsa加解密、签名验签工具类,密钥对读取自classpath:bpmRsaKey.properties,结果为Base64字符串
 */
public class EncryptRsaUtil {

	private static final String CHARSET = "UTF-8";
	private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
	private static final String SIGN_ALGORITHM = "SHA256withRSA";

	/**
	 * Both keys are final and are set only in the static block; if loading fails, class
	 * initialization fails and none of the methods can be used.
	 */
	private static final PublicKey publicKey;
	private static final PrivateKey privateKey;
	static {
		// 加载密钥文件
		Properties prop = new Properties();
		InputStream in = null;
		// A missing resource or property surfaces as an exception in this block and is rewrapped
		// with one message: getResourceAsStream and getProperty return null, and load or trim then
		// throws.
		try {
			in = EncryptRsaUtil.class.getResourceAsStream("/bpmRsaKey.properties");
			prop.load(in);
			// The public key is read as X.509 and the private key as PKCS#8, each from Base64 text
			// trimmed of surrounding whitespace.
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			publicKey = keyFactory.generatePublic(
					new X509EncodedKeySpec(Base64.getDecoder().decode(prop.getProperty("RSA_PUBLIC_KEY").trim())));
			privateKey = keyFactory.generatePrivate(
					new PKCS8EncodedKeySpec(Base64.getDecoder().decode(prop.getProperty("RSA_PRIVATE_KEY").trim())));
		} catch (Exception e) {
			throw new RuntimeException("classpath:bpmRsaKey.properties 中的rsa密钥无法加载", e);
		} finally {
			// Close failures are ignored so that they cannot replace the load result or the load
			// error.
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * 公钥加密
	 */
	public static String encrypt(String data) throws Exception {
		// A new Cipher is made per call because Cipher instances keep state and cannot be shared
		// across threads.
		Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		// PKCS#1 padding limits the input to the key size in bytes minus 11, so with a 2048-bit
		// key, data over 245 UTF-8 bytes makes doFinal throw.
		return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(CHARSET)));
	}

	/**
	 * 私钥解密
	 */
	public static String decrypt(String data) throws Exception {
		Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
		// Expects Base64 text produced by encrypt; bad Base64 or ciphertext made with another key
		// makes this throw.
		return new String(cipher.doFinal(Base64.getDecoder().decode(data)), CHARSET);
	}

	/**
	 * 私钥签名
	 */
	public static String sign(String data) throws Exception {
		// Signs the UTF-8 bytes of the data; verify succeeds only when it is given the same text.
		Signature signature = Signature.getInstance(SIGN_ALGORITHM);
		signature.initSign(privateKey);
		signature.update(data.getBytes(CHARSET));
		return Base64.getEncoder().encodeToString(signature.sign());
	}

	/**
	 * 公钥验签
	 */
	public static boolean verify(String data, String sign) throws Exception {
		Signature signature = Signature.getInstance(SIGN_ALGORITHM);
		signature.initVerify(publicKey);
		signature.update(data.getBytes(CHARSET));
		// Returns false for a signature that does not match; a sign string that is not valid
		// Base64 throws instead.
		return signature.verify(Base64.getDecoder().decode(sign));
	}
}
