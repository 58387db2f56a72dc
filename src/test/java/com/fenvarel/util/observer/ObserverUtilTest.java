/*
 * Registers two named observers and fires them through a comma-separated name list. Blank entries
 * and the unregistered name are skipped, and each registered observer gets the argument once, in
 * list order.
 */
package com.fenvarel.util.observer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.fenvarel.util.system.CommonUtil;

import org.junit.Test;

public class ObserverUtilTest {

	@Test
	public void notifiesEachNamedObserverOnce() {
		List<String> got = new ArrayList<String>();
		assertEquals("", ObserverUtil.registerObserver("obA", (o, arg) -> got.add("a:" + arg)));
		assertEquals("", ObserverUtil.registerObserver("obB", (o, arg) -> got.add("b:" + arg)));

		CommonUtil.doObserver_Function("obA, obB,,obC", "go");

		assertEquals("[a:go, b:go]", got.toString());
	}
}
