/*
 * Builds, once per JVM, a headless libGDX with a GL proxy that fakes successful shader and program
 * creation and counts draw and delete calls, plus mock graphics and input that keep the input
 * processor and a hand-set clock, and a Net that records opened URIs. It then creates BelvaLor and
 * renders its current screen in 0.1-second steps until Home is current. Tests drive screens
 * through stage(), input(), click() and swipe() and read the recorded service calls, URIs and GL
 * counts.
 */
package belvalor;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/** One headless libGDX per test JVM, a GL that answers nothing, and a BelvaLor started on the Home screen. */
public final class Harness {

    /** The services stand-in, recording the calls that tests look for. */
    public static class Services extends ServicesStandIn {
        public final List<String> calls = new ArrayList<String>();
        /**
         * What hideInterstitial() answers; tests set it before pressing Back.
         */
        public boolean interstitial;

        public void submitScore(long score) { calls.add("submitScore " + score); }
        public void showScores() { calls.add("showScores"); }
        public void playVideo() { calls.add("playVideo"); }
        public boolean hideInterstitial() { return interstitial; }
    }

    public static final Services services = new Services();
    public static final List<String> openedUris = new ArrayList<String>();
    public static int draws, deletedPrograms;
    public static BelvaLor game;
    private static InputProcessor processor;
    /**
     * Event clock in nanoseconds, read by gesture detection through getCurrentEventTime().
     */
    private static long time;

    public static synchronized BelvaLor start() {
        // Later calls return the game already built, so every test class in a JVM shares one game
        // and its state.
        if (game != null) return game;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1; // no render loop: the tests drive the game themselves
        config.preferencesDirectory = ".prefs-test/";
        // getApplicationListener() is overridden to return the game, so code that casts it to
        // Game, as the death sequence does, switches BelvaLor's screens.
        new HeadlessApplication(new ApplicationAdapter() {}, config) {
            public ApplicationListener getApplicationListener() { return game; }
        };
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
                new Class<?>[] {GL20.class}, (p, m, a) -> gl(m, a));
        Gdx.graphics = new MockGraphics() {
            public Graphics.BufferFormat getBufferFormat() {
                return new Graphics.BufferFormat(8, 8, 8, 8, 16, 0, 0, false);
            }
        };
        Gdx.input = new MockInput() {
            public void setInputProcessor(InputProcessor p) { processor = p; }
            public InputProcessor getInputProcessor() { return processor; }
            public long getCurrentEventTime() { return time; }
        };
        final Net net = Gdx.net;
        // Only openURI is caught and recorded; every other call goes to the Net the application
        // set up.
        Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class},
                (p, m, a) -> m.getName().equals("openURI") ? openedUris.add((String) a[0]) : m.invoke(net, a));
        // create() shows the first screen, which the loop below renders until that screen has made
        // Home current.
        game = new BelvaLor(services);
        game.create();
        while (game.getScreen() != BelvaLor.homeScreen) game.getScreen().render(0.1f);
        return game;
    }

    private static Object gl(Method m, Object[] a) {
        String name = m.getName();
        // A nonzero handle makes shaders and programs look created, and the status queries report
        // 1 for compile and link status and 0 for anything else, so shader setup goes through
        // without a GPU.
        if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = (Integer) a[1];
            ((IntBuffer) a[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
        }
        if (name.startsWith("glDraw")) draws++;
        if (name.equals("glDeleteProgram")) deletedPrograms++;
        Class<?> r = m.getReturnType();
        // Every other call answers false, 0 or null according to its return type, void calls
        // included.
        return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : null;
    }

    /** The stage the current screen hands input to. */
    public static Stage stage() {
        return (Stage) processor;
    }

    public static InputProcessor input() {
        return processor;
    }

    /** A touch down and up at the actor's middle, as a tap on it gives. */
    public static void click(Actor actor) {
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // The events are fired straight at the actor, at its middle in stage coordinates, without
        // stage hit testing.
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStageX(at.x);
            event.setStageY(at.y);
            actor.fire(event);
        }
    }

    /** A touch that moves by dx, dy in screen coordinates over 20 ms: a swipe, or a tap when both are 0. */
    public static void swipe(int dx, int dy) {
        // Each call first moves the clock a full second, then touches down at 240, 400 and moves
        // in two 10 ms steps; a 100-pixel move thus takes 0.02 seconds, while swipe(0, 0) does not
        // move and reads as a tap.
        time += 1000000000L;
        processor.touchDown(240, 400, 0, 0);
        time += 10000000L;
        processor.touchDragged(240 + dx / 2, 400 + dy / 2, 0);
        time += 10000000L;
        processor.touchUp(240 + dx, 400 + dy, 0, 0);
    }

    public static void click(String name) {
        click(stage().getRoot().findActor(name));
    }
}
