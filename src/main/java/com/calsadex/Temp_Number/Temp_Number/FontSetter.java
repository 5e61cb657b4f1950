/*
 * Static helpers that each load one font file bundled in the app's assets and return it as a
 * Typeface. Every call builds a new Typeface from the file, and createFromAsset throws when the
 * named asset does not exist.
 */
package com.calsadex.Temp_Number.Temp_Number;

import android.content.Context;
import android.graphics.Typeface;

public class FontSetter {

    public static Typeface setFontRoboto(Context context){
        return Typeface.createFromAsset(context.getAssets(),"Roboto-Regular.ttf");
    }
    public static Typeface setFontUbuntu(Context context){
        return Typeface.createFromAsset(context.getAssets(),"Ubuntu-Regular.ttf");
    }

    public static Typeface setFontRalewayRegular(Context context){
        return Typeface.createFromAsset(context.getAssets(),"raleway.regular.ttf");
    }
    public static Typeface setFontRalewaySemibold(Context context){
        return Typeface.createFromAsset(context.getAssets(),"raleway.semibold.ttf");
    }
    public static Typeface setFontRalewayMedium(Context context){
        return Typeface.createFromAsset(context.getAssets(),"raleway.medium.ttf");
    }
    public static Typeface setFontRalewayBold(Context context){
        return Typeface.createFromAsset(context.getAssets(),"raleway.bold.ttf");
    }
}
