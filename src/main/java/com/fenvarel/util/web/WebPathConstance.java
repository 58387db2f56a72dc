/*
 * Lists the request paths for the login, logout, timeout, index, welcome, iframe, admin and file
 * transfer pages as constants, each beginning with "/". They are exposed through an eagerly
 * created singleton.
 */
package com.fenvarel.util.web;

import com.fenvarel.util.GConst;

import java.util.ArrayList;
import java.util.List;

public final class WebPathConstance implements GConst {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/** 系统默认上传路径 **/
	public static final String Default_Upload_path = "/FileForDownLoad";

	/** 默认嵌套框架路径 **/
	public static final String Default_Iframe_Path = "/iframe";

	/** 系统登录界面 **/
	public static final String Front_Login_Page = "/login";

	/** 系统登录验证 **/
	public static final String Front_Login_Validate = "/loginValidate";

	/** 系统默认门户界面 **/
	public static final String Front_Index_Page = "/index";
	
	/** 系统默认欢迎界面 **/
	public static final String Front_Welcome_Page = "/welcome";

	/** 系统登出 **/
	public static final String Front_Logout_Path = "/logout";

	/** 超时路径 **/
	public static final String Front_Timeout_Path = "/timeout";

	/** 公用模块路径 **/
	public static final String System_Common_Path = "/admin";

	/** 文件下载路径 **/
	public static final String System_DownLoad_Path = "/FileDownLoad";

	/**
	 * Static initialisation runs before getInstance can be called, so declaring the instance ahead
	 * of the constructor still yields a non-null singleton.
	 */
	private static WebPathConstance mythis = new WebPathConstance();

	private WebPathConstance() {
	}

	public static WebPathConstance getInstance() {
		return mythis;
	}

	/**
	 * Both list methods return a new, empty list on every call.
	 */
	@Override
	public List<Object> getSerialDenyList() {
		/** 增加序列化禁止的字段 **/
		List<Object> list = new ArrayList<Object>();
		return list;
	}

	@Override
	public List<Integer> getSerialMatchedList() {
		/** 增加序列化匹配的字段 **/
		List<Integer> list = new ArrayList<Integer>();
		return list;
	}
}
