package com.garbelix.stickmansmash;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import belvalor.BelvaLor;
import belvalor.ServicesStandIn;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Stickman Smash");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new BelvaLor(new ServicesStandIn()), config);
    }
}
