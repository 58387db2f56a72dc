/*
 * Turns an exception's full stack trace, with any causes, into one string that callers can log or
 * return as text.
 */
package com.fenvarel.util.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常处理的实用类
 */
public final class ExceptionUtil {
	private ExceptionUtil() {
	}

	/**
	 * 返回异常的完整堆栈信息
	 * 
	 * @param e
	 * @return
	 */
	public static String printExceptionStack(Exception e) {
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw, true));
		return sw.toString();
	}
}
