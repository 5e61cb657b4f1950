// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (no usable version is served
// by a registry): the error a load reports (here always that no ad was filled).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
