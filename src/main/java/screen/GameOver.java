/*
 * Shows the end-of-round screen: the constructor submits the round's score, updates the stored
 * high score, draws both numbers with home, leaderboard and retry buttons, then resets the Play
 * screen it was given. Because Play.reset zeroes the score, that reset must stay after every read
 * of p.score. A stage listener routes back keys and button clicks to other screens through the
 * Game, disposing this stage first; show hands input to the stage and stops background music.
 */
package screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import belvalor.BelvaLor;

import utils.Cam;
import utils.Vars;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GameOver extends ScreenAdapter {

    private Stage stage;
    private Label score, highscore;

    public GameOver(final Play p) {
        stage = new Stage();
        stage.getViewport().setCamera(Cam.twoDCam);
        Image back = new Image(Vars.gameoverBackGround);
        stage.addActor(back);
        Image btn = Vars.getImage(Vars.homeBtn, 40f, 80f, 102f, 91f, "home");

        // Pulses the button forever: it shrinks by 0.03 of its scale over 0.6 s, then grows back
        // by the same amount, a 1.2 s cycle that returns to the starting size.
        btn.addAction(forever(sequence(scaleBy(-0.03f, -0.03f, 0.6f), scaleBy(0.03f, 0.03f, 0.6f))));
        stage.addActor(btn);

        btn = Vars.getImage(Vars.leaderboardbtn, 190f, 80f, 102f, 91f, "leader");

        btn.addAction(forever(sequence(scaleBy(-0.03f, -0.03f, 0.6f), scaleBy(0.03f, 0.03f, 0.6f))));
        stage.addActor(btn);

        btn = Vars.getImage(Vars.retryBtn, 340f, 80f, 102f, 91f, "retry");

        btn.addAction(forever(sequence(scaleBy(-0.03f, -0.03f, 0.6f), scaleBy(0.03f, 0.03f, 0.6f))));
        stage.addActor(btn);

        stage.addListener(new ClickListener() {

            public boolean keyDown(InputEvent event, int keycode) {
                // BACK or DEL leaves for home only when hideInterstitial returns false; when it
                // returns true the key press ends there. Returning true consumes every key.
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.DEL) {
                    if (!BelvaLor.googleservice.hideInterstitial()) {
                        dispose();
                        ((Game) Gdx.app.getApplicationListener()).setScreen(BelvaLor.homeScreen);
                    }
                }
                return true;
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                Actor actor = event.getTarget();
                if (actor != null && actor.getName() != null) {
                    // Dispatches on the target actor's name; unnamed actors such as the background
                    // fail the null check and do nothing.
                    switch (actor.getName()) {
                        case "retry":
                            dispose();
                            ((Game) Gdx.app.getApplicationListener()).setScreen(BelvaLor.playScreen);
                            break;
                        case "home":
                            dispose();
                            ((Game) Gdx.app.getApplicationListener()).setScreen(BelvaLor.homeScreen);
                            break;
                        case "leader":
                            BelvaLor.googleservice.showScores();
                            break;
                        default:
                            assert false;
                    }
                }
            }
        });

        BelvaLor.googleservice.submitScore(p.score);

        Vars.highScore = BelvaLor.getHighScore();
        // The stored best is raised to this round's score when that is higher, then written back,
        // so it never decreases.
        Vars.highScore = p.score > Vars.highScore ? p.score : Vars.highScore;
        BelvaLor.setHighScore(Vars.highScore);
        String highscorestr = "" + Vars.highScore;

        Label.LabelStyle ls = new Label.LabelStyle();
        ls.font = Vars.scorefnt;
        String scorestr = p.score + "";
        score = new Label(scorestr, ls);
        // Each extra digit moves the label 15 units left: a score of 7 sits at x 230, a score of
        // 123 at 230 - 2 * 15 = 200.
        score.setPosition(230 - (scorestr.length() - 1) * 15, 419);
        stage.addActor(score);

        highscore = new Label(highscorestr, ls);
        highscore.setPosition(230 - (highscorestr.length() - 1) * 15, 290);
        stage.addActor(highscore);

        p.reset();

    }

    public void show() {

        BelvaLor.googleservice.fullpageAdd();

        if (Vars.is_sound) {
            if (Vars.sound.getMusic("bgm").isPlaying()) {
                Vars.sound.getMusic("bgm").stop();
            }
        }

        // The stage must be the input processor for its click and key listener to fire.
        Gdx.input.setInputProcessor(stage);
    }

    public void render(float v) {

        BelvaLor.googleservice.showAllAdds();
        Gdx.gl.glClearColor(1, 1, 0.3f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

        stage.act(v);
        stage.draw();
    }

    // Each game over builds a new screen, so the one left behind releases its stage and batch.
    public void dispose() {
        stage.dispose();
    }
}
