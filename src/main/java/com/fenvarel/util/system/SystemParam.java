/*
 * Keeps mutable runtime settings as public static fields that any code may read or overwrite,
 * behind an eager singleton whose list methods fulfil the GConst contract.
 */
package com.fenvarel.util.system;

import com.fenvarel.util.GConst;
import com.fenvarel.util.web.WebParam;

import java.util.ArrayList;
import java.util.List;

public final class SystemParam implements GConst {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/** 允许获取的时间戳 **/
	public static String solidTimStamp = "";
	
	/** 不拦截的请求类名 **/
	public static List<String> NoInterceptedList = new ArrayList<String>();
	
	/** 首页 **/
	public static List<String> FrontPageList = new ArrayList<String>();

	/** 工程路径 **/
	public static String ProjectPath = "";
	
	/** 真实路径 **/
	protected static String ProjectRealPath = "";
	
	private SystemParam(){
		
	}
	
	private static SystemParam mythis = new SystemParam();
	
	public static SystemParam getInstance(){
		return mythis;
	}

	@Override
	public List<Object> getSerialDenyList() {
		/** 增加序列化禁止的字段 **/
		List<Object> list = new ArrayList<Object>();
		// Boxes the current value of WebParam.FileUploadMaxSize as a Long at call time, so a
		// changed upload limit shows up here; with the default it adds 1024.
		list.add(WebParam.FileUploadMaxSize);
		return list;
	}

	@Override
	public List<Integer> getSerialMatchedList() {
		/** 增加序列化匹配的字段 (public static) **/
		List<Integer> list = new ArrayList<Integer>();
		list.add(9);
		return list;
	}

}
