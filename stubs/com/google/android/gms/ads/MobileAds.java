/*
 * Stand-in for Google's ads SDK, which the registries here do not serve and which is not rebuilt:
 * only the members that HomeActivity calls, showing blank ads, with no network.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Nothing to set up: the stand-in has no ad service to reach. */
    public static void initialize(Context context, String applicationCode) {
    }
}
