/*
 * Runs a round: the stage holds shared Vars actors plus the character, and EnemyHandler, built
 * with this screen, drives the enemies. Each frame draws, then advances the stage, enemies,
 * animations and the coin and score labels. scoreInc and coinInc raise counters and restart the
 * enemy wave when the coin count or the progress bar wraps; reset returns all of it to the
 * starting state and is called on the back key and by GameOver.
 */
package screen;

import Handler.EnemyHandler;
import Handler.GestureHandler;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import belvalor.BelvaLor;

import utils.Cam;
import utils.Vars;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Play extends ScreenAdapter {

    public Image character;
    public Stage stage;
    public int score, coin;
    public EnemyHandler enemyManager;
    public float knobvalue = 0;
    public boolean gameover;


    public Play() {
        stage = new Stage();
        stage.getViewport().setCamera(Cam.twoDCam);
        stage.addActor(Vars.group);
        stage.addActor(Vars.getImage(Vars.coinDrwable, 70f, 650f, 40f, 40f));
        stage.addActor(Vars.progressbarGroup);
        character = Vars.getImage(Vars.charDrwable, 195f, 370f, 90f, 95f);
        stage.addActor(character);
        stage.addActor(Vars.coinlabel);
        stage.addActor(Vars.scoreLabel);
        stage.addActor(Vars.help);

        enemyManager = new EnemyHandler(this);
    }

    public void show() {
        if (Vars.is_sound) {
            if (!Vars.sound.getMusic("bgm").isPlaying()) {
                Vars.sound.getMusic("bgm").play();
            }
        }
        Vars.changeBg();
        BelvaLor.googleservice.loadfullpage();
        BelvaLor.googleservice.showBottomAdd();
        // Enemies are produced only once the help actor has been removed from the stage.
        if (!Vars.help.hasParent()) {
            enemyManager.produce();
        }
        // The key adapter comes first and consumes every key, so back leads home after a reset;
        // touches are not handled by the adapter and go on to the gesture detector that drives
        // play.
        Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.DEL) {
                    dispose();
                    reset();
                    ((Game) Gdx.app.getApplicationListener()).setScreen(BelvaLor.homeScreen);
                }
                return true;
            }
        }, new GestureDetector(new GestureHandler(this))));
    }

    public void render(float v) {
        BelvaLor.googleservice.showAllAdds();
        Gdx.gl.glClearColor(0.2f, 1f, 0.3f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

        // Drawing comes before update, so each frame shows the state left by the previous update.
        stage.draw();
        update(v);
    }

    private void update(float dt) {
        stage.act(dt);
        enemyManager.update(dt);
        Vars.updateAnimations(dt);
        Vars.coinlabel.setText( coin + "");
        Vars.scoreLabel.setText( score + "");
    }

    public void dispose() {

    }

    public void reset() {
        Vars.swapDirection=100;
        Vars.coinlabel.setText("0");
        Vars.scoreLabel.setText("0");
        Vars.setKnobProgress(0);
        score = 0;
        coin = 0;
        enemyManager.reset();
        knobvalue = 0;
        character.clearActions();
        character.setRotation(0f);
        character.setPosition(195f,370f);
        // fadeIn(0) restores full opacity at once, after clearActions dropped whatever was running
        // on the character.
        character.addAction(fadeIn(0f));
        gameover=false;
     }

    public void scoreInc() {
        score = score + 3;
        Vars.scoreLabel.setText("" + score);
        progressbarInc();
    }

    public void coinInc() {
        coin++;
        Vars.coinlabel.setText("" + coin);
        // At the 20th coin the counter wraps to 0 and the enemy wave is reset and produced again.
        if (coin == 20) {
            coin = 0;
            Vars.coinlabel.setText("0");
            enemyManager.reset();
            enemyManager.produce();
        }
    }

    public void progressbarInc() {
        knobvalue = knobvalue + 2.5f;

        // Each score adds 2.5, so the bar passes 304 on the 122nd increment (122 * 2.5 = 305),
        // then restarts at 0 with a fresh wave.
        if (knobvalue > 304f) {
            knobvalue = 0f;
            enemyManager.reset();
            enemyManager.produce();
        }

        Vars.setKnobProgress(knobvalue);
    }
}
