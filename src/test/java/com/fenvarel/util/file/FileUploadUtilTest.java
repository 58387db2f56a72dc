/*
 * Builds multipart/form-data bodies by hand with the boundary XyZ and posts them to
 * FileUploadUtil.getUploadFiles over a temporary web root. It then checks the fields, saved paths
 * and error messages that come back. Each file part is paired with a field named after it plus
 * AllowType, which lists the permitted extensions. The tests expect a request to be all or
 * nothing: when any part is refused, the maps are empty and no file stays on disk.
 */
package com.fenvarel.util.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;

import com.fenvarel.util.web.WebParam;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;

public class FileUploadUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The body is shared by the helpers and cleared by upload, so parts pile up until upload is
	 * called.
	 */
	private ByteArrayOutputStream body = new ByteArrayOutputStream();

	private void part(String disposition, byte[] content) throws Exception {
		// Each part is written as a delimiter line, a disposition header, a blank line, the
		// content, and a closing CRLF.
		body.write(("--XyZ\r\nContent-Disposition: form-data; " + disposition + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.write(content);
		body.write("\r\n".getBytes(StandardCharsets.UTF_8));
	}

	private void field(String name, String value) throws Exception {
		part("name=\"" + name + "\"", value.getBytes(StandardCharsets.UTF_8));
	}

	private void file(String name, String fileName, byte[] content) throws Exception {
		// The Content-Type header follows the disposition after its own CRLF, so a file part
		// carries two headers.
		part("name=\"" + name + "\"; filename=\"" + fileName + "\"\r\nContent-Type: application/octet-stream", content);
	}

	private FileUploadObject upload() throws Exception {
		// The closing delimiter --XyZ-- ends the body.
		body.write("--XyZ--\r\n".getBytes(StandardCharsets.UTF_8));
		MockHttpServletRequest request = new MockHttpServletRequest(
				new MockServletContext("file:" + tmp.getRoot().getAbsolutePath(), null));
		request.setMethod("POST");
		request.setContentType("multipart/form-data; boundary=XyZ");
		request.setContent(body.toByteArray());
		// Resetting here lets the next upload in the same test start from an empty body.
		body.reset();
		return FileUploadUtil.getUploadFiles(request);
	}

	/**
	 * Counts regular files anywhere under the temporary root; it proves that refused uploads left
	 * nothing behind.
	 */
	private long filesLeft() throws Exception {
		try (Stream<Path> paths = Files.walk(tmp.getRoot().toPath())) {
			return paths.filter(Files::isRegularFile).count();
		}
	}

	@Test
	public void savesFieldsAndFile() throws Exception {
		byte[] photo = { 1, 2, 3, 4, 5 };
		field("title", "标题");
		field("note", "plain");
		// The allowed-type field is placed before its file part in every request here.
		field("photoAllowType", ".txt,.jpg");
		file("photo", "Photo.JPG", photo);

		FileUploadObject answer = upload();

		assertTrue(answer.getEMessage(), answer.isSuccess());
		Map<String, String> map = answer.getMaps();
		assertEquals("标题", map.get("title"));
		assertEquals("plain", map.get("note"));
		String saved = map.get("photo");
		// The saved value is /yyyy/MM/dd/Name_yyyy_MM_dd_HH_mm_ss.ext with the extension
		// lowercased. The backreferences require the folder date to equal the date in the name, as
		// in /2026/12/24/Photo_2026_12_24_10_00_00.jpg.
		assertTrue(saved, saved.matches("/(\\d{4})/(\\d\\d)/(\\d\\d)/Photo_\\1_\\2_\\3_\\d\\d_\\d\\d_\\d\\d\\.jpg"));
		// The returned path is relative to UserFiles/Upload under the web root.
		File stored = new File(tmp.getRoot(), "UserFiles/Upload" + saved);
		assertArrayEquals(photo, Files.readAllBytes(stored.toPath()));
	}

	@Test
	public void refusesTooLargeAndWrongTypeLeavingNothing() throws Exception {
		// The file is exactly one byte over WebParam.FileUploadMaxSize.
		file("big", "big.jpg", new byte[(int) WebParam.FileUploadMaxSize + 1]);
		FileUploadObject tooLarge = upload();
		assertFalse(tooLarge.isSuccess());
		assertEquals("文件太大", tooLarge.getEMessage());
		assertTrue(tooLarge.getMaps().isEmpty());

		field("title", "t");
		field("firstAllowType", ".jpg");
		file("first", "ok.jpg", new byte[] { 7 });
		field("secondAllowType", ".jpg");
		// The first file is valid, yet the wrong type of the second one rejects the whole request
		// and keeps neither file.
		file("second", "notes.txt", new byte[] { 8 });
		FileUploadObject wrongType = upload();
		assertFalse(wrongType.isSuccess());
		assertEquals("second文件类型仅能使用如下类型:[.jpg]", wrongType.getEMessage());
		assertTrue(wrongType.getMaps().isEmpty());
		assertEquals(0, filesLeft());

		// A file part with no matching AllowType field is refused outright.
		file("page", "page.jsp", new byte[] { 9 });
		FileUploadObject noType = upload();
		assertFalse(noType.isSuccess());
		assertEquals("page未指定允许上传的文件类型", noType.getEMessage());
		assertEquals(0, filesLeft());
	}
}
