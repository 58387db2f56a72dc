/*
 * Checks SystemUtil's company info, its value check and its path helpers. Company info is the
 * common_Company config turned into JSON, and the derived paths follow whichever project real path
 * was set last.
 */
package com.fenvarel.util.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import com.fenvarel.util.cache.ConfCache;

import net.sf.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SystemUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void companyInfoAsJson() throws Exception {
		Files.write(new File(tmp.getRoot(), "common_Company.properties").toPath(),
				"name=芬瓦科技\nphone=010-1234\n".getBytes("UTF-8"));
		ConfCache.addConfigs(tmp.getRoot().getAbsolutePath(), new ArrayList<String>(), false, "");

		JSONObject info = SystemUtil.getCompanyInfo();
		// Each key of the file becomes one JSON property, with nothing added.
		assertEquals(2, info.size());
		assertEquals("芬瓦科技", info.getString("name"));
		assertEquals("010-1234", info.getString("phone"));
	}

	@Test
	public void valueValidity() {
		assertFalse(SystemUtil.isValueValid(null));
		// Whitespace-only text counts as invalid, while "0" is valid.
		assertFalse(SystemUtil.isValueValid(" "));
		assertTrue(SystemUtil.isValueValid("0"));
	}

	@Test
	public void pathsFollowProjectRealPath() {
		// The path is trimmed and stored as shared static state that the path helpers below read.
		SystemUtil.setProjectRealPath(" /srv/app ");
		assertEquals("/srv/app", CommonUtil.getPhysicsPath(null));
		assertEquals("/srv/app/WEB-INF/classes".replace("/", File.separator), CommonUtil.getPhyClassPath());
		String bits = CommonUtil.isSystem64() ? "64" : "32";
		// The library folder is chosen by the JVM's bitness.
		assertEquals("/srv/app" + SystemPath.SAFEPATH + "/dll/linux/" + bits + "/", SystemUtil.getLibPath());
	}
}
