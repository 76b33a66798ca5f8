/*
 * Runs the enemies of a round: once produce() is called, update() spawns one enemy every INTERVAL
 * seconds from a random side and walks every enemy toward the character, and strike(), called on a
 * fling, removes the nearest enemy of that direction within reach and adds blood, a coin and
 * score. It reads Play's character, stage and gameover flag and calls its score and coin counters.
 * An enemy whose centre comes within TOUCH of the character's centre sets gameover, after which
 * update() does nothing. reset() takes every listed enemy and effect off the stage.
 */
package Handler;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import screen.GameOver;
import screen.Play;
import utils.Vars;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class EnemyHandler {

    // The four directions, each the key of its hero strike and of the enemy kind that comes from
    // that side.
    public static final int LEFT = 1, RIGHT = 2, UP = 3, DOWN = 4;

    // Seconds between two enemies, stage units per second they walk, how far from the character's
    // middle a strike reaches, and how near an enemy must come to reach the character.
    private static final float INTERVAL = 1.5f, SPEED = 100f, REACH = 170f, TOUCH = 60f;

    private final Play play;
    private final Array<Image> enemies = new Array<Image>();
    private final Array<Actor> effects = new Array<Actor>();
    private boolean producing;
    private float timer;

    public EnemyHandler(Play play) {
        this.play = play;
    }

    public void produce() {
        producing = true;
        timer = 0;
    }

    public void update(float dt) {
        if (play.gameover) {
            return;
        }
        // The short-circuit keeps the timer from growing while not producing. Subtracting INTERVAL
        // keeps the remainder, so with timer 1.4 and dt 0.2 an enemy spawns and 0.1 carries over,
        // and at most one enemy spawns per frame.
        if (producing && (timer += dt) >= INTERVAL) {
            timer -= INTERVAL;
            spawn(Vars.random.nextInt(4) + 1);
        }
        for (Image enemy : enemies) {
            float dx = centreX(play.character) - centreX(enemy), dy = centreY(play.character) - centreY(enemy);
            float distance = (float) Math.hypot(dx, dy);
            // The touch test comes before the move, and returning leaves the remaining enemies
            // unmoved for this frame.
            if (distance <= TOUCH) {
                heroKilled();
                return;
            }
            // Capping the step at the distance stops an enemy from passing the character; at SPEED
            // 100 and dt 0.1 it moves 10 units. Here distance exceeds TOUCH, so the division never
            // meets zero.
            float step = Math.min(SPEED * dt, distance);
            enemy.moveBy(dx / distance * step, dy / distance * step);
        }
    }

    private void spawn(int kind) {
        // Side enemies start at x -90 or 480 with y 370, and top and bottom ones at y 800 or -95
        // with x 195, which centres the 90-wide image on x 240; each lies just past the edge of a
        // 480 by 800 area.
        float x = kind == LEFT ? -90f : kind == RIGHT ? 480f : 195f;
        float y = kind == UP ? 800f : kind == DOWN ? -95f : 370f;
        Image enemy = Vars.getImage(Vars.enemyanimationdrwable.get(kind), x, y, 90f, 95f);
        enemy.setUserObject(kind);
        enemies.add(enemy);
        play.stage.addActor(enemy);
    }

    /** Kills the nearest enemy coming from that direction, if it is within reach. */
    public void strike(int direction) {
        Image nearest = null;
        // Starting best at REACH means only enemies within 170 units can be chosen; because of the
        // <=, the later of two equally near enemies wins.
        float best = REACH;
        for (Image enemy : enemies) {
            float d = distance(enemy);
            if (enemy.getUserObject().equals(direction) && d <= best) {
                best = d;
                nearest = enemy;
            }
        }
        if (nearest == null) {
            return;
        }
        enemies.removeValue(nearest, true);
        nearest.remove();
        playSound("enemykill");
        Image blood = Vars.getImage(Vars.bloodanimationdrwable, nearest.getX(), nearest.getY(), 90f, 95f);
        blood.addAction(sequence(fadeOut(0.6f), removeActor()));
        addEffect(blood);
        play.scoreInc();
        Image coin = Vars.getImage(Vars.coinDrwable, centreX(nearest) - 20f, centreY(nearest) - 20f, 40f, 40f);
        // The 40 by 40 coin, centred on the dead enemy, flies to 70, 650 in half a second; the
        // coin count rises only when it arrives, and then the coin removes itself.
        coin.addAction(sequence(moveTo(70f, 650f, 0.5f), run(new Runnable() {
            public void run() {
                play.coinInc();
            }
        }), removeActor()));
        addEffect(coin);
    }

    private void heroKilled() {
        play.gameover = true;
        producing = false;
        playSound("herokill");
        play.character.addAction(sequence(parallel(rotateBy(90f, 1f), fadeOut(1f)), run(new Runnable() {
            public void run() {
                playSound("loose");
                ((Game) Gdx.app.getApplicationListener()).setScreen(new GameOver(play));
            }
        })));
    }

    public void reset() {
        producing = false;
        timer = 0;
        for (Image enemy : enemies) {
            enemy.remove();
        }
        enemies.clear();
        for (Actor effect : effects) {
            effect.remove();
        }
        effects.clear();
    }

    private void addEffect(Actor effect) {
        effects.add(effect);
        play.stage.addActor(effect);
    }

    static void playSound(String sound) {
        if (Vars.is_sound) {
            Vars.sound.getSound(sound).play();
        }
    }

    /** From the character's middle to the enemy's. */
    private float distance(Actor enemy) {
        return (float) Math.hypot(centreX(play.character) - centreX(enemy), centreY(play.character) - centreY(enemy));
    }

    private static float centreX(Actor actor) {
        return actor.getX() + actor.getWidth() / 2;
    }

    private static float centreY(Actor actor) {
        return actor.getY() + actor.getHeight() / 2;
    }
}
