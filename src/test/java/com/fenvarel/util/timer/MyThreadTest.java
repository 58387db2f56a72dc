/*
 * Runs MyThread and MyTimerTask with lambda callbacks and checks that each callback receives its
 * own object. The thread's name is trimmed and becomes the running thread's name, and the task
 * exposes its timer so the callback can cancel it.
 */
package com.fenvarel.util.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MyThreadTest {

	@Test
	public void threadAndTimerTaskRunTheirCallbacks() throws Exception {
		String[] seen = new String[2];
		MyThread thread = new MyThread(" worker ", t -> seen[0] = t.getName() + "@" + Thread.currentThread().getName());
		thread.start();
		thread.join(5000);
		assertEquals("worker@worker", seen[0]);

		Timer timer = new Timer(true);
		CountDownLatch ran = new CountDownLatch(1);
		MyTimerTask task = new MyTimerTask("tick", timer, t -> {
			seen[1] = t.getName();
			t.getTimer().cancel();
			ran.countDown();
		});
		timer.schedule(task, 10);
		// The latch lets the test wait on the timer thread instead of sleeping.
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		assertEquals("tick", seen[1]);
	}
}
