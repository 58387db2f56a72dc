package com.fenvarel.util.system;

import com.fenvarel.util.cache.ConfCache;

import net.sf.json.JSONObject;

public final class SystemUtil {

	/** 初始密码 **/
	public static final String initpwd = "0000";
	
	private SystemUtil(){
		
	}

	/**
	 * 描述 设置真实项目路径
	 * 参数 @param projectRealPath
	 */
	public static void setProjectRealPath(String projectRealPath) {
		SystemParam.ProjectRealPath = CommonUtil.safeVar(projectRealPath);
	}

	/**
	 * 描述 获取公司信息
	 * 参数 @return
	 */
	public static JSONObject getCompanyInfo(){
		String filename = "common_Company";
		JSONObject object = new JSONObject();
		try {
			object = JSONObject.fromObject(ConfCache.getResouorceMap(filename));
		} catch (Exception e) {
			
		}
		return object;
	}

	/**
	 * 描述 如果值为null或者空串  返回false
	 * 参数 @param val
	 * 参数 @return
	 */
	public static boolean isValueValid(String val) {
		return !CommonUtil.isEmptyStr(val);
	}
	
	/**
	 * 描述 安全路径
	 * 参数 @return
	 */
	public static String getSafePath(){
		return SystemPath.SAFEPATH;
	}
	
	/**
	 * 描述 系统环境路径
	 * 参数 @return
	 */
	public static String getLibPath(){
		
		// 是否是64位系统
		boolean is64 = CommonUtil.isSystem64();
		
		// 是否是windows系统
		boolean iswin = CommonUtil.isSystemWindows();
		
		// 当前路径
		String currentDir = CommonUtil.getPhysicsPath(null) + SystemUtil.getSafePath();
		
		// 动态库访问的文件夹
		String libFolder = SystemConstance.FilePathSep + "dll" + SystemConstance.FilePathSep + (iswin ? "windows" : "linux") + SystemConstance.FilePathSep + (is64 ? 64 : 32) + SystemConstance.FilePathSep;
		
		return currentDir + libFolder; 
	}
}
