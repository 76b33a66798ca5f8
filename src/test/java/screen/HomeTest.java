/*
 * Checks the Home screen through the shared Harness game: that Splash loaded assets and screens,
 * and that clicking the play, sound, rate, more and privacy actors opens Play, flips sound, calls
 * playVideo and opens pages.
 */
package screen;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import org.junit.Before;
import org.junit.Test;

import belvalor.BelvaLor;
import belvalor.Harness;
import utils.Vars;

public class HomeTest {

    private BelvaLor game;

    @Before
    public void onHome() {
        game = Harness.start();
        // Home is set again before each test because an earlier test may have left another screen
        // current.
        game.setScreen(BelvaLor.homeScreen);
    }

    @Test
    public void splashLoadsEverythingAndEndsOnHome() {
        assertTrue(BelvaLor.homeScreen instanceof Home);
        assertTrue(BelvaLor.playScreen instanceof Play);
        assertNotNull(Vars.homeBackGround);
        assertNotNull(Vars.sound.getMusic("bgm"));
        assertNotNull(Vars.sound.getSound("sword"));
        assertNotNull(Vars.scorefnt);
        assertNotNull(Harness.stage().getRoot().findActor("play"));
    }

    @Test
    public void playOpensPlay() {
        Harness.click("play");
        assertSame(BelvaLor.playScreen, game.getScreen());
    }

    @Test
    public void soundButtonFlipsTheFlagAndTheSprite() {
        Image sound = Harness.stage().getRoot().findActor("sound");
        Harness.click(sound);
        assertFalse(Vars.is_sound);
        assertSame(Vars.soundof, ((SpriteDrawable) sound.getDrawable()).getSprite());
        Harness.click(sound);
        assertTrue(Vars.is_sound);
        assertSame(Vars.soundon, ((SpriteDrawable) sound.getDrawable()).getSprite());
    }

    @Test
    public void rateReachesPlayVideo() {
        Harness.click("rate");
        assertTrue(Harness.services.calls.contains("playVideo"));
    }

    @Test
    public void moreAndPrivacyOpenTheirPages() {
        // A known link is set, and only the last two opened URIs are compared, since other tests
        // add pages to the same shared list.
        Vars.deafultURL = "https://store.example/developer";
        Harness.click("more");
        Harness.click("privacy");
        assertEquals(Harness.openedUris.subList(Harness.openedUris.size() - 2, Harness.openedUris.size()),
                java.util.Arrays.asList(Vars.deafultURL, "http://privacy-policy.example/privacy-policy.html"));
    }
}
