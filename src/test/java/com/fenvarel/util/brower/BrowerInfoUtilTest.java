/*
 * Checks BrowerInfoUtil against fixed User-Agent headers. It tests the multi-line description
 * built for Chrome and IE, and the low-version check, whose limits come from a
 * common_brower.properties file loaded into ConfCache from a temporary folder.
 */
package com.fenvarel.util.brower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import com.fenvarel.util.cache.ConfCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;

public class BrowerInfoUtilTest {

	private static final String CHROME = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/49.0.2623.112 Safari/537.36";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Leaving the header off when userAgent is null lets a test cover a request that has no
	 * User-Agent at all.
	 */
	private MockHttpServletRequest request(String userAgent) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		if (userAgent != null) {
			request.addHeader("User-Agent", userAgent);
		}
		return request;
	}

	@Test
	public void describesChromeAndInternetExplorer() {
		// Windows NT 6.1 is reported as series 7, the browser version is written without a colon,
		// and the OS version line stays empty.
		assertEquals("当前用户IP为:localhost\r\n浏览器类型:Chrome\r\n浏览器版本49.0.2623.112\r\n"
				+ "操作系统名称:Windows\r\n操作系统系列:7\r\n操作系统版本:",
				BrowerInfoUtil.getUserAgentStr(request(CHROME)));
		String ie = BrowerInfoUtil.getUserAgentStr(request("Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; Trident/4.0)"));
		assertTrue(ie, ie.contains("浏览器类型:Internet Explorer\r\n浏览器版本8\r\n"));
		assertTrue(ie, ie.contains("操作系统系列:XP\r\n"));
	}

	@Test
	public void refusesConfiguredLowVersions() throws Exception {
		// Each low entry is browser_version: "Internet Explorer_8" marks only IE 8 as too low,
		// while a bare "Firefox" marks every Firefox version.
		Files.write(new File(tmp.getRoot(), "common_brower.properties").toPath(),
				"low=Internet Explorer_8,Firefox\n".getBytes("UTF-8"));
		// false loads only the top-level files of the folder, not its subfolders.
		ConfCache.addConfigs(tmp.getRoot().getAbsolutePath(), new ArrayList<String>(), false, "");

		assertTrue(BrowerInfoUtil.isUserBrowerTooLow(request("Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1)"), null));
		assertFalse(BrowerInfoUtil.isUserBrowerTooLow(request("Mozilla/5.0 (compatible; MSIE 9.0; Windows NT 6.1)"), null));
		assertTrue(BrowerInfoUtil.isUserBrowerTooLow(request("Mozilla/5.0 (Windows NT 6.1; rv:40.0) Gecko/20100101 Firefox/40.0"), null));
		assertFalse(BrowerInfoUtil.isUserBrowerTooLow(request(CHROME), null));
		// A request with no User-Agent is treated as too low.
		assertTrue(BrowerInfoUtil.isUserBrowerTooLow(request(null), null));
	}
}
