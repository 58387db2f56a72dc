/*
 * Wraps a named thread around an optional MyTreadRun callback, passing the running thread to it
 * and logging the outcome.
 */
package com.fenvarel.util.timer;

import com.fenvarel.util.log.LogUtil;
import com.fenvarel.util.system.CommonUtil;

import java.io.Serializable;

import org.apache.log4j.Logger;

public final class MyThread extends Thread implements Serializable{

	private Logger logger = Logger.getLogger(getClass());
	
	/**
	 * serialVersionUID 自定义线程
	 */
	private static final long serialVersionUID = 1L;
	
	MyTreadRun mtri = null;
	
	public MyThread(String name){
		setName(CommonUtil.safeVar(name));
	}
	
	public MyThread(String name,MyTreadRun mtri){
		this(name);
		this.mtri = mtri;
	}
	
	@Override
	public void run() {
		try {
			// Without a callback only completion is logged; an Exception from MyRun skips that
			// message and logs the stack trace and an error instead.
			if(mtri != null){
				mtri.MyRun(this);
			}
			LogUtil.recordInfoToLog(logger,"线程[" + getName() + "]执行完毕");
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.recordErrorToLog(logger,"线程[" + getName() + "]执行出错");
		}
	}
}
