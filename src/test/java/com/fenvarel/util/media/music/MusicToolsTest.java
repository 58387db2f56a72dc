/*
 * Writes a generated 16-bit mono WAV file and plays it with MusicTools.playSound. It then compares
 * the bytes that reach the sound output with the original samples, and checks the messages
 * returned for a blank or missing path.
 */
package com.fenvarel.util.media.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;

/**
 * 播放声音: stubs/asound.conf 代替声卡, 播放的内容写入 target/sound.raw
 */
public class MusicToolsTest {

	@Test
	public void playSoundSendsTheSamplesToTheDevice() throws Exception {
		byte[] samples = new byte[8000];
		for (int i = 0; i < samples.length / 2; i++) {
			// The samples ramp up by 37 per frame from -5000 and are stored little-endian, as the
			// false flag in the format requires; frame 0 is -5000, which gives the bytes 0x78 and
			// 0xEC.
			short s = (short) (i * 37 - 5000);
			samples[2 * i] = (byte) s;
			samples[2 * i + 1] = (byte) (s >> 8);
		}
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		File wav = File.createTempFile("sound", ".wav");
		wav.deleteOnExit();
		// The length is counted in frames, and each frame here is 2 bytes, so it is bytes divided
		// by 2.
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), format, samples.length / 2),
				AudioFileFormat.Type.WAVE, wav);
		File raw = new File("target/sound.raw");
		raw.delete();

		assertEquals("", MusicTools.playSound(wav.getPath()));

		// The output may still be growing after playSound returns, so the test polls up to 100
		// times at 100 ms, about 10 seconds, until the file reaches full size.
		for (int i = 0; i < 100 && raw.length() < samples.length; i++) {
			Thread.sleep(100);
		}
		assertArrayEquals(samples, Files.readAllBytes(raw.toPath()));
	}

	@Test
	public void playSoundAnswersWhyNot() {
		assertEquals("音频路径文件为空", MusicTools.playSound(" "));
		assertEquals("音频文件不存在,无法播放", MusicTools.playSound("target/no-such-sound.wav"));
	}
}
