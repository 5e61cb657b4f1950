// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (no usable version is served
// by a registry): the error a load reports; these stand-ins report only code 3, "No fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
