// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdError (no usable version is served by a
// registry): the error handed to a show or load callback, which the app does not read.
package com.google.android.gms.ads;

public class AdError {
}
