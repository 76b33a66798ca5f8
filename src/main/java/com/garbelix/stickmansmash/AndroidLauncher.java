/*
 * Android start: Defaultdata.store fills in Vars' store links from the activity before initialize
 * creates BelvaLor with ServicesStandIn services and default settings.
 */
package com.garbelix.stickmansmash;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.garbelix.fon.Defaultdata;

import belvalor.BelvaLor;
import belvalor.ServicesStandIn;

public class AndroidLauncher extends AndroidApplication {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Defaultdata.store(this);
        initialize(new BelvaLor(new ServicesStandIn()), new AndroidApplicationConfiguration());
    }
}
