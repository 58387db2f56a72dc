/*
 * Holds the URL path segments for front-end pages (add, update, query, copy) and for back-end
 * actions (save, delete, grid and combo data, log clearing, export, copy, report). The class is a
 * GConst singleton whose deny list is empty and whose type list holds only the code 25.
 */
package com.fenvarel.util.frontpage;

import com.fenvarel.util.GConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 前台路径常量类 
 */
public class ProjectPathConstance implements GConst {

	private static final long serialVersionUID = 1L;
	
	/**禁止实例化*/
	private ProjectPathConstance () {
		
	}
	
	/**本类唯一实例对象*/
	private static ProjectPathConstance mythis = new ProjectPathConstance ();
	
	/**单例模式对上取得本类的唯一实例*/
	public static ProjectPathConstance getInstance () {
		// The single instance is created when the class loads, so this never returns null.
		return mythis;
	}
	
	/**
	 * 需要阻止序列化的无效属性名称集合,前台调试时使用
	 */
	@Override
	public List<Object> getSerialDenyList() {
		// An empty list means no constant values of this class are held back.
		List < Object > list = new ArrayList < Object > ();
		return list;
	}

	/**
	 * 需要阻止序列化的无效属性类型集合,前台调试时使用
	 */
	@Override
	public List<Integer> getSerialMatchedList() {
		List < Integer > list = new ArrayList < Integer > ();
		list.add( Integer.valueOf ( 25 ) );
		return list;
	}
	
	//前台路径,前台跳转
	public static final String Project_Add_Path = "/add";//新增
	public static final String Project_Update_Path = "/update";//修改
	public static final String Project_Query_Path = "/simplequery";//查询
	public static final String Project_Copy_Path = "/copy";//复制
	//前台访问
	public static final String Project_AddSave_Path = "/addsave";//新增保存
	public static final String Project_UpdateSave_Path = "/updatesave";//修改保存
	public static final String Project_Delete_Path = "/delete";//删除
	public static final String Project_ShowGrid_Path = "/showgrid";//展示表格
	public static final String Project_ShowCombo_Path = "/showcombo";//展示ComoBox
	public static final String Project_ClearLog_Page = "/clearlog";//删除日志
	public static final String Project_DoClearLog_Page = "/doclearlog";//删除日志后台处理
	/**
	 * These two segments use camel case while the others are lower case; they must be matched
	 * exactly as written.
	 */
	public static final String Project_DoExport_Page = "/doExport";//导出后台处理
	public static final String Project_DoCopy_Page = "/doCopy";//复制后台处理
	public static final String Project_Report_Path = "/report";//打印
	
}
