/*
 * Checks FindInterface.getAllClassByInterfaceFromPackage against classes on the test classpath,
 * both from class folders and from the Ant zip jar.
 */
package com.fenvarel.util.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.fenvarel.util.GConst;

import org.apache.tools.zip.AsiExtraField;
import org.apache.tools.zip.JarMarker;
import org.apache.tools.zip.ZipExtraField;
import org.junit.Test;

public class FindInterfaceTest {

	/**
	 * Simple names in a sorted set make the assertions independent of the order in which classes
	 * are scanned.
	 */
	private static Set<String> names(List<Class<?>> classes) {
		Set<String> names = new TreeSet<String>();
		for (Class<?> c : classes) {
			names.add(c.getSimpleName());
		}
		return names;
	}

	@Test
	public void findsImplementationsInFoldersAndJars() {
		assertEquals("[FrontPageConstance, PageConstance, ProjectPathConstance, SystemConstance, SystemParam, SystemPath, WebParam, WebPathConstance]",
				names(FindInterface.getAllClassByInterfaceFromPackage(GConst.class, "com.fenvarel.util")).toString());
		// false limits the scan to the named package and skips its subpackages.
		assertEquals("[SystemConstance, SystemParam, SystemPath]",
				names(FindInterface.getAllClassByInterfaceFromPackage(GConst.class, "com.fenvarel.util.system", false)).toString());
		// com.fenvarel.util itself holds no implementations; they all sit in subpackages.
		assertTrue(FindInterface.getAllClassByInterfaceFromPackage(GConst.class, "com.fenvarel.util", false).isEmpty());

		List<Class<?>> fromJar = FindInterface.getAllClassByInterfaceFromPackage(ZipExtraField.class, "org.apache.tools.zip", false);
		assertTrue(fromJar.toString(), fromJar.contains(AsiExtraField.class) && fromJar.contains(JarMarker.class));
		// Every result implements the interface, and the interface itself is never returned.
		for (Class<?> c : fromJar) {
			assertTrue(c.getName(), ZipExtraField.class.isAssignableFrom(c) && c != ZipExtraField.class);
		}
	}
}
