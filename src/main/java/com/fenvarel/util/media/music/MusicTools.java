/*
 * Plays an audio file by handing a MusicThread for it to a shared pool of ten threads. It returns
 * an empty string once the task is submitted, or a message if the path is empty, the file is
 * missing or an exception occurs first.
 */
package com.fenvarel.util.media.music;

import com.fenvarel.util.system.CommonUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 播放音频的实用类
 * 
 */
public class MusicTools {
	private MusicTools() {
	}
	
	private static final String Path_Not_Valid = "音频路径文件为空";
	private static final String File_Not_Found = "音频文件不存在,无法播放";
	private static final String Play_Exception = "播放文件出错:";
	
	/**
	 * Shared by all calls; at most ten tasks run at once and further tasks wait in the pool's
	 * queue.
	 */
	private static ExecutorService pool = Executors.newFixedThreadPool(10);

	/**
	 * 在线程池中异步播放音频文件,出错时返回错误信息,否则返回空串
	 * 
	 * @param path
	 * @return
	 */
	public static String playSound(String path) {
		String retv = "";

		try {
			String _path = CommonUtil.safeVar(path);

			if (!CommonUtil.isEmptyStr(_path)) {
				File file = new File(_path);

				if (file.exists()) {
					pool.execute(new MusicThread(file.getAbsolutePath()));					
				} else {
					retv = File_Not_Found;
				}
			} else {
				retv = Path_Not_Valid;
			}
		} catch (Exception e) {
			// Only errors raised during the checks or submission reach here; errors inside the
			// pooled task are not returned.
			retv = Play_Exception + e.getMessage();
		}
		return retv;
	}

	public static void main(String[] args) {
		playSound("d://AlarmSound.wav");
	}
}
