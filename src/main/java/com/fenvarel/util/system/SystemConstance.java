/*
 * Holds shared string constants for encodings, folder names, separators, date patterns and file
 * suffixes, and exposes them through one eagerly built singleton. Its two list methods fill the
 * GConst contract: each call builds a new list, one holding the values of seven of these constants
 * and the other holding a single number.
 */
package com.fenvarel.util.system;

import com.fenvarel.util.GConst;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SystemConstance implements GConst {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	/** 默认编码 **/
	public static final String DefaultEncoding = "UTF-8";

	/** 系统文件夹 **/
	public static final String SysSysPath = "system";
	
	/** core文件夹 **/
	public static final String SysCorPath = "core";
	
	/** common文件夹 **/
	public static final String SysComPath = "common";

	/** report文件夹 **/
	public static final String SysRepPath = "report";
	/** 路径分割符 **/
	public static final String PathSep = "/";

	/** 逗号分割符 **/
	public static final String WordSep = ",";

	/** 分号分割符 **/
	public static final String TextSep = ";";

	/** 点号 **/
	public static final String PathCom = ".";
	
	/** 一个问号 **/
	public static final String QuestionMark = "?";
	
	/** 等号 **/
	public static final String EqualSybol = "=";
	
	/** 本地路径分割符 **/
	public static final String FilePathSep = File.separator;
	
	/** 下划线 **/
	public static final String UnderLine = "_";
	
	/** 中划线 **/
	public static final String MiddleLine = "-";
	
	/** 默认描述 **/
	public static final String DefaultDesp = "___";
	
	/** 空字符串 **/
	public static final String EmptyString = "";
	
	/** 默认格式 **/
	public static final String DefaultFormat = "yyyy-MM-dd";
	
	/** 默认格式 **/
	public static final String DefaultFormatDetail = "yyyy-MM-dd HH:mm:ss";
	
	/** 零 **/
	public static final String Zero = "0";
	
	/** properties后缀 **/
	public static final String PropertiesSuffix = "properties";
	
	/**
	 * Private, so the only instance is the one created in the static field below.
	 */
	private SystemConstance(){
		
	}
	
	private static SystemConstance mythis = new SystemConstance();
	
	public static SystemConstance getInstance(){
		return mythis;
	}

	/**
	 * The list holds the constants' values, not their names: for example it contains "properties"
	 * and the platform separator, which is "\" on Windows and "/" elsewhere.
	 */
	@Override
	public List<Object> getSerialDenyList() {
		/** 增加序列化禁止的字段 **/
		List<Object> list = new ArrayList<Object>();
		list.add(PropertiesSuffix);
		list.add(FilePathSep);
		list.add(SysSysPath);
		list.add(SysCorPath);
		list.add(DefaultEncoding);
		list.add(DefaultFormat);
		list.add(DefaultFormatDetail);
		return list;
	}

	@Override
	public List<Integer> getSerialMatchedList() {
		/** 增加序列化匹配的字段 (public static final) **/
		List<Integer> list = new ArrayList<Integer>();
		// Returns a fresh list holding only 25, so callers may change it without touching later
		// results.
		list.add(25);
		return list;
	}
}
