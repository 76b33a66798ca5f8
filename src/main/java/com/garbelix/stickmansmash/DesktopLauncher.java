/*
 * Desktop start in a 480 by 800 window with ServicesStandIn services; a first argument of exactly
 * "test" makes the game open TestScreen.
 */
package com.garbelix.stickmansmash;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import belvalor.BelvaLor;
import belvalor.ServicesStandIn;

public class DesktopLauncher {

    public static void main(String[] args) {
        // Set before the application starts, since BelvaLor.create() reads it.
        BelvaLor.testScreen = args.length > 0 && args[0].equals("test");
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Stickman Smash");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new BelvaLor(new ServicesStandIn()), config);
    }
}
