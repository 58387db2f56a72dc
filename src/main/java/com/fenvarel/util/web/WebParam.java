/*
 * Holds mutable web settings as public static fields, with defaults of an empty path and an upload
 * limit of 1024, behind an eager singleton.
 */
package com.fenvarel.util.web;

import com.fenvarel.util.GConst;

import java.util.ArrayList;
import java.util.List;

public final class WebParam implements GConst {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	// 默认路径
	public static String defSpringVPath = "";
	
	// 文件上传的最大值
	public static long FileUploadMaxSize = 1024;
	
	private WebParam(){
		
	}
	
	private static WebParam mythis = new WebParam();
	
	public static WebParam getInstance(){
		return mythis;
	}

	@Override
	public List<Object> getSerialDenyList() {
		/** 增加序列化禁止的字段 **/
		List<Object> list = new ArrayList<Object>();
		return list;
	}

	/**
	 * Returns a new list holding only 9, the same content as SystemParam's.
	 */
	@Override
	public List<Integer> getSerialMatchedList() {
		/** 增加序列化匹配的字段 (public static) **/
		List<Integer> list = new ArrayList<Integer>();
		list.add(9);
		return list;
	}

}
