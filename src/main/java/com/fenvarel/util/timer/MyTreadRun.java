package com.fenvarel.util.timer;

public interface MyTreadRun {

	/**
	 * 描述 自定义线程运行
	 * 参数 @param mtask
	 */
	void MyRun(MyThread mtask);
}
