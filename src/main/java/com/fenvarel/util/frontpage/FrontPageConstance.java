/*
 * Holds the string constants pages use for parameter names, JSON and easyui grid/tree keys,
 * download parameters, session separators and HTML or CSS snippets. The class is a GConst
 * singleton. Its two list methods name the constant values and the single type code that are held
 * back from serialization during front-end debugging.
 */
package com.fenvarel.util.frontpage;

import com.fenvarel.util.GConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面常量类
 */
public final class FrontPageConstance implements GConst {

	private static final long serialVersionUID = 1L;
	
	/**禁止实例化*/
	private FrontPageConstance () {
		
	}
	
	/**本类唯一实例对象*/
	private static FrontPageConstance mythis = new FrontPageConstance ();
	
	/**单例模式对上取得本类的唯一实例*/
	public static FrontPageConstance getInstance () {
		// The single instance is created when the class loads, so this never returns null.
		return mythis;
	}
	
	/**
	 * 需要阻止序列化的无效属性名称集合,前台调试时使用
	 */
	@Override
	public List<Object> getSerialDenyList() {
		// A new list is built on each call, so a caller changing it does not affect later calls.
		// It holds the HTML snippets plus the "$param$", "oid" and "isSave" names.
		List < Object > list = new ArrayList < Object > ();
		list.add ( FrontPageConstance.styleNoDisplay );
		list.add ( FrontPageConstance.styleNoVisable );
		list.add ( FrontPageConstance.styleNoWritable );
		list.add ( FrontPageConstance.defaultDivClear );
		list.add ( NameSqlparam );
		list.add ( NameOID );
		list.add ( NameIsSave );
		return list;
	}

	/**
	 * 需要阻止序列化的无效属性类型集合,前台调试时使用
	 */
	@Override
	public List<Integer> getSerialMatchedList() {
		List < Integer > list = new ArrayList < Integer > ();
		// Holds only the code 25, the same list that ProjectPathConstance returns.
		list.add( Integer.valueOf ( 25 ) );
		return list;
	}
	
	//与控制层单例模式有关
	public static final String NameMessage = "message";//返回信息名称
	public static final String NameParam = "param";//参数名称
	public static final String NameDatabaseID = "databaseID";//在数据库中有记录的ID号
	
	//与JSP页面有关的表单名称
	public static final String NameID = "id";
	public static final String NameText = "text";//树节点text或combobox文本项
	public static final String NameTitle = "title";
	public static final String NameName = "name";
	public static final String NameValue = "value";
	public static final String NameType = "type";
	public static final String NameOID = "oid";
	public static final String NameIsSave = "isSave";
	public static final String NameRate = "rate";//处理线网率
	public static final String NameSymbol = "symbol";//与特殊符号有关的成员
	public static final String NameShowCombo = "showCombo";//标志是不是要打印出Combobox
	
	//树节点,父亲节点名称
	public static final String NameChildren = "children";
	
	//easyui创建GRID时的参数
	public static final String NameRows = "rows";
	public static final String NamePage = "page";
	public static final String NameTotal = "total";
	/**
	 * The grid's order-by column travels as "curorderby", separate from the "order" and "sort"
	 * keys.
	 */
	public static final String NameOrderBy = "curorderby";
	public static final String NameOrder = "order";
	public static final String NameSort = "sort";
	
	//临时参数
	public static final String NameRoot = "root";
	public static final String NameAttributes = "attributes";
	public static final String NameAttr = "attr";
	public static final String NameError = "error";
	public static final String NameUrl = "url";
	public static final String NameTarget = "target";
	public static final String NameData = "data";
	public static final String NameNode = "node";
	public static final String NameIsleaf = "isLeaf";
	public static final String NameRenderto = "renderTo";
	public static final String NamePID = "pid";
	public static final String NameRef = "ref";
	public static final String NameHref = "href";
	
	public static final String NameSuccess = "success";
	public static final String NameStatus = "status";
	public static final String NameFailure = "failure";
	
	//用于后台文件下载的参数名
	public static final String NameDownloadname = "filename";
	public static final String NameDownloadtype = "filetype";
	
	/**
	 * Joins several values kept under one session attribute, so a value that itself contains "@$$"
	 * cannot be split apart correctly.
	 */
	public static final String CommonSessionValueSep = "@$$";//保存在session中的多值参数,默认分隔符
	/**
	 * The element id of the loading overlay on the main page.
	 */
	public static final String CommonPageLoadingMaskID = "index_div_pageLoading";//主页的loading界面
	
	public static final String AddOrUpdateObjName = "AddOrUpdateObjName";
	
	//通用HTML代码封装
	public static final String defaultDivClear = "<div class = \"clearer\"></div>";
	public static final String styleNoVisable = "visibility : hidden;";
	public static final String styleNoWritable = "readonly=\"readonly\"";
	public static final String styleNoDisplay = "display : none;";
	
	//通用显示字符串
	public static final String ValueHowToUpdate = "双击条目即可查看或编辑";
	/**
	 * "$param$" is also in the deny list.
	 */
	public static final String NameSqlparam = "$param$";
	public static final String NameCombobox = "combobox";//理论上前台自动生成的directCombobox会以combobox开头
	public static final String NameCombotree = "combotree";//理论上前台自动生成的treeCombobox会以combotree开头
	public static final String NameIndexname = "indexName";//索引名称
	public static final String NameQueryparam = "queryparam";//查询参数前缀
}
