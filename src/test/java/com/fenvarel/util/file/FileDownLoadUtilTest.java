/*
 * Serves files from a temporary web root through FileDownLoadUtil and checks which parameter
 * values reach which folder. It also checks that a path escaping the download folder gets no body
 * and no header.
 */
package com.fenvarel.util.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

public class FileDownLoadUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The servlet context's resource base is the temporary folder, so real paths resolve inside
	 * it; name and type travel as request parameters.
	 */
	private MockHttpServletResponse download(String name, String type) {
		MockHttpServletRequest request = new MockHttpServletRequest(
				new MockServletContext("file:" + tmp.getRoot().getAbsolutePath(), null));
		request.addHeader("User-Agent", "Mozilla/5.0 Chrome/49.0");
		request.setParameter("name", name);
		request.setParameter("type", type);
		MockHttpServletResponse response = new MockHttpServletResponse();
		FileDownLoadUtil.doDownLoad(request, response, null, null);
		return response;
	}

	private byte[] put(String path, String text) throws Exception {
		File f = new File(tmp.getRoot(), path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return text.getBytes("UTF-8");
	}

	@Test
	public void streamsDownloadAndUploadFilesOnly() throws Exception {
		byte[] report = put("UserFiles/Download/report.txt", "report body");
		byte[] upload = put("UserFiles/Upload/2026/12/24/Photo_2026_12_24_10_00_00.jpg", "photo");
		put("UserFiles/secret.txt", "secret");

		// Type "0" reads from UserFiles/Download, and for this Chrome agent the header carries the
		// plain file name.
		MockHttpServletResponse answer = download("report.txt", "0");
		assertArrayEquals(report, answer.getContentAsByteArray());
		assertEquals("attachment; filename=\"report.txt\"", answer.getHeader("Content-Disposition"));

		// Type "." treats name as a path under UserFiles/Upload, in the same form the upload
		// helper returns.
		answer = download("/2026/12/24/Photo_2026_12_24_10_00_00.jpg", ".");
		assertArrayEquals(upload, answer.getContentAsByteArray());

		// A name that climbs out of the download folder produces no body and no
		// Content-Disposition header.
		answer = download("../secret.txt", "0");
		assertEquals(0, answer.getContentAsByteArray().length);
		assertNull(answer.getHeader("Content-Disposition"));
	}
}
