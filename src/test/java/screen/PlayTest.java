/*
 * Drives the Play screen through Harness: each test resets Play, puts the help image back and
 * makes Play current, then taps, swipes and renders frames, while the helpers find the first enemy
 * by its drawable, read its kind and swipe toward it. The tests cover strike reach with its score,
 * coin and bar, being reached and the high score, the Back key, the GameOver buttons, and what a
 * full coin count or bar does to the enemies.
 */
package screen;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Before;
import org.junit.Test;

import belvalor.BelvaLor;
import belvalor.Harness;
import utils.Vars;

public class PlayTest {

    private BelvaLor game;
    private Play play;

    @Before
    public void onPlay() {
        game = Harness.start();
        play = (Play) BelvaLor.playScreen;
        play.reset();
        // The help image must have a parent for a tap to start enemies, and an earlier test's tap
        // may have removed it.
        play.stage.addActor(Vars.help);
        game.setScreen(play);
    }

    /** The first enemy on the stage, or null. */
    private Image enemy() {
        for (Actor actor : play.stage.getActors()) {
            if (actor instanceof Image && Vars.enemyanimationdrwable.containsValue(((Image) actor).getDrawable())) {
                return (Image) actor;
            }
        }
        return null;
    }

    private int kind(Image enemy) {
        return (Integer) enemy.getUserObject();
    }

    private float distance(Image enemy) {
        // Measured between lower-left corners, not between centres as EnemyHandler measures, so
        // the numbers differ from its REACH.
        return (float) Math.hypot(enemy.getX() - play.character.getX(), enemy.getY() - play.character.getY());
    }

    private void swipeAt(int kind) {
        // Rows follow kinds 1 to 4; screen y grows downward, so UP, kind 3, swipes (0, -100).
        int[][] moves = {{-100, 0}, {100, 0}, {0, -100}, {0, 100}};
        Harness.swipe(moves[kind - 1][0], moves[kind - 1][1]);
    }

    private Image startEnemies() {
        // A swipe of zero is a tap, which removes help and calls produce(); the first enemy then
        // comes after about 1.5 seconds of 0.1-second frames.
        Harness.swipe(0, 0);
        while (enemy() == null) play.render(0.1f);
        return enemy();
    }

    @Test
    public void tapOnHelpRemovesItAndStartsEnemies() {
        // the back layer scrolls its U window below 0, so each water texture must repeat
        for (Sprite water : Vars.waterbg) assertEquals(TextureWrap.MirroredRepeat, water.getTexture().getUWrap());
        assertTrue(Vars.help.hasParent());
        assertNotNull(startEnemies());
        assertFalse(Vars.help.hasParent());
    }

    @Test
    public void flingKillsOnlyAnEnemyInReach() {
        Image enemy = startEnemies();
        // Right after spawning the enemy is still outside reach, so this strike kills nothing.
        swipeAt(kind(enemy));
        assertTrue(enemy.hasParent());
        assertEquals(0, play.score);
        while (distance(enemy) > 140) play.render(0.05f);
        swipeAt(kind(enemy));
        assertFalse(enemy.hasParent());
        assertEquals(kind(enemy), Vars.swapDirection);
        // Ten 0.1-second frames cover the coin's half-second flight, after which the coin count
        // rises.
        for (int i = 0; i < 10; i++) play.render(0.1f);
        assertEquals(3, play.score);
        assertEquals(1, play.coin);
        assertEquals(2.5f, play.knobvalue, 0f);
    }

    @Test
    public void beingReachedEndsOnGameOverAndKeepsTheBest() {
        BelvaLor.setHighScore(5);
        startEnemies();
        play.score = 9;
        while (!(game.getScreen() instanceof GameOver)) play.render(0.1f);
        assertTrue(Harness.services.calls.contains("submitScore 9"));
        assertEquals(9, BelvaLor.getHighScore());
        assertEquals(0, play.score);
        play.score = 3;
        // A second GameOver with a lower score leaves the best at 9.
        new GameOver(play);
        assertEquals(9, BelvaLor.getHighScore());
    }

    @Test
    public void backResetsAndGoesHome() {
        play.score = 6;
        Harness.input().keyDown(Input.Keys.BACK);
        assertSame(BelvaLor.homeScreen, game.getScreen());
        assertEquals(0, play.score);
    }

    @Test
    public void gameOverButtons() {
        int deleted = Harness.deletedPrograms;
        game.setScreen(new GameOver(play));
        Harness.click("retry");
        assertSame(play, game.getScreen());
        game.setScreen(new GameOver(play));
        Harness.click("home");
        assertSame(BelvaLor.homeScreen, game.getScreen());
        game.setScreen(new GameOver(play));
        Harness.click("leader");
        assertTrue(Harness.services.calls.contains("showScores"));
        Harness.services.interstitial = true;
        // With hideInterstitial() answering true, Back stays on GameOver; with false it goes Home.
        Harness.stage().keyDown(Input.Keys.BACK);
        assertTrue(game.getScreen() instanceof GameOver);
        Harness.services.interstitial = false;
        Harness.stage().keyDown(Input.Keys.BACK);
        assertSame(BelvaLor.homeScreen, game.getScreen());
        // each GameOver left by retry, home or Back releases its stage's batch and shader
        assertEquals(deleted + 3, Harness.deletedPrograms);
    }

    @Test
    public void twentyCoinsAndAFullBarRestartTheEnemies() {
        Image enemy = startEnemies();
        play.coin = 19;
        play.coinInc();
        assertEquals(0, play.coin);
        assertFalse(enemy.hasParent());
        while (enemy() == null) play.render(0.1f);
        enemy = enemy();
        // At 19 coins plus one, and at this bar value plus one score step, the counter resets and
        // the current enemy is removed; two seconds of frames then bring a new enemy.
        play.knobvalue = 302.5f;
        play.scoreInc();
        assertEquals(0f, play.knobvalue, 0f);
        assertFalse(enemy.hasParent());
        for (int i = 0; i < 20; i++) play.render(0.1f);
        assertNotNull(enemy());
    }
}
