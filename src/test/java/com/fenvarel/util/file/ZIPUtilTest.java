/*
 * Checks ZIPUtil.zipFiles on real temporary files. Entries are named by file name, in list order,
 * with byte-exact content, and the sources are deleted when the last argument is true. Failures
 * come back as message strings, not exceptions.
 */
package com.fenvarel.util.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZIPUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File file(String name, String text) throws Exception {
		File f = tmp.newFile(name);
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f;
	}

	@Test
	public void zipsFilesAndDeletesSources() throws Exception {
		File a = file("a.txt", "first file");
		File b = file("b.txt", "第二个");
		File zip = new File(tmp.getRoot(), "out.zip");

		// An empty string means the archive was written.
		assertEquals("", ZIPUtil.zipFiles(Arrays.asList(a.getPath(), b.getPath()), zip.getPath(), true));

		try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
			for (String[] expected : new String[][] { { "a.txt", "first file" }, { "b.txt", "第二个" } }) {
				ZipEntry entry = in.getNextEntry();
				assertEquals(expected[0], entry.getName());
				assertArrayEquals(expected[1].getBytes("UTF-8"), readAll(in));
			}
			// Exactly two entries exist; no extra entry follows the listed files.
			assertNull(in.getNextEntry());
		}
		assertFalse(a.exists());
		assertFalse(b.exists());
	}

	@Test
	public void answersErrorForMissingSource() throws Exception {
		File kept = file("kept.txt", "kept");
		String answer = ZIPUtil.zipFiles(Arrays.asList(new File(tmp.getRoot(), "none.txt").getPath(), kept.getPath()),
				new File(tmp.getRoot(), "out.zip").getPath(), true);
		// The answer names the exception class, here the one thrown for the missing first file.
		assertTrue(answer, answer.contains(FileNotFoundException.class.getName()));
		// When a source is missing, the existing source is not deleted.
		assertTrue(kept.exists());
		// A null list is refused with a fixed message before any file is touched.
		assertEquals("输出参数不足,无法执行压缩", ZIPUtil.zipFiles(null, "x.zip", false));
	}

	/**
	 * Reads the current zip entry to its end; read returns -1 there, which ends the loop.
	 */
	private static byte[] readAll(ZipInputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[256];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
