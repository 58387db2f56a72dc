/*
 * Loads a temporary folder of files into ConfCache and checks how properties lines are parsed and
 * under which names the files are cached.
 */
package com.fenvarel.util.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfCacheTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private void write(String path, String text) throws Exception {
		File f = new File(tmp.getRoot(), path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
	}

	@Test
	public void loadsFolderAndSubfolderFiles() throws Exception {
		write("cc_app.properties", "# 注释\n  #indented comment\n\nname=\\u5f20\\u4e09\ncity = 北京 \nflag\nurl=a=b\n");
		write("cc_sub/cc_db.properties", "user=root\n");
		write("cc_notes.txt", "x=1\n");

		ConfCache.addConfigs(tmp.getRoot().getAbsolutePath(), new ArrayList<String>(), true, "");

		assertEquals("张三", ConfCache.getResourceStr("cc_app", "name"));
		assertEquals("北京", ConfCache.getResourceStr("cc_app", "city"));
		// Only the first '=' splits the key from the value.
		assertEquals("a=b", ConfCache.getResourceStr("cc_app", "url"));
		assertEquals("root", ConfCache.getResourceStr("cc_sub_cc_db", "user"));
		LinkedHashMap<String, String> map = ConfCache.getResouorceMap("cc_app");
		// Keys keep the file's order, and a bare key is stored with an empty value.
		assertEquals("[name, city, flag, url]", map.keySet().toString());
		assertEquals("", map.get("flag"));

		// A missing key or a missing file reads as "" rather than null.
		assertEquals("", ConfCache.getResourceStr("cc_app", "missing"));
		assertEquals("", ConfCache.getResourceStr("cc_none", "name"));
		// Files other than .properties are not loaded, even when their extension is passed in.
		assertEquals("", ConfCache.getResourceStr("cc_notes", ".txt", "x"));
		// A subfolder file is cached only under its folder-prefixed name.
		assertTrue(ConfCache.getResouorceMap("cc_db").isEmpty());
	}
}
