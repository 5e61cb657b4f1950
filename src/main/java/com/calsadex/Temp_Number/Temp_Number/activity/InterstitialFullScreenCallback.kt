/*
 * Full-screen ad content callback tied to a MessageActivity, keeping every inherited callback
 * method unchanged.
 */
package com.calsadex.Temp_Number.Temp_Number.activity

import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialFullScreenCallback(private val activity: MessageActivity) : FullScreenContentCallback() {

}
