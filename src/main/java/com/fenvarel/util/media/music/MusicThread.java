/*
 * When run, plays one audio file on the calling thread. It opens the file with Java Sound, streams
 * its bytes into a source line opened in the file's own format, and waits for playback to finish.
 * Any failure is logged instead of thrown, and the line and stream are both closed afterwards.
 */
package com.fenvarel.util.media.music;

import com.fenvarel.util.log.LogUtil;

import java.io.File;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

/**
 * 播放音频文件的线程
 * 
 */
public class MusicThread implements Runnable {
	private String path;

	public MusicThread(String path) {
		this.path = path;
	}

	@Override
	public void run() {
		AudioInputStream stream = null;
		SourceDataLine line = null;

		try {
			stream = AudioSystem.getAudioInputStream(new File(path));
			AudioFormat format = stream.getFormat();
			line = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class, format));
			line.open(format);
			line.start();

			// The buffer holds 4096 whole frames, so every write ends on a frame boundary; for
			// example, 16-bit mono audio gives 8192 bytes.
			byte[] buffer = new byte[4096 * format.getFrameSize()];
			int len = 0;
			while ((len = stream.read(buffer, 0, buffer.length)) != -1) {
				line.write(buffer, 0, len);
			}
			// drain blocks until the queued audio has played; closing the line without it would
			// cut off the tail of the sound.
			line.drain();
		} catch (Exception e) {
			LogUtil.recordErrorToLog(MusicThread.class, e);
		} finally {
			try {
				if (line != null)
					line.close();
				if (stream != null)
					stream.close();
			} catch (Exception e) {
				LogUtil.recordErrorToLog(MusicThread.class, e);
			}
		}
	}
}
