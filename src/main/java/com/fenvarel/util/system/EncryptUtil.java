/*
 * Wraps the JDK Base64 encoder and decoder, and re-reads a string's bytes in the project's default
 * encoding.
 */
package com.fenvarel.util.system;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

/**
 * 编码转换的实用类
 */
public final class EncryptUtil {
	private EncryptUtil() {
	}

	/**
	 * Base64编码
	 * 
	 * @param bytes
	 * @return
	 */
	public static String base64encode(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}

	/**
	 * Base64解码
	 * 
	 * @param text
	 * @return
	 */
	public static byte[] base64decode(String text) {
		return Base64.getDecoder().decode(CommonUtil.safeVar(text));
	}

	/**
	 * 将平台默认编码读取的字符串转换为默认编码(UTF-8)
	 * 
	 * @param text
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String revertStrByEncode(String text) throws UnsupportedEncodingException {
		// getBytes() with no argument uses the platform charset, and those bytes are then decoded
		// as SystemConstance.DefaultEncoding; when the two charsets match, the text comes back
		// unchanged.
		return new String(CommonUtil.safeVarNoTrim(text).getBytes(), SystemConstance.DefaultEncoding);
	}
}
