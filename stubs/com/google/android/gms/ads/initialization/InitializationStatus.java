// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus (no
// usable version is served by a registry): the status handed to the initialisation listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
