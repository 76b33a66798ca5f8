package Handler;

import screen.Play;

public class EnemyHandler {

    public EnemyHandler(Play play) {
    }

    public void produce() {
    }

    public void update(float dt) {
    }

    public void reset() {
    }
}
