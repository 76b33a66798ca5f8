/*
 * Static holder for the game's shared assets and UI actors. init measures the display and builds
 * the cameras, and load_Graphics_n_sounds loads textures, sounds and the score font, and builds
 * the layered scrolling background group, the progress bar and the sprite animations.
 * updateAnimations is then called each frame to step the coin, blood, enemy and hero animations
 * and push their current frames into the drawables that screens display. The loader helpers take
 * textures and fonts either from the asset manager or straight from internal files, always with
 * linear filtering. Most fields are null until the load method has run.
 */
package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import java.util.HashMap;
import java.util.Random;

public abstract class Vars {
	public static String deafultURL;
	public static Sprite soundon, soundof;
	public static SpriteDrawable charDrwable, enemyDrwable, coinDrwable, bloodanimationdrwable,
			layerBackDrwable, layerFrontDrwable;
	public static Group group, progressbarGroup;
	public static BitmapFont scorefnt;
	public static Label scoreLabel, coinlabel;
	public static float aspect_ratio, width, height;
	public static AssetManager assets;
	public static Random random;

	public static boolean is_sound = true;
	public static String rateUrl;

	public static void init() {
		// Sets random and the display size before the cameras are built; changeBg relies on the
		// random created here.
		measureDisplay();
		Cam.init();

	}

	private static void measureDisplay() {
		random = new Random();
		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();
		// A 480x800 display, for example, gives 480 / 800 = 0.6.
		aspect_ratio = width / height;
	}

	// ///////////////////////////// Textures /////////////////////////////

	public static Sprite[] mainBg, waterbg;
	public static Texture gameoverBackGround, homeBackGround, retryBtn, homeBtn, leaderboardbtn,
			playBtn, rateBtn, privacybtn, morebtn;
	public static Animation coinanimation, bloodanimation;
	public static Image progressbarKnob;
	public static Image help;

	/**
	 * Must run with a GL context available, since textures are created directly from files here.
	 */
	public static void load_Graphics_n_sounds() {
		load_Textures();
		loadanimation();
		load_sound();
		load_font();
	}

	private static void load_sound() {
		// The music loops at 0.65 volume, and each effect is registered under a short key such as
		// "sword" for later lookup.
		sound = new SoundContent();
		sound.loadMusic("sound/bgm.ogg", "bgm");
		sound.getMusic("bgm").setLooping(true);
		sound.getMusic("bgm").setVolume(0.65f);
		sound.loadSound("sound/enemy-kill.ogg", "enemykill");
		sound.loadSound("sound/loose.ogg", "loose");
		sound.loadSound("sound/hero-kill.ogg", "herokill");
		sound.loadSound("sound/sword.ogg", "sword");
	}

	private static void load_font() {
		scorefnt = getFont("font/coinfont.fnt", false);
		Label.LabelStyle ls = new Label.LabelStyle();
		ls.font = scorefnt;
		coinlabel = new Label("0", ls);
		// Both labels share one style, start at "0" and are placed in the 480x800 world used by
		// twoDCam.
		coinlabel.setPosition(118, 653);
		scoreLabel = new Label("0", ls);
		scoreLabel.setPosition(340, 653);
	}

