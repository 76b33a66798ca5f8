/*
 * Thread that loops about 60 times a second around an empty synchronized block, sleeping for the
 * rest of each frame; stopThread clears the volatile flag, then retries join until the loop has
 * ended.
 */
package utils;

import com.badlogic.gdx.utils.TimeUtils;

public class GameThread extends Thread {

	public static boolean fire;
	private volatile boolean isRuning;
	private long startedTime, timeDifference, sleepTime;
	private static final float FRAMERATE = 60f;

	public GameThread() {
		super();
		setName("PhysicsSimulationThread");
	}

	@Override
	public void run() {
		isRuning = true;
		while (isRuning) {
			startedTime = TimeUtils.millis();
			synchronized (this) {
			}
			timeDifference = TimeUtils.millis() - startedTime;
			// 1000/60 is 16.67 ms and the cast truncates, so 2 ms of work gives a 14 ms sleep.
			sleepTime = (long) ((1000 / FRAMERATE) - timeDifference);
			if (sleepTime > 0) {
				try {
					sleep(sleepTime);
				} catch (InterruptedException e) {

				}
			}
		}
	}

	public void stopThread() {
		isRuning = false;
		boolean retry = true;
		while (retry) {
			try {
				join();
				retry = false;
			} catch (Exception e) {

			}
		}

	}
}
