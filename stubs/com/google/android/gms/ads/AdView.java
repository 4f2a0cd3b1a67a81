/*
 * Stand-in for Google's ads SDK, which the registries here do not serve and which is not rebuilt:
 * only the members that HomeActivity calls, showing blank ads, with no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A blank banner; its layout gives it the banner's size. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The banner stays blank. */
    public void loadAd(AdRequest adRequest) {
    }
}
