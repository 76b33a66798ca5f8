/*
 * Builds the Android activity under Robolectric and checks that it starts BelvaLor with services
 * and that Defaultdata.store fills Vars' developer and rate links, while a cid of 602 leaves them
 * as they were.
 */
package com.garbelix.stickmansmash;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.garbelix.fon.Defaultdata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import belvalor.BelvaLor;
import utils.Vars;

/**
 * Instrumenting the backend package lets the shadow replace checkGL20 inside the real
 * AndroidGraphics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class,
        instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

    /** Robolectric has no EGL to probe: GL 2.0 is taken as there. */
    @Implements(AndroidGraphics.class)
    public static class ShadowAndroidGraphics {
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    @Test
    public void startsTheGameWithTheStorePages() {
        // setup() runs the activity through onCreate, which stores the links and initializes the
        // game.
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        assertTrue(Gdx.app.getApplicationListener() instanceof BelvaLor);
        assertNotNull(BelvaLor.googleservice);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", Vars.deafultURL);
        // The rate link is built from the activity's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), Vars.rateUrl);
    }

    @Test
    public void otherCidsLeaveTheUrls() {
        Vars.deafultURL = "more";
        Vars.rateUrl = "rate";
        Defaultdata.cid = 602;
        Defaultdata.store(RuntimeEnvironment.getApplication());
        // With cid 602, store() must leave the marker values; cid is set back to 601 afterwards.
        Defaultdata.cid = 601;
        assertEquals("more", Vars.deafultURL);
        assertEquals("rate", Vars.rateUrl);
    }
}