	private static void load_Textures() {

		help = getImage(getTexture("help.png", false), 0, 0, 480, 800, "help");

		homeBackGround = getTexture("mainpage/mainbg.jpg", false);
		morebtn = getTexture("mainpage/more.png", false);
		playBtn = getTexture("mainpage/play.png", false);
		rateBtn = getTexture("mainpage/rate.png", false);
		privacybtn = getTexture("mainpage/privacy.png", false);

		gameoverBackGround = getTexture("gameover/gameover.jpg", false);
		homeBtn = getTexture("gameover/home.png", false);
		leaderboardbtn = getTexture("gameover/leader.png", false);
		retryBtn = getTexture("gameover/retry.png", false);

		// ////////////// Sound ////////////////
		soundon = getSprite("mainpage/soundon.png", false);
		soundof = getSprite("mainpage/soundof.png", false);

		// File numbers are the index plus one, giving bg1..bg4 and water1..water2.
		mainBg = new Sprite[4];
		waterbg = new Sprite[2];
		for (int i = 0; i < 4; i++) {
			mainBg[i] = getSprite("play/bg/bg" + (i + 1) + ".png", false);

		}

		for (int i = 0; i < 2; i++) {
			waterbg[i] = getSprite("play/bg/water" + (i + 1) + ".png", false);
			// Mirrored repeat lets the U range run outside 0..1 as the scroller below shifts it,
			// instead of clamping at the edge.
			waterbg[i].getTexture().setWrap(Texture.TextureWrap.MirroredRepeat, Texture.TextureWrap.MirroredRepeat);
		}
		group = new Group();
		group.setBounds(0, 0, 480, 800);
		layerBackDrwable = new SpriteDrawable(waterbg[1]);
		layerFrontDrwable = new SpriteDrawable(mainBg[0]);
		group.addActor(getImage(getTexture("play/bg/back.png", false), 0, 0, 480, 800, "bg"));
		Image backImage = new Image(layerBackDrwable);
		backImage.setBounds(0, 0, 480, 800);
		// Actor order sets draw order: the solid back.png first, then the water layer at 15%
		// opacity, then the front layer.
		backImage.addAction(Actions.alpha(0.15f));
		group.addActor(backImage);

		Image frontImage = new Image(layerFrontDrwable);
		frontImage.setBounds(0, 0, 480, 800);
		group.addActor(frontImage);

		// Each time the group acts, scrollTime grows by 0.001 regardless of delta, wraps to 0 past
		// 1, and sets U to [scrollTime-1, scrollTime]. For example, at 0.3 it samples -0.7..0.3,
		// one texture width, so the water scrolls a full width every 1000 steps. It reads the
		// drawable's current sprite, so this still works after changeBg swaps it.
		group.addAction(Actions.forever(new RunnableAction() {

			@Override
			public void run() {
				scrollTime += 0.001f;
				if (scrollTime > 1) {
					scrollTime = 0;
				}
				layerBackDrwable.getSprite().setU(scrollTime - 1);
				layerBackDrwable.getSprite().setU2(scrollTime);
			}
		}));

		progressbarGroup = new Group();
		// The bar is centred with (480 - 325) / 2 = 77.5. The knob starts at width 0 and reaches
		// 304 when full.
		progressbarGroup.setBounds(77.5f, 700, 325, 36);
		progressbarGroup.addActor(getImage(getTexture("play/bar.png", false), 0, 0, 325, 36,
				"name"));
		progressbarKnob = getImage(getTexture("play/knob.png", false), 9.5f, 16, 304, 12, "name");
		progressbarKnob.setWidth(0);
		progressbarGroup.addActor(progressbarKnob);

		// Only the first row of 30x30 regions from the coin sheet is used.
		coinanimation = new Animation(TextureRegion.split(getTexture("play/coin.png", false), 30,
				30)[0], 1 / 10f);
		coinDrwable = new SpriteDrawable(coinanimation.getFrames());

		// Hero animations are keyed 1..4, matching hero1..hero4.png, each built from the first row
		// of 150x150 cells; the drawable starts on hero 1.
		charanimation = new HashMap<Integer, Animation>();
		for (byte bytecount = 0; bytecount < 4; bytecount++) {
			charanimation.put(
					bytecount + 1,
					new Animation(TextureRegion.split(
							getTexture("char/hero" + (bytecount + 1) + ".png", false), 150, 150)[0], 1 / 6f));
		}
		charDrwable = new SpriteDrawable(charanimation.get(1).getFrames());

		enemyanimation = new HashMap<Integer, Animation>();
		enemyanimationdrwable = new HashMap<Integer, SpriteDrawable>();
		for (byte bytecount = 0; bytecount < 4; bytecount++) {
			enemyanimation.put(
					bytecount + 1,
					new Animation(TextureRegion.split(
							getTexture("char/zombi" + (bytecount + 1) + ".png", false), 150, 150)[0],
							1 / 6f));
			// Each enemy type gets its own drawable, keyed like the animation map, so its frames
			// can be swapped independently.
			enemyanimationdrwable.put(bytecount + 1,
					new SpriteDrawable(enemyanimation.get(bytecount + 1).getFrames()));
		}

		bloodanimation = new Animation(TextureRegion.split(getTexture("play/blood.png", false),
				150, 150)[0], 0.25f);
		bloodanimationdrwable = new SpriteDrawable(bloodanimation.getFrames());

	}

