/*
 * Turns a raw User-Agent string into a UserAgent by substring matching. getUserAgent detects the
 * platform from Windows tokens or from an iPod on Mac OS X, then hands the string and those
 * platform fields to judgeBrowser, which detects the browser type and version. Recognised browser
 * types are the four public constants, which the deny-list check in BrowerInfoUtil compares
 * against. Unmatched platforms or browsers are passed on as null fields.
 */
package com.fenvarel.util.brower;

import com.fenvarel.util.system.CommonUtil;

/**
 * User Agent 工具类
 *
 */
public final class UserAgentUtil {

	private UserAgentUtil() {
	}

	// 认定为无阻抗的浏览器
	public static final String SUPPORT_IE = "Internet Explorer";
	public static final String SUPPORT_FF = "Firefox";
	public static final String SUPPORT_CH = "Chrome";
	public static final String SUPPORT_SF = "Safari";

	/**
	 * 根据输入的userAgent返回集成的useragent(输入有效浏览器时)
	 *
	 * @param userAgent
	 * @return
	 */
	static UserAgent getUserAgent(String userAgent) {
		// Returned unchanged for an empty input, leaving Isnull true; any non-empty input instead
		// produces a UserAgent with Isnull false.
		UserAgent retv = new UserAgent();
		String platformType = null;
		String platformSeries = null;
		String platformVersion = null;
		if (!CommonUtil.isEmptyStr(userAgent)) {
			if (userAgent.contains("Windows")) {
				// Order matters because contains is a substring test: the NT 5.01 case must come
				// before NT 5.0, and the Win 9x 4.90 case before plain Windows 98, or those
				// strings would take the shorter match.
				if (userAgent.contains("Windows NT 6.3")) {
					platformType = "Windows";
					platformSeries = "8.1";
					platformVersion = null;
				} else if (userAgent.contains("Windows NT 6.2")) {
					platformType = "Windows";
					platformSeries = "8";
					platformVersion = null;
				} else if (userAgent.contains("Windows NT 6.1")) {
					platformType = "Windows";
					platformSeries = "7";
					platformVersion = null;
				} else if (userAgent.contains("Windows NT 6.0")) {
					platformType = "Windows";
					platformSeries = "Vista";
					platformVersion = null;
				} else if (userAgent.contains("Windows NT 5.2")) {
					platformType = "Windows";
					platformSeries = "XP";
					platformVersion = "x64 Edition";
				} else if (userAgent.contains("Windows NT 5.1")) {
					platformType = "Windows";
					platformSeries = "XP";
					platformVersion = null;
				} else if (userAgent.contains("Windows NT 5.01")) {
					platformType = "Windows";
					platformSeries = "2000";
					platformVersion = "SP1";
				} else if (userAgent.contains("Windows NT 5.0")) {
					platformType = "Windows";
					platformSeries = "2000";
					platformVersion = null;
				} else if (userAgent.contains("Windows NT 4.0")) {
					platformType = "Windows";
					platformSeries = "NT 4.0";
					platformVersion = null;
				} else if (userAgent.contains("Windows 98; Win 9x 4.90")) {
					platformType = "Windows";
					platformSeries = "ME";
					platformVersion = null;
				} else if (userAgent.contains("Windows 98")) {
					platformType = "Windows";
					platformSeries = "98";
					platformVersion = null;
				} else if (userAgent.contains("Windows 95")) {
					platformType = "Windows";
					platformSeries = "95";
					platformVersion = null;
				} else if (userAgent.contains("Windows CE")) {
					platformType = "Windows";
					platformSeries = "CE";
					platformVersion = null;
				}
			} else if (userAgent.contains("Mac OS X")) {
				// Only iPod is recognised under Mac OS X; other Apple platforms keep null platform
				// fields.
				if (userAgent.contains("iPod")) {
					platformType = "iPod";
					platformSeries = null;
					platformVersion = null;
				}
			}
			retv = judgeBrowser(userAgent, platformType, platformSeries, platformVersion);
		}
		return retv;
	}

	/**
	 * browser内部判断并返回UserAgent
	 *
	 * @param userAgent
	 * @param platformType
	 * @param platformSeries
	 * @param platformVersion
	 * @return
	 */
	private static UserAgent judgeBrowser(String userAgent, String platformType, String platformSeries,
			String platformVersion) {
		String browserType = null;
		String browserVersion = null;
		// Branch order decides overlaps: a string containing both Chrome and Safari is classified
		// as Chrome, and one containing both MSIE and Trident/7.0 takes the MSIE branch.
		if (userAgent.contains("Chrome")) {
			String temp = userAgent.substring(userAgent.indexOf("Chrome/") + 7);
			String chromeVersion = null;
			if (temp.indexOf(" ") < 0) {
				chromeVersion = temp;
			} else {
				chromeVersion = temp.substring(0, temp.indexOf(" "));
			}
			browserType = SUPPORT_CH;
			browserVersion = chromeVersion;
		} else if (userAgent.contains("Firefox")) {
			String temp = userAgent.substring(userAgent.indexOf("Firefox/") + 8);
			String ffVersion = null;
			if (temp.indexOf(" ") < 0) {
				ffVersion = temp;
			} else {
				ffVersion = temp.substring(0, temp.indexOf(" "));
			}
			browserType = SUPPORT_FF;
			browserVersion = ffVersion;
		} else if (userAgent.contains("MSIE")) {
			String ieVersion = null;
			// Only versions 6 to 10 are mapped; any other MSIE version leaves the type set with a
			// null version.
			if (userAgent.contains("MSIE 10.0")) {
				ieVersion = "10";
			} else if (userAgent.contains("MSIE 9.0")) {
				ieVersion = "9";
			} else if (userAgent.contains("MSIE 8.0")) {
				ieVersion = "8";
			} else if (userAgent.contains("MSIE 7.0")) {
				ieVersion = "7";
			} else if (userAgent.contains("MSIE 6.0")) {
				ieVersion = "6";
			}
			browserType = SUPPORT_IE;
			browserVersion = ieVersion;
		} else if (userAgent.contains("Trident/7.0")) {
			// IE11的UserAgent不带MSIE: Trident/<V>; ;rv:11.0
			browserType = SUPPORT_IE;
			browserVersion = "11";
		} else if (userAgent.contains("Safari")) {
			browserType = SUPPORT_SF;
			browserVersion = null;
		}
		return new UserAgent(browserType, browserVersion, platformType,
				platformSeries, platformVersion);
	}
}
