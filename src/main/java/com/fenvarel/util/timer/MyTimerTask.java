/*
 * Adapts a named TimerTask to a MyTimerTaskRun callback, keeping the Timer it runs on so the
 * callback can reach it through getTimer.
 */
package com.fenvarel.util.timer;

import com.fenvarel.util.log.LogUtil;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

public final class MyTimerTask extends TimerTask implements Serializable{

	Logger logger = Logger.getLogger(MyTimerTask.class);
	
	/** 定时器名称 **/
	String name = null;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * serialVersionUID 定时器
	 */
	private static final long serialVersionUID = 1L;
	
	/** 计时器 **/
	Timer timer = null;
	
	public Timer getTimer() {
		return timer;
	}

	public void setTimer(Timer timer) {
		this.timer = timer;
	}

	/** 自定义定时器任务执行 **/
	MyTimerTaskRun mttri = null;
	
	public MyTimerTask(String name,Timer startTimer){
		this.name = name;
		this.timer = startTimer;
	}
	
	public MyTimerTask(String name,Timer startTimer,MyTimerTaskRun mttri){
		this(name,startTimer);
		this.mttri = mttri;
	}
	
	@Override
	public void run() {
		try {
			// 定时器正常
			LogUtil.recordDebugToLog(logger,"定时器[" + getName() + "]执行完毕");
			// Catching here keeps an Exception from MyRun from leaving run, which would stop the
			// Timer's thread and cancel its later executions.
			try {
				if(mttri != null){
					mttri.MyRun(this);
				}
			} catch (Exception e) {
				LogUtil.recordErrorToLog(logger,"定时器[" + getName() + "]任务执行失败");
			}
		} catch (Exception e) {
			// The outer catch only covers failures from the logging calls around the task.
			LogUtil.recordErrorToLog(logger,"定时器[" + getName() + "]执行出错");
		}

	}

}
