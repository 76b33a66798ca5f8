package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

/**
 * Music and sounds loaded from internal files, looked up by the keys they were loaded under.
 */
public class SoundContent {

	private final HashMap<String, Music> music = new HashMap<String, Music>();
	private final HashMap<String, Sound> sounds = new HashMap<String, Sound>();

	public void loadMusic(String path, String key) {
		music.put(key, Gdx.audio.newMusic(Gdx.files.internal(path)));
	}

	public void loadSound(String path, String key) {
		sounds.put(key, Gdx.audio.newSound(Gdx.files.internal(path)));
	}

	public Music getMusic(String key) {
		return music.get(key);
	}

	public Sound getSound(String key) {
		return sounds.get(key);
	}
}
