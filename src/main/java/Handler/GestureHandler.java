package Handler;

import com.badlogic.gdx.input.GestureDetector;

import screen.Play;

public class GestureHandler extends GestureDetector.GestureAdapter {

    public GestureHandler(Play play) {
    }
}
