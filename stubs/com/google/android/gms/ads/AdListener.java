/*
 * Stand-in for Google's ads SDK, which the registries here do not serve and which is not rebuilt:
 * only the members that HomeActivity calls, showing blank ads, with no network.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when the user has dismissed a shown ad. */
    public void onAdClosed() {
    }
}