	public static void updateAnimations(float delta) {
		// All animation fields here start null, so load_Graphics_n_sounds must have run before
		// this is called.
		coinanimation.update(delta);
		coinDrwable.setSprite(coinanimation.getFrames());
		bloodanimation.update(delta);
		bloodanimationdrwable.setSprite(bloodanimation.getFrames());
		for (byte bytecount = 0; bytecount < 4; bytecount++) {
			enemyanimation.get(bytecount + 1).update(delta);
			enemyanimationdrwable.get(bytecount + 1).setSprite(
					enemyanimation.get(bytecount + 1).getFrames());
		}
		// 100 marks the hero as idle: every hero animation is reset to frame 0 and hero 1's frame
		// is shown.
		if (swapDirection == 100) {
			for (byte bytecount = 0; bytecount < 4; bytecount++) {
				charanimation.get(bytecount + 1).setCurrentframe(0);

			}
			charDrwable.setSprite(charanimation.get(1).getFrames());
		} else {
			// Any other value must be a key 1..4. That hero plays until its current frame reaches
			// 2, then reverts to idle without drawing frame 2. For example, after swapDirection =
			// 3 the animation steps 0 to 1 to 2, and the following call switches back to hero 1 at
			// frame 0.
			if (charanimation.get(swapDirection).getCurrentframe() == 2) {
				swapDirection = 100;
			} else {
				charanimation.get(swapDirection).update(delta);
				charDrwable.setSprite(charanimation.get(swapDirection).getFrames());
			}
		}
	}

	public static void updateLoadingAnimation(float delta) {
	}

	public static void changeBg() {
		// nextInt(4) yields only 0..3, so the default branch is never reached. Cases 0-2 pair
		// water2 with bg1..bg3, and case 3 pairs water1 with bg4; the background images show the
		// change because they hold these drawables.
		switch (random.nextInt(4)) {
		case 0:
			layerBackDrwable.setSprite(waterbg[1]);
			layerFrontDrwable.setSprite(mainBg[0]);
			break;

		case 1:
			layerBackDrwable.setSprite(waterbg[1]);
			layerFrontDrwable.setSprite(mainBg[1]);
			break;

		case 2:
			layerBackDrwable.setSprite(waterbg[1]);
			layerFrontDrwable.setSprite(mainBg[2]);
			break;

		case 3:
			layerBackDrwable.setSprite(waterbg[0]);
			layerFrontDrwable.setSprite(mainBg[3]);
			break;
		default:
			assert false;
			break;
		}
	}

	/* gamelogic variables */
	private static float scrollTime = 0;

	public static HashMap<Integer, Animation> charanimation;
	public static HashMap<Integer, Animation> enemyanimation;
	public static HashMap<Integer, SpriteDrawable> enemyanimationdrwable;

	/**
	 * 100 means no hero animation is playing; see updateAnimations.
	 */
	public static int swapDirection = 100;
	public static SoundContent sound;
	public static int highScore;


	private static void loadanimation() {

	}

	// //////////////// loading stuff //////////////
	public static Texture getTexture(String path, boolean isFromAssetManager) {
		// From the asset manager, assets must be set and the path already loaded. Otherwise a new
		// texture is created on each call, so repeated paths give separate textures.
		Texture texture;
		if (isFromAssetManager) {
			texture = assets.get(path, Texture.class);
		} else {
			texture = new Texture(Gdx.files.internal(path));
		}
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}

	public static Sprite getSprite(String path, boolean isFromAssetManager) {
		Texture texture;
		if (isFromAssetManager) {
			texture = assets.get(path, Texture.class);
		} else {
			texture = new Texture(Gdx.files.internal(path));
		}
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return new Sprite(texture);
	}

	public static Image getImage(Texture texture, float x, float y, float width, float height,
			String name) {
		Image image = new Image(texture);
		image.setBounds(x, y, width, height);
		// The origin is set at the centre so that scale and rotation actions pivot around the
		// middle.
		image.setOrigin(width / 2, height / 2);
		image.setName(name);
		return image;
	}

	public static BitmapFont getFont(String path, boolean isFromAssetsManager) {
		BitmapFont font;
		if (isFromAssetsManager) {
			font = assets.get(path, BitmapFont.class);
		} else {
			font = new BitmapFont(Gdx.files.internal(path));
		}
		// Only the font's first page texture gets linear filtering.
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return font;
	}

	/**
	 * Unlike the texture overload, this one sets no actor name.
	 */
	public static Image getImage(SpriteDrawable spd, float x, float y, float width, float height) {
		Image image = new Image(spd);
		image.setBounds(x, y, width, height);
		image.setOrigin(width / 2, height / 2);
		return image;
	}

	// /////// game logic ///////
	public static void setKnobProgress(float width) {
		// The width is in world units, from 0 for an empty bar to 304 for a full one.
		progressbarKnob.setWidth(width);
	}
}
