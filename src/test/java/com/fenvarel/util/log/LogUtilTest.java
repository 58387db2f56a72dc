/*
 * Captures log4j output through a writer appender on the root logger. It checks that
 * MyLog4jManager.updateLevel raises the threshold, so info and warn records from LogUtil are
 * dropped while errors and their stack traces still appear.
 */
package com.fenvarel.util.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.Arrays;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class LogUtilTest {

	@Test
	public void levelUpdateFiltersClassLoggers() {
		StringWriter written = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), written);
		Logger.getRootLogger().addAppender(appender);
		try {
			LogUtil.recordInfoToLog(LogUtilTest.class, "before update");
			assertTrue(written.toString(), written.toString().contains("INFO - before update"));

			assertEquals("", MyLog4jManager.updateLevel("ERROR"));
			// An unknown level name is refused with a message; the ERROR level set just before
			// stays in force, as the later asserts show.
			assertEquals("被设定的日志级别不存在", MyLog4jManager.updateLevel("EROR"));
			LogUtil.recordInfoToLog(LogUtilTest.class, "info after update");
			LogUtil.recordWarnToLog(LogUtilTest.class, "warn after update");
			LogUtil.recordErrorToLog(LogUtilTest.class, new IllegalStateException("broken"));

			String log = written.toString();
			assertFalse(log, log.contains("after update"));
			assertTrue(log, log.contains("ERROR - java.lang.IllegalStateException: broken"));
			assertTrue(log, log.contains("at " + LogUtilTest.class.getName() + ".levelUpdateFiltersClassLoggers"));
			assertEquals(Arrays.asList("DEBUG", "INFO", "WARN", "ERROR", "FATAL"), MyLog4jManager.getLevelList());
		} finally {
			// The level is set back to DEBUG and the appender removed, so later tests neither
			// inherit the raised level nor write into this capture.
			MyLog4jManager.updateLevel("DEBUG");
			Logger.getRootLogger().removeAppender(appender);
		}
	}
}
