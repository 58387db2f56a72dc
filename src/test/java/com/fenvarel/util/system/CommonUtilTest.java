/*
 * Pins down CommonUtil's string, list, date, size, tree and file helpers by example, including how
 * they treat blanks, nulls and bad input. It also checks that a failed file write is logged
 * against the CommonUtil logger.
 */
package com.fenvarel.util.system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void listConversions() {
		// Outer whitespace is trimmed before splitting and empty middle items are kept, but a
		// trailing separator adds no item; blank input gives an empty list.
		assertEquals("[a, , b]", CommonUtil.revertStrToList(" a,,b, ").toString());
		assertTrue(CommonUtil.revertStrToList("  ").isEmpty());
		assertEquals("[Internet Explorer, 8]", CommonUtil.revertStrToList("Internet Explorer_8", "_").toString());
		// The Full variant keeps the trailing empty item and trims each item.
		assertEquals("[a, , b, ]", CommonUtil.revertStrToListFull("a,, b,").toString());

		List<String> list = Arrays.asList("a", "", " b", "a", null);
		// The default joins with commas, drops null and empty items, and trims " b" to "b".
		assertEquals("a,b,a", CommonUtil.revertListToStr(list));
		// With true, empty items are kept, and null is written as an empty item.
		assertEquals("a;;b;a;", CommonUtil.revertListToStr(list, ";", true));
		// The extra flag also drops repeats, so the second "a" and the null are gone.
		assertEquals("a;;b", CommonUtil.revertListToStr(list, ";", true, true));
		assertEquals("", CommonUtil.revertListToStr(null));
	}

	@Test
	public void textDateAndSizeRules() {
		// The name is split at the last dot and the extension is lowercased with its dot; a name
		// with no dot gets an empty extension, and null gives two empties.
		assertArrayEquals(new String[] { "Photo.min", ".jpg" }, CommonUtil.getPathRealName("/a/b/Photo.min.JPG"));
		assertArrayEquals(new String[] { "e", "" }, CommonUtil.getPathRealName("/a/b/e"));
		assertArrayEquals(new String[] { "", "" }, CommonUtil.getPathRealName(null));

		// Parsing trims the input and uses yyyy-MM-dd both ways.
		assertEquals("2026-12-24", CommonUtil.convertDateToStr(CommonUtil.convertStrToDate(" 2026-12-24 ")));
		// Month 13 is rejected rather than rolled over, so parsing is strict; other layouts also
		// give null.
		assertNull(CommonUtil.convertStrToDate("2026-13-01"));
		assertNull(CommonUtil.convertStrToDate("24.12.2026"));

		// Zero gives an empty string rather than "0B".
		assertEquals("", CommonUtil.getFileSizeToStr(0));
		assertEquals("1023B", CommonUtil.getFileSizeToStr(1023));
		// Sizes are truncated, not rounded: 1536 bytes is 1.5 KB and is shown as 1KB.
		assertEquals("1KB", CommonUtil.getFileSizeToStr(1536));
		assertEquals("5GB", CommonUtil.getFileSizeToStr(5L << 30));
		// TB is the largest unit: 3 << 50 bytes is 3 × 1024 TB, shown as 3072TB.
		assertEquals("3072TB", CommonUtil.getFileSizeToStr(3L << 50));

		// The text is left-padded to the width; longer text is returned unchanged.
		assertEquals("007", CommonUtil.fillStrWithSymbol("7", 3, '0'));
		assertEquals("1234", CommonUtil.fillStrWithSymbol("1234", 3, '0'));

		// Patterns are regular expressions matched against the whole value.
		List<String> patterns = Arrays.asList("", "img/.*\\.png");
		assertTrue(CommonUtil.containAsLike(patterns, "img/a.png"));
		assertFalse(CommonUtil.containAsLike(patterns, "img/a.gif"));
		// An empty value matches nothing, even though the pattern list contains an empty pattern.
		assertFalse(CommonUtil.containAsLike(patterns, ""));
	}

	@Test
	public void findsKeyInNestedTree() {
		JSONObject tree = JSONObject.fromObject(
				"{id:'1',children:[{id:'2'},{id:'3',children:[{id:'4'}]}]}");
		// The search descends through the arrays stored under the child key, here two levels down
		// to id 4.
		assertTrue(CommonUtil.isKeyInTree(tree, "id", "4", "children"));
		// An empty child key searches the root object only.
		assertFalse(CommonUtil.isKeyInTree(tree, "id", "4", ""));
		assertFalse(CommonUtil.isKeyInTree(tree, "id", "5", "children"));
		assertFalse(CommonUtil.isKeyInTree(tree, "name", "1", "children"));
	}

	@Test
	public void writesAndReadsPropertiesFiles() throws Exception {
		// A 1500-character value checks that long lines are written and read back whole.
		StringBuilder longValue = new StringBuilder();
		for (int i = 0; i < 1500; i++) {
			longValue.append('字');
		}
		File file = new File(tmp.getRoot(), "long.properties");
		assertEquals("", CommonUtil.inputFile("a=" + longValue + "\n# note\nb = 2\n", file.getPath()));
		LinkedHashMap<String, String> map = CommonUtil.readFileToLists(file.getPath());
		assertEquals(longValue.toString(), map.get("a"));
		assertEquals("2", map.get("b"));
		assertEquals(2, map.size());
		// A missing file reads as an empty map rather than an error.
		assertTrue(CommonUtil.readFileToLists(new File(tmp.getRoot(), "none").getPath()).isEmpty());

		StringWriter written = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), written);
		// The appender is attached to the CommonUtil class logger so the write-failure message can
		// be checked.
		Logger.getLogger(CommonUtil.class).addAppender(appender);
		try {
			// Missing parent folders are not created, so the write fails and the answer names
			// FileNotFoundException.
			String answer = CommonUtil.inputFile("x", new File(tmp.getRoot(), "no/dir/x.txt").getPath());
			assertTrue(answer, answer.contains(FileNotFoundException.class.getName()));
			assertTrue(written.toString(), written.toString().contains("x.txt文件写入失败."));
			// createFile with true on an existing file leaves it at zero length.
			assertEquals("", CommonUtil.createFile(file.getPath(), true));
			assertEquals(0, file.length());
			// An unknown encoding name is reported in the answer instead of being thrown.
			answer = CommonUtil.inputFile("x", file.getPath(), "no-such-encoding");
			assertTrue(answer, answer.contains(UnsupportedEncodingException.class.getName()));
		} finally {
			Logger.getLogger(CommonUtil.class).removeAppender(appender);
		}
	}
}
