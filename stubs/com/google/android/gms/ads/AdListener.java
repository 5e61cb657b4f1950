// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (no usable version is served
// by a registry): the banner listener, whose callbacks do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
