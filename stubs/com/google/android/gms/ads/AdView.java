/*
 * Stand-in for the ad service's AdView, which can't be had here: an empty view group that the main
 * layout holds, so it takes no room. It shows no ad and asks no server. Only the members
 * BluetoothChat calls are here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad service here: the request is taken and nothing is loaded or shown. */
    public void loadAd(AdRequest request) {
    }
}
