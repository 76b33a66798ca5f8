/*
 * Builds the shared static cameras: a perspective camera looking straight down from height 28, and
 * three orthographic cameras, each centred on its viewport so that world (0,0) is the bottom-left
 * corner. init must run before any field is read, since all four stay null until then.
 */
package utils;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.Vector3;

public class Cam
{
	public static OrthographicCamera hdCam, hdCam1, twoDCam;
	public static PerspectiveCamera threeDCam;

	public static void init()
	{
		threeDCam = new PerspectiveCamera(19.4f, 5.2f, 3);
		threeDCam.position.set(0.2f, 28, -0.5f);
		threeDCam.rotate(Vector3.X, -90);
		threeDCam.near = 1;
		threeDCam.far = 300;
		threeDCam.update();

		twoDCam = new OrthographicCamera();
		twoDCam.viewportHeight = 800;
		twoDCam.viewportWidth = 480;
		// Centring at (240, 400) maps world x 0..480 and y 0..800 onto the screen.
		twoDCam.position.set(twoDCam.viewportWidth / 2, twoDCam.viewportHeight / 2, 0);
		twoDCam.update();

		hdCam = new OrthographicCamera();
		hdCam.viewportHeight = 720;
		hdCam.viewportWidth = 1280;
		hdCam.position.set(hdCam.viewportWidth / 2, hdCam.viewportHeight / 2, 0);
		hdCam.update();

		hdCam1 = new OrthographicCamera();
		hdCam1.viewportHeight = 720;
		hdCam1.viewportWidth = 1240;
		hdCam1.position.set(hdCam1.viewportWidth / 2, hdCam1.viewportHeight / 2, 0);
		hdCam1.update();

	}
}
