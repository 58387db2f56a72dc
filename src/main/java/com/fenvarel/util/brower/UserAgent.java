/*
 * Immutable holder for the browser and platform fields parsed from a User-Agent string, plus a
 * flag telling whether any parsing took place.
 */
package com.fenvarel.util.brower;

import com.fenvarel.util.system.CommonUtil;

/**
 * UserAgent类
 *
 */
public final class UserAgent {

	private String browserType = "";
	private String browserVersion = "";
	private String platformType = "";
	private String platformSeries = "";
	private String platformVersion = "";
	/**
	 * True only after the no-argument constructor; the five-argument one clears it even when every
	 * field is unknown, so Isnull marks an empty header, not an unrecognised browser.
	 */
	private boolean nValue = true;

	/**
	 * Package-private constructors confine creation to this package's parser.
	 */
	UserAgent() {
	}

	UserAgent(String browserType, String browserVersion, String platformType,
			String platformSeries, String platformVersion) {
		this.browserType = CommonUtil.safeVar(browserType);
		this.browserVersion = CommonUtil.safeVar(browserVersion);
		this.platformType = CommonUtil.safeVar(platformType);
		this.platformSeries = CommonUtil.safeVar(platformSeries);
		this.platformVersion = CommonUtil.safeVar(platformVersion);
		nValue = false;
	}

	/**
	 * 得到浏览器的主类
	 *
	 */
	public String getBrowserType() {
		return browserType;
	}

	/**
	 * 得到浏览器的版本
	 *
	 */
	public String getBrowserVersion() {
		return browserVersion;
	}

	/**
	 * 得到操作系统的主类.
	 *
	 */

	public String getPlatformType() {
		return platformType;
	}

	/**
	 * 得到操作系统的系列
	 *
	 */
	public String getPlatformSeries() {
		return platformSeries;
	}

	/**
	 * 得到操作系统的版本(单独)
	 *
	 */
	public String getPlatformVersion() {
		return platformVersion;
	}

	public boolean Isnull() {
		return this.nValue;
	}
}
