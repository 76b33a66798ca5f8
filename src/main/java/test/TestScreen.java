/*
 * Test screen that builds a stage on the shared 2D camera with a full-screen background and a
 * blank sprite image, and fires one GET request from its constructor. Each frame it asks the ad
 * service to show ads, clears the buffers, then advances and draws the stage. Cam.init must have
 * run first, because the stage takes Cam.twoDCam.
 */
package test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import belvalor.BelvaLor;

import utils.Cam;
import utils.Vars;

@SuppressWarnings("deprecation")
public class TestScreen extends ScreenAdapter {
	public static ServerHandler serverHandler;
	private Stage stage;
	private SpriteDrawable spd;

	public TestScreen() {
		stage = new Stage();
		spd = new SpriteDrawable(Vars.getSprite("blank.png", false));
		stage.getViewport().setCamera(Cam.twoDCam);
		stage.addActor(Vars.getImage(Vars.getTexture("mainpage/mainbg.jpg", false), 0, 0, 480, 800,
				"bg"));
		Image img = Vars.getImage(spd, 300, 200, 150, 150);
		// Moves the image by 0.1 units over half a second and back again, forever, so it jitters
		// slightly but stays at (300, 200) on average.
		img.addAction(Actions.forever(Actions.sequence(
				Actions.moveBy(0.1f, 0.1f, 0.5f), Actions.moveBy(-0.1f, -0.1f,
						0.5f))));
		img.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
			}
		});
		stage.addActor(img);

		// test json
		serverHandler = new ServerHandler();
		// The JSON reply is read and parsed on the network callback, but the parsed value is kept
		// only in locals and affects nothing else.
		serverHandler.sendReq(BelvaLor.url + "/webservice/newgame.php",
				new HttpListener() {
					@Override
					public void handleHttpResponse(Net.HttpResponse httpResponse) {
						@SuppressWarnings("unused")
						String s = httpResponse.getResultAsString();
						@SuppressWarnings("unused")
						JsonValue val = new JsonReader().parse(s);

					}
				});
	}

	@Override
	public void render(float delta) {
		BelvaLor.googleservice.showAllAdds();
		Gdx.gl.glClearColor(0.4f, 1, 0.3f, 1);
		// The coverage bit is added only when the backbuffer uses coverage sampling; otherwise
		// OR-ing 0 leaves the mask as colour plus depth.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT
				| (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV
						: 0));
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);

		stage.act(delta);
		stage.draw();
	}

}
