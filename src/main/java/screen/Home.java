/*
 * Builds the title screen once: a background, a bobbing play button, pulsing more, rate and
 * privacy buttons, and a sound toggle, all on one stage whose listener handles back keys and
 * clicks by actor name. Play switches to the shared Play screen, rate asks for a video, more and
 * privacy open links, and sound flips the global sound flag and its icon. Show restarts background
 * music when sound is on and sets the stage as input processor; render shows ads, clears the
 * screen, then advances and draws the stage.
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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import belvalor.BelvaLor;

import utils.Cam;
import utils.Vars;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Home extends ScreenAdapter {

    private Stage stage;

    public Home() {
        stage = new Stage();
        stage.getViewport().setCamera(Cam.twoDCam);
        Image back = new Image(Vars.homeBackGround);
        stage.addActor(back);

        Image btn = Vars.getImage(Vars.playBtn, 170.5f, 140f, 139f, 73f, "play");

        // The play button drifts down 5 units over 0.4 s and back up over 0.6 s, repeating
        // forever.
        btn.addAction(forever(sequence(moveBy(0f, -5f, 0.4f), moveBy(0f, 5f, 0.6f))));
        stage.addActor(btn);

        btn = Vars.getImage(Vars.morebtn, 35f, 70f, 67f, 67f, "more");

        btn.addAction(forever(sequence(scaleBy(-0.03f, -0.03f, 0.6f), scaleBy(0.03f, 0.03f, 0.6f))));
        stage.addActor(btn);

        btn = Vars.getImage(Vars.rateBtn, 263f, 70f, 67f, 67f, "rate");

        btn.addAction(forever(sequence(scaleBy(-0.03f, -0.03f, 0.6f), scaleBy(0.03f, 0.03f, 0.6f))));
        stage.addActor(btn);

        btn = Vars.getImage(Vars.privacybtn, 380f, 70f, 67f, 67f, "privacy");

        btn.addAction(forever(sequence(scaleBy(-0.03f, -0.03f, 0.6f), scaleBy(0.03f, 0.03f, 0.6f))));
        stage.addActor(btn);

        // The sound icon gets a SpriteDrawable so the click handler can cast it and swap only the
        // sprite; it is named separately because this getImage call takes no name.
        Image sound = Vars.getImage(new SpriteDrawable(Vars.soundon), 150f, 70f, 68f, 70f);
        sound.setName("sound");
        stage.addActor(sound);

        stage.addListener(new ClickListener() {

            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.DEL) {
                    // BACK or DEL asks the application to exit; every key returns true, so none
                    // passes on.
                    Gdx.app.exit();
                    dispose();
                }
                return true;
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                Actor actor = event.getTarget();
                if (actor != null && actor.getName() != null) {
                    switch(actor.getName()){
                        case "play":
                            ((Game) Gdx.app.getApplicationListener()).setScreen(BelvaLor.playScreen);
                            break;
                        case "rate":
                            System.out.println("video Ad played");
                            BelvaLor.googleservice.playVideo();
                            break;
                        case "more":
                            Gdx.net.openURI(Vars.deafultURL);
                            break;
                        case "privacy":
                            Gdx.net.openURI("http://privacy-policy.example/privacy-policy.html");
                            break;
                        case "sound":
                            // Flips the flag, then shows the matching icon and starts or stops bgm
                            // so playback follows the new state; each branch checks isPlaying
                            // first so music is not started or stopped twice.
                            Vars.is_sound = !Vars.is_sound;
                            SpriteDrawable drw = (SpriteDrawable) ((Image) actor).getDrawable();
                            drw.setSprite(Vars.is_sound ? Vars.soundon : Vars.soundof);
                            if (Vars.is_sound) {
                                if (!Vars.sound.getMusic("bgm").isPlaying()) {
                                    Vars.sound.getMusic("bgm").play();
                                }
                            } else {
                                if (Vars.sound.getMusic("bgm").isPlaying()) {
                                    Vars.sound.getMusic("bgm").stop();
                                }
                            }
                            break;
                        default:
                            assert false;
                    }
                }

            }
        });
    }

    public void show() {
        if (Vars.is_sound) {
            // Returning from the game over screen, which stops bgm, restarts it here when sound is
            // on.
            if (!Vars.sound.getMusic("bgm").isPlaying()) {
                Vars.sound.getMusic("bgm").play();
            }
        }

        Gdx.input.setInputProcessor(stage);
        // Only the top banner is requested here; render still calls showAllAdds every frame.
        BelvaLor.googleservice.showTopAdd();
    }

    public void render(float v) {
        BelvaLor.googleservice.showAllAdds();
        Gdx.gl.glClearColor(0.4f, 1, 0.3f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

        stage.act(v);
        stage.draw();
    }
}
