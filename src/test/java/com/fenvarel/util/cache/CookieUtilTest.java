/*
 * Round-trips cookies through CookieUtil using mock requests and responses. Values are stored as
 * Base64 of their UTF-8 bytes on the context path, and a second request carrying those cookies
 * reads them back decoded. Removal sends the cookie again with a zero max-age.
 */
package com.fenvarel.util.cache;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class CookieUtilTest {

	@Test
	public void setGetAndRemoveCookie() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setContextPath("/app");
		MockHttpServletResponse response = new MockHttpServletResponse();

		CookieUtil.setAttribute(request, response, "user", "张三 zhang");
		CookieUtil.setAttribute(request, response, "day", "1", 86400);

		Cookie user = response.getCookie("user");
		assertEquals(Base64.getEncoder().encodeToString("张三 zhang".getBytes(StandardCharsets.UTF_8)), user.getValue());
		assertEquals("/app", user.getPath());
		// Without an explicit age the cookie gets -1, which makes it a session cookie.
		assertEquals(-1, user.getMaxAge());
		assertEquals(86400, response.getCookie("day").getMaxAge());

		MockHttpServletRequest next = new MockHttpServletRequest();
		next.setCookies(response.getCookies());
		assertEquals("张三 zhang", CookieUtil.getAttribute(next, "user"));
		// An absent cookie reads as "".
		assertEquals("", CookieUtil.getAttribute(next, "none"));

		MockHttpServletResponse removed = new MockHttpServletResponse();
		CookieUtil.removeAttribute(next, removed, "user");
		assertEquals(0, removed.getCookie("user").getMaxAge());
		// Removal writes only the named cookie and leaves the others untouched.
		assertEquals(null, removed.getCookie("day"));
	}
}
