package belvalor;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;

import screen.Splash;
import test.TestScreen;
import utils.Vars;

public class BelvaLor extends Game {

    public static ActionResolver googleservice;
    public static Screen homeScreen, playScreen;
    // Base address of the game's web service; the stand-in in stubs/ listens here.
    public static String url = "http://localhost:8080";
    // Set by the desktop start's argument "test": opens TestScreen in place of the Splash.
    public static boolean testScreen;

    public BelvaLor(ActionResolver actionResolver) {
        googleservice = actionResolver;
    }

    @Override
    public void create() {
        Vars.init();
        setScreen(testScreen ? new TestScreen() : new Splash());
    }

    private static Preferences prefs() {
        return Gdx.app.getPreferences("stickmansmash");
    }

    public static int getHighScore() {
        return prefs().getInteger("highscore", 0);
    }

    public static void setHighScore(int score) {
        prefs().putInteger("highscore", score).flush();
    }
}
