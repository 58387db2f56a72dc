/*
 * Reads, writes and expires cookies whose values are stored as Base64 of their UTF-8 bytes, all
 * scoped to the path returned by CommonUtil.getProjectPath.
 */
package com.fenvarel.util.cache;

import com.fenvarel.util.system.CommonUtil;
import com.fenvarel.util.system.EncryptUtil;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Cookie
 *
 */
public final class CookieUtil {

	private CookieUtil() {
	}

	/**
	 * 从Cookie中获取相应信息
	 *
	 * @param request
	 * @param key
	 * @return
	 */
	public static String getAttribute(HttpServletRequest request, String key) {
		// If several cookies share the name, the last one that decodes wins; a value that fails to
		// decode is skipped, leaving the previous result or the empty string. key must not be
		// null.
		String retv = "";
		Cookie[] cookies = request.getCookies();
		if (cookies != null) {
			for (int i = 0; i < cookies.length; i++) {
				Cookie localCookie = cookies[i];
				if (key.equals(localCookie.getName())) {
					try {
						retv = new String(EncryptUtil.base64decode(localCookie.getValue()), "UTF-8");
					} catch (Exception e) {
						// 仅针对异常日志做屏蔽
					}
				}
			}
		}
		return retv;
	}

	/**
	 * 删除Cookie中的对象
	 *
	 * @param request
	 * @param response
	 * @param key
	 */
	public static void removeAttribute(HttpServletRequest request, HttpServletResponse response, String key) {
		Cookie[] cookies = request.getCookies();
		if (cookies == null) {
			return;
		}
		for (int i = 0; i < cookies.length; i++) {
			Cookie localCookie = cookies[i];
			if (key.equals(localCookie.getName())) {
				// Expiry only reaches the browser's cookie when both name and path match, which is
				// why the same project path used by setAttribute is set here.
				localCookie.setMaxAge(0);
				localCookie.setPath(CommonUtil.getProjectPath(request));
				response.addCookie(localCookie);
			}
		}
	}

	/**
	 * 将对象添加到Cookie中(浏览器关闭即失效)
	 */
	public static void setAttribute(HttpServletRequest request, HttpServletResponse response, String key, String value) {
		// A negative max age makes the cookie last only until the browser closes.
		setAttribute(request, response, key, value, Integer.valueOf(-1));
	}

	/**
	 * 将对象添加到Cookie中
	 *
	 * @param request
	 * @param response
	 * @param key
	 * @param value
	 * @param delay
	 */
	public static void setAttribute(HttpServletRequest request, HttpServletResponse response, String key, String value,
			Integer delay) {
		// Any failure, such as a null value or delay, is swallowed and no cookie is added.
		try {
			Cookie localCookie = new Cookie(key,
					EncryptUtil.base64encode(value.getBytes("UTF-8")));
			localCookie.setMaxAge(delay.intValue());
			localCookie.setPath(CommonUtil.getProjectPath(request));
			response.addCookie(localCookie);
		} catch (Exception e) {
		}
	}
}
