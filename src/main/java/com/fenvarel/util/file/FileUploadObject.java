/*
 * Carries the outcome of an upload: a success flag, an error message, and one map that merges
 * form-field values and saved file paths, keyed by field name. Its setters are private, so the
 * values are fixed by the constructor.
 */
package com.fenvarel.util.file;

import com.fenvarel.util.system.CommonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件上传反馈封装类 
 */
public class FileUploadObject {

	/**
	 * 是否上传成功
	 */
	private boolean isSuccess = true;

	/**
	 * 反馈的错误信息
	 */
	private String eMessage = "";

	/**
	 * 系统中实际使用的Map数组数据,类似{ fieldName1 : fieldValue1 , fieldName2 : fieldValue2 , fileName1 : file1}
	 */
	private Map < String , String > maps = new HashMap < String , String > ();
	
	/**初始化参数*/
	public FileUploadObject ( boolean isSuccess , String eMessage , Map < String , String > maps ) {
		setSuccess(isSuccess);
		setEMessage(eMessage);
		setMaps(maps);
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	private void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getEMessage() {
		return eMessage;
	}

	/**
	 * A message that is blank after safeVar leaves the default empty string.
	 */
	private void setEMessage(String eMessage) {
		if ( ! CommonUtil.isEmptyStr ( CommonUtil.safeVar ( eMessage ) ))
			this.eMessage = eMessage;
	}

	public Map<String, String> getMaps() {
		return maps;
	}

	/**
	 * A null map keeps the initial empty HashMap, so getMaps never returns null.
	 */
	private void setMaps(Map<String, String> maps) {
		if ( maps != null )
			this.maps = maps;
	}
	
	
	
}
