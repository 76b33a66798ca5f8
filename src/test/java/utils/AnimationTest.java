/*
 * Checks Animation's timing on frames cut from the home background, and that a strike set through
 * Vars.swapDirection shows its animation and then returns to the idle animation.
 */
package utils;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

import belvalor.Harness;

public class AnimationTest {

    @Test
    public void framesLoopWithTime() {
        Harness.start();
        Animation a = new Animation(TextureRegion.split(Vars.homeBackGround, 160, 800)[0], 0.25f);
        // 0.3 seconds at 0.25 a frame reaches frame 1 with 0.05 left; three more steps visit 1, 2
        // and 0 and come back to 1, so the texture must give exactly three 160-wide columns.
        a.update(0.3f);
        assertEquals(1, a.getCurrentframe());
        java.util.Set<Object> seen = new java.util.HashSet<Object>();
        for (int i = 0; i < 3; i++) {
            seen.add(a.getFrames());
            a.update(0.25f);
        }
        assertEquals(3, seen.size());
        assertEquals(1, a.getCurrentframe());
    }

    @Test
    public void strikeReturnsToIdleAtFrameTwo() {
        Harness.start();
        Vars.swapDirection = 3;
        Vars.updateAnimations(0.2f);
        assertSame(Vars.charanimation.get(3).getFrames(), Vars.charDrwable.getSprite());
        Vars.updateAnimations(0.2f);
        assertEquals(2, Vars.charanimation.get(3).getCurrentframe());
        Vars.updateAnimations(0.2f);
        assertEquals(100, Vars.swapDirection);
        Vars.updateAnimations(0.2f);
        assertEquals(0, Vars.charanimation.get(3).getCurrentframe());
        assertSame(Vars.charanimation.get(1).getFrames(), Vars.charDrwable.getSprite());
    }
}
