/*
 * Wraps log4j behind static methods that drop a message when the logger is null, the text is empty
 * or logging is off. Each level has an overload taking a Logger, which does the checks and writes.
 * It also has one taking a Class, which fetches the cached logger from LogCache and delegates to
 * the Logger overload.
 */
package com.fenvarel.util.log;

import com.fenvarel.util.exception.ExceptionUtil;
import com.fenvarel.util.system.CommonUtil;

import org.apache.log4j.Logger;

/**
 * Log4j常用日志的封装类
 */
public final class LogUtil {
	private LogUtil(){}
	
	/**
	 * Checked by every record method through isLogEnable; it starts true and nothing in this class
	 * changes it.
	 */
	private static boolean logEnable = true; //日志记录是否启用
	
	private static boolean isLogEnable(){
		return logEnable;
	}
	
	public static void recordDebugToLog(Logger logger,String msg){
		if(logger!=null && !CommonUtil.isEmptyStr(msg) && isLogEnable()){
			// Debug and info check their level before writing, so a disabled level writes nothing.
			if(logger.isDebugEnabled()){
				logger.debug(msg);
			}
		}
	}
	
	public static void recordDebugToLog(Class<?> clazz,String msg){
		recordDebugToLog(LogCache.getLogger(clazz),msg);
	}
	
	
	public static void recordInfoToLog(Logger logger,String msg){
		if(logger!=null && !CommonUtil.isEmptyStr(msg) && isLogEnable()){
			if(logger.isInfoEnabled())
				logger.info(msg);
		}
	}
	
	public static void recordInfoToLog(Class<?> clazz,String msg){
		recordInfoToLog(LogCache.getLogger(clazz),msg);
	}
	
	/**
	 * Warn, error and fatal have no level pre-check and rely on log4j's own filtering.
	 */
	public static void recordWarnToLog(Logger logger,String msg){
		if(logger!=null && !CommonUtil.isEmptyStr(msg) && isLogEnable()){
			logger.warn(msg);	
		}
	}
	
	public static void recordWarnToLog(Class<?> clazz,String msg){
		recordWarnToLog(LogCache.getLogger(clazz),msg);
	}
	
	public static void recordErrorToLog(Logger logger,String msg){
		if(logger!=null && !CommonUtil.isEmptyStr(msg) && isLogEnable()){
			logger.error(msg);	
		}
	}
	
	public static void recordErrorToLog(Class<?> clazz,String msg){
		recordErrorToLog(LogCache.getLogger(clazz),msg);
	}
	
	/**
	 * Unlike the message overloads, there is no empty-text check here. The logged line is the
	 * stack text from ExceptionUtil, a comma, then the exception message.
	 */
	public static void recordErrorToLog(Logger logger,Exception e){
		if(logger!=null && isLogEnable()){
			logger.error(ExceptionUtil.printExceptionStack(e)+","+e.getMessage());
		}
	}
	
	public static void recordErrorToLog(Class<?> clazz,Exception e){
		recordErrorToLog(LogCache.getLogger(clazz),e);
	}
	
	
	public static void recordFatalToLog(Logger logger,String msg){
		if(logger!=null && !CommonUtil.isEmptyStr(msg) && isLogEnable()){
			logger.fatal(msg);	
		}
	}
	
	public static void recordFatalToLog(Class<?> clazz,String msg){
		recordFatalToLog(LogCache.getLogger(clazz),msg);
	}
	
	
}
