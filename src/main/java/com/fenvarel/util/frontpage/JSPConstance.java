package com.fenvarel.util.frontpage;

/**
 * 前端JSP常量封装类
 *
 */
public final class JSPConstance {
	
	//禁止实例化
	private JSPConstance () {}
	
	//JSP参数传递
	public static final String title = "title";

}
