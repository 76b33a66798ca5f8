/*
 * update() adds delta to the time and steps the frame index once for each whole frameDuration,
 * wrapping to 0, and getFrames() returns that frame's sprite; with 0.25-second frames, an update
 * of 0.3 shows frame 1 with 0.05 left.
 */
package utils;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Frames shown in a loop, each for frameDuration seconds.
 */
public class Animation {

	private final Sprite[] frames;
	private final float frameDuration;
	private float time;
	private int currentframe;

	public Animation(TextureRegion[] frames, float frameDuration) {
		this.frames = new Sprite[frames.length];
		for (int i = 0; i < frames.length; i++) {
			this.frames[i] = new Sprite(frames[i]);
		}
		this.frameDuration = frameDuration;
	}

	public void update(float delta) {
		time += delta;
		// A loop, so one long delta skips several frames; frameDuration must be positive or the
		// loop never ends.
		while (time >= frameDuration) {
			time -= frameDuration;
			currentframe = (currentframe + 1) % frames.length;
		}
	}

	public Sprite getFrames() {
		return frames[currentframe];
	}

	public int getCurrentframe() {
		return currentframe;
	}

	public void setCurrentframe(int currentframe) {
		this.currentframe = currentframe;
		time = 0;
	}
}
