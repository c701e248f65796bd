/*
 * Stand-in for the ad service's AdRequest, which can't be had here: a request that carries
 * nothing, built the way BluetoothChat builds it. Only the members BluetoothChat calls are here.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
