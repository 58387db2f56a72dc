package com.fenvarel.util.timer;

public interface MyTimerTaskRun {

	/**
	 * 描述 自定义线程运行
	 * 参数 @param mytmtask
	 */
	void MyRun(MyTimerTask mytmtask);
}
