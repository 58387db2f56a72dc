/*
 * Inspects an HTTP request's User-Agent header to decide whether the client browser is on a
 * configured deny list, and builds readable descriptions of the client's address, browser and
 * platform. Each public method parses the header again through UserAgentUtil into a UserAgent. The
 * deny list is read lazily from the ConfCache entry for common_brower.properties on first use and
 * then kept in static state for the life of the class, so ConfCache must be populated before the
 * first check.
 */
package com.fenvarel.util.brower;

import com.fenvarel.util.cache.ConfCache;
import com.fenvarel.util.system.CommonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 根据userAgent判断用户访问客户端信息
 *
 */
public final class BrowerInfoUtil {

	/**
	 * 无法获取信息时使用的默认字段
	 */
	private static final String unknowWord = "未知";

	private static final String BrowerPropFileName = "common_brower";

	/**
	 * USER_AGENT
	 */
	public static final String USER_AGENT = "user-agent";

	private BrowerInfoUtil() {
	}

	/**
	 * Set once the load has been attempted, even if it failed, so the configuration is never read
	 * again; if ConfCache was empty at that moment, the list stays empty.
	 */
	private static boolean isConfigLoad = false;
	private static List<String> lowConfigList = new ArrayList<String>();

	/**
	 * 获取禁止通过的浏览器低版本配置
	 */
	private synchronized static List<String> getLowVersions() {
		if (!isConfigLoad) {
			try {
				LinkedHashMap<String, String> rb = ConfCache.getResouorceMap(BrowerPropFileName);
				String lowKey = "low";
				if (rb.containsKey(lowKey)) {
					String lowV = CommonUtil.safeVar(rb.get(lowKey));
					lowConfigList = CommonUtil.revertStrToList(lowV);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			isConfigLoad = true;
		}
		return lowConfigList;
	}

	/**
	 * 根据客户端请求获取当前用户的UserAgent
	 *
	 * @param request
	 *            请求
	 */
	private static UserAgent getCurrentUserAgent(HttpServletRequest request) {

		// Starts empty so that an exception from the header read still leads to parsing an empty
		// string.
		String uaString = "";
		try {
			uaString = request.getHeader(USER_AGENT);
		} catch (Exception e) {
		}
		return UserAgentUtil.getUserAgent(uaString);
	}

	/**
	 * 根据请求判断用户使用是否为过低版本的浏览器 低版本不予通过.
	 *
	 * @return
	 */
	public static boolean isUserBrowerTooLow(HttpServletRequest request, HttpServletResponse response) {
		// Defaults to true, so a request whose header yields an Isnull UserAgent counts as too
		// low; any exception during the check returns false.
		boolean retv = true;
		try {
			UserAgent ua = getCurrentUserAgent(request);
			if (!ua.Isnull()) {
				boolean tempBool = false;
				List<String> lowVList = getLowVersions();
				int lvlSize = lowVList.size();
				for (int i = 0; i < lvlSize; i++) {
					// Each entry is either Type_Version, which must match both fields exactly (for
					// example Internet Explorer_8 for browser type Internet Explorer and version
					// 8), or a bare Type such as Safari, which matches any version; entries that
					// split into any other number of parts are skipped.
					String tempStr = CommonUtil.safeVar(lowVList.get(i));
					// browserType _ browserVersion
					List<String> t_v = CommonUtil.revertStrToList(tempStr, "_");
					int t_v_size = t_v.size();
					if (t_v_size == 2) {
						if (ua.getBrowserType().equals(t_v.get(0)) && ua.getBrowserVersion().equals(t_v.get(1))) {
							tempBool = true;
							break;
						}
					} else if (t_v_size == 1) {
						if (ua.getBrowserType().equals(t_v.get(0))) {
							tempBool = true;
							break;
						}
					}
				}
				retv = tempBool;
				return retv;
			}
		} catch (Exception e) {
			retv = false;
		}
		return retv;
	}

	/**
	 * 根据userAgent验证返回用户当前请求信息
	 *
	 * @param request
	 * @return
	 */
	public static String getUserAgentStr(HttpServletRequest request) {
		// Concatenates the IP, browser and platform blocks; the platform block ends without a line
		// break, so it must stay last.
		StringBuffer sb = new StringBuffer();

		sb.append(getUserIPStr(request));
		sb.append(getUserBrowserStr(request));
		sb.append(getUserPlatformStr(request));

		return sb.toString();
	}

	/**
	 * 根据当前request返回当前用户IP串
	 *
	 */
	public static String getUserIPStr(HttpServletRequest request) {
		StringBuffer sb = new StringBuffer();
		String txtIP = "当前用户IP为:";
		sb.append(txtIP);
		try {
			sb.append(request.getRemoteHost());
		} catch (Exception e) {
			sb.append(unknowWord);
		}
		sb.append("\r\n");
		return sb.toString();
	}

	/**
	 * 根据当前request返回当前用户浏览器相关串
	 *
	 * @param request
	 * @return
	 */
	public static String getUserBrowserStr(HttpServletRequest request) {
		StringBuffer sb = new StringBuffer();
		UserAgent ua = getCurrentUserAgent(request);
		String txtBToyp = "浏览器类型:";
		sb.append(txtBToyp);
		sb.append(ua.getBrowserType());
		sb.append("\r\n");
		String txtBVersion = "浏览器版本";
		sb.append(txtBVersion);
		sb.append(ua.getBrowserVersion());
		sb.append("\r\n");
		return sb.toString();
	}

	/**
	 * 根据当前request返回当前用户操作系统相关串
	 *
	 * @param request
	 * @return
	 */
	public static String getUserPlatformStr(HttpServletRequest request) {
		StringBuffer sb = new StringBuffer();
		UserAgent ua = getCurrentUserAgent(request);
		String txtPToyp = "操作系统名称:";
		sb.append(txtPToyp);
		sb.append(ua.getPlatformType());
		sb.append("\r\n");
		String txtPSeries = "操作系统系列:";
		sb.append(txtPSeries);
		sb.append(ua.getPlatformSeries());
		sb.append("\r\n");
		String txtPVersion = "操作系统版本:";
		sb.append(txtPVersion);
		sb.append(ua.getPlatformVersion());
		return sb.toString();
	}
}
