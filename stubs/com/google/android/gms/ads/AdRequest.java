/*
 * Stand-in for Google's ads SDK, which the registries here do not serve and which is not rebuilt:
 * only the members that HomeActivity calls, showing blank ads, with no network.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
