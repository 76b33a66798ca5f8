/*
 * Holds numeric ids and, through store, fills the shared link fields in Vars from the given
 * Context; only the 601 case sets anything, so any other cid leaves those fields unchanged.
 */
package com.garbelix.fon;

import android.content.Context;

import utils.Vars;

public class Defaultdata {

    public static int cid=601;
    public static int pid_game=104;


    public static void store(Context c) {


        switch (cid) {

            case 601:

                Vars.deafultURL = "https://play.google.com/store/apps/developer?id=Sample+Studio";

                Vars.rateUrl = "https://play.google.com/store/apps/details?id=" + c.getPackageName();

                break;
        }
    }


}
