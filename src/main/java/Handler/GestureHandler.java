/*
 * Turns gestures into Play input: a tap while the help image is shown removes it and starts enemy
 * production, and a fling becomes a direction that is stored in Vars.swapDirection, sounded and
 * passed to strike().
 */
package Handler;

import com.badlogic.gdx.input.GestureDetector;

import screen.Play;
import utils.Vars;

public class GestureHandler extends GestureDetector.GestureAdapter {

    private final Play play;

    public GestureHandler(Play play) {
        this.play = play;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        if (play.gameover || !Vars.help.hasParent()) {
            return false;
        }
        Vars.help.remove();
        play.enemyManager.produce();
        return true;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        if (play.gameover) {
            return false;
        }
        // Screen y grows downward, so a positive velocityY is a swipe down.
        int direction = Math.abs(velocityX) > Math.abs(velocityY)
                ? (velocityX > 0 ? EnemyHandler.RIGHT : EnemyHandler.LEFT)
                : (velocityY > 0 ? EnemyHandler.DOWN : EnemyHandler.UP);
        // A fling whose two speeds are equal counts as vertical, since horizontal wins only when
        // strictly faster.
        Vars.swapDirection = direction;
        EnemyHandler.playSound("sword");
        play.enemyManager.strike(direction);
        return true;
    }
}
