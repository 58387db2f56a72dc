/*
 * Sets one log4j level on every logger LogManager currently knows, chosen by level name at
 * runtime. It also offers the list of level names a caller can pick from. The public updateLevel
 * converts the name and delegates to the private overload. It returns an empty string on success
 * or a message on failure.
 */
package com.fenvarel.util.log;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * log4j的基本操作
 */
public final class MyLog4jManager {
	
	private MyLog4jManager(){}
	
	private static Logger logger = Logger.getLogger(MyLog4jManager.class);
	
	private static List<String> levelList = new ArrayList<String>();
	
	/**
	 * 更新log4j的日志级别
	 * @param levelValue
	 * @return
	 */
	public static String updateLevel(String levelValue){
		String retv = "";
		try {
			// With a null default, an unknown name such as "LOUD" gives null, which the private
			// overload reports as a missing level; "INFO" gives Level.INFO.
			Level level = Level.toLevel(levelValue, null);
			retv = updateLevel(level);
		} catch (Exception e) {
			retv = "Log4j日志更新级别失败:"+levelValue;
			LogUtil.recordErrorToLog(logger,e);	
		}
		return retv;
	}
	
	/**
	 * 获取日志级别列表
	 * @return
	 */
	public static synchronized List<String> getLevelList(){
		// Filled once on first call; synchronized so concurrent first calls don't add the five
		// names twice, and every caller gets this same list object.
		if(levelList.isEmpty()){
			levelList.add(Level.DEBUG.toString());
			levelList.add(Level.INFO.toString());
			levelList.add(Level.WARN.toString());
			levelList.add(Level.ERROR.toString());
			levelList.add(Level.FATAL.toString());
		}
		return levelList;
	}	
	
	/**
	 * set the given level on all current loggers at runtime
	 * @param level
	 */
	private static String updateLevel(Level level){
		StringBuffer sb = new StringBuffer();
		if(level!=null){
			Enumeration<?> enumers = LogManager.getCurrentLoggers();
			while(enumers.hasMoreElements()){
				// A failure on one logger is swallowed so the remaining loggers still receive the
				// level.
				try {
					Logger tempLogger = (Logger)enumers.nextElement();
					tempLogger.setLevel(level);
				} catch (Exception e) {
				}
			}
		}else{
			sb.append("被设定的日志级别不存在");
		}
		return sb.toString();
	}
}
