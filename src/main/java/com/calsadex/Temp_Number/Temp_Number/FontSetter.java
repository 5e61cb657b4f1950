package com.calsadex.Temp_Number.Temp_Number;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads typefaces from the assets folder by file name. Each name must match its asset file
 * exactly, including case and dots.
 */
public class FontSetter {

    public static Typeface setFontRoboto(Context context){
        // Each call reads the font file again and returns a new Typeface. Keep the result instead
        // of calling this once per view.
        Typeface roboto_font = Typeface.createFromAsset(context.getAssets(),"Roboto-Regular.ttf");
        return roboto_font;
    }
    public static Typeface setFontUbuntu(Context context){
        Typeface ubuntu_font = Typeface.createFromAsset(context.getAssets(),"Ubuntu-Regular.ttf");
        return ubuntu_font;
    }

    public static Typeface setFontRalewayRegular(Context context){
        Typeface raleway_font = Typeface.createFromAsset(context.getAssets(),"raleway.regular.ttf");
        return raleway_font;
    }
    public static Typeface setFontRalewaySemibold(Context context){
        Typeface raleway_font = Typeface.createFromAsset(context.getAssets(),"raleway.semibold.ttf");
        return raleway_font;
    }
    public static Typeface setFontRalewayMedium(Context context){
        Typeface raleway_font = Typeface.createFromAsset(context.getAssets(),"raleway.medium.ttf");
        return raleway_font;
    }
    public static Typeface setFontRalewayBold(Context context){
        Typeface raleway_font = Typeface.createFromAsset(context.getAssets(),"raleway.bold.ttf");
        return raleway_font;
    }
}
