/*
 * Turns message text into a SpannableString in which each standalone number of 4 to 6 digits is
 * bold and tappable. Tapping one copies it to the clipboard and confirms with a Snackbar. A regex
 * scan adds one ClickableSpan per match, and each span captures its own digits. The spanned text
 * is returned for a TextView to show.
 */
package com.calsadex.Temp_Number.Temp_Number.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OTPHighlighter {
    public static SpannableString boldOTP(String text, Context context, FragmentManager mfragmentManager) {

        // Word boundaries exclude digits that sit inside longer runs or are joined to letters. In
        // "Code 123456 sent", 123456 matches, while neither 1234567 nor A1234 matches.
        String regex = "\\b\\d{4,6}\\b";

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(text);

        SpannableString boldText = new SpannableString(text);

        // Each match gets a separate span instance with its own captured otp, so two codes in one
        // message copy their own values.
        while (matcher.find()) {
            String otp = matcher.group();

            // Apply bold style and clickable span to the found OTP
            boldText.setSpan(
                    new ClickableSpan() {
                        // Taps reach this only when the hosting TextView has a movement method
                        // such as LinkMovementMethod. The Snackbar is anchored to the tapped
                        // widget.
                        @Override
                        public void onClick(@NonNull View widget) {
                            ClipboardManager clipboard = null;
                            try{
                                clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("OTP",otp);
                                clipboard.setPrimaryClip(clip);
                                Snackbar.make(widget, "OTP "+otp+" copied to clipboard", Snackbar.LENGTH_SHORT).show();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Removes the default link underline and forces bold, so codes look
                            // emphasised rather than like links.
                            ds.setUnderlineText(false);
                            ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    },
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        return boldText;
    }
}
