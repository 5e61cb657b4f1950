// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (no usable version is served by a
// registry): the two banner sizes the app asks for.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize LARGE_BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
