/*
 * Defines web resource paths, upload and download folders and back-end folder paths as constants,
 * served through an eager singleton. The protected back-end paths are built from SAFEPATH at
 * compile time, so JAVA_PATH_LIB is "/WEB-INF/lib" and JAVA_PATH_CLASS is "/WEB-INF/classes".
 * SystemUtil.getSafePath reads SAFEPATH to form the native library folder.
 */
package com.fenvarel.util.system;

import com.fenvarel.util.GConst;

import java.util.ArrayList;
import java.util.List;

public final class SystemPath implements GConst {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	/** 前台css路径 **/
	public static final String DEFAULT_PATH_CSS = "/inc/css/";

	/** 前台图片路径 **/
	public static final String DEFAULT_PATH_IMG = "/inc/image/";

	/** 前台js路径 **/
	public static final String DEFAULT_PATH_JAS = "/inc/js/";

	/** 前台jsp路径 **/
	public static final String DEFAULT_PATH_JSP = "/inc/jsp/";
	
	/** 前台File路径 **/
	public static final String DEFAULT_PATH_FLE = "/inc/file/";

	/** 用户文件上传路径 **/
	public static final String USER_FILE_FOLDER = "/UserFiles/";

	/** 文件上传路径 **/
	public static final String UPLOAD_FOLDER = "/UserFiles/Upload/";

	/** 文件下载路径 **/
	public static final String DOWNLOAD_FOLDER = "/UserFiles/Download/";

	/** 个人配置文件路径 **/
	public static final String PERSONAL_CONFIG_PATH = "/sysconf";
	
	/** 替换空白图片路径 **/
	public static final String DEFAULT_PATH_BLANKIMAGE = "/inc/image/common/common/blank.gif";
	
	/** 不存在的图片路径 **/
	public static final String DEFAULT_PATH_NONEIMAGE = "/inc/image/common/common/non_img.jpg";
	
	/** 资源路径中的system路径 **/
	public static final String SystemASKPath = "/system";
	
	/** 资源路径中的core路径 **/
	public static final String CoreASKPath = "/core";
	
	/** 资源路径中的common路径 **/
	public static final String CommonASKPath = "/common";

	/** 资源路径中的report路径 **/
	public static final String ReportASKPath = "/report";
	
	/** 存放后台文件的路径 **/
	protected static final String SAFEPATH = "/WEB-INF";
	
	/** 存放后台Lib的路径 **/
	protected static final String JAVA_PATH_LIB = SAFEPATH + "/lib";

	/** 存放后台Class的路径 **/
	protected static final String JAVA_PATH_CLASS = SAFEPATH + "/classes";
	
	/** 常量文件名称 **/
	public static final String consfilefame = "common/common/CONSTANCE.js";
	
	/**
	 * No other instance can be made, so getInstance always returns the same object.
	 */
	private SystemPath(){
		
	}
	
	private static SystemPath mythis = new SystemPath();
	
	public static SystemPath getInstance(){
		return mythis;
	}

	/**
	 * Each call returns a new list with one entry, the value "common/common/CONSTANCE.js" rather
	 * than the field name.
	 */
	@Override
	public List<Object> getSerialDenyList() {
		/** 增加序列化禁止的字段 **/
		List<Object> list = new ArrayList<Object>();
		list.add(consfilefame);
		return list;
	}

	/**
	 * Returns a new, empty list on every call, so nothing is added for this class.
	 */
	@Override
	public List<Integer> getSerialMatchedList() {
		/** 增加序列化匹配的字段 **/
		List<Integer> list = new ArrayList<Integer>();
		return list;
	}
}
