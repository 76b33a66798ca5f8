/*
 * Shows a blank stage while assets load, then switches to the home screen. The constructor makes
 * the app catch the back key.
 */
package screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import belvalor.BelvaLor;

import utils.Cam;
import utils.Vars;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Splash extends ScreenAdapter {

    private Stage stage;
    private Image image;

    public Splash() {
        stage = new Stage();
        stage.getViewport().setCamera(Cam.twoDCam);
        image = new Image();
        stage.addActor(image);
        Gdx.input.setCatchBackKey(true);

    }

    public void show() {
        // Actions run inside stage.act during render: the first loads graphics and sounds before
        // creating Home and Play, whose constructors read those Vars assets; after a 0.01 s delay
        // the second sets Home as the screen.
        image.addAction(sequence(new RunnableAction() {
            public void run() {
                Vars.load_Graphics_n_sounds();
                BelvaLor.homeScreen = new Home();
                BelvaLor.playScreen = new Play();
            }

        }, delay(0.01f), new RunnableAction() {
            public void run() {
                ((Game) Gdx.app.getApplicationListener()).setScreen(BelvaLor.homeScreen);
            }
        }));
    }

    public void render(float v) {
        // Ads stay hidden for every frame of the splash.
        BelvaLor.googleservice.hideAllAdds();
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

        stage.draw();
        stage.act(v);
    }
}
