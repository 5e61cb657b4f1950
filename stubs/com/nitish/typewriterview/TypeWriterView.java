// Stand-in for TypeWriterView (com.nitish.typewriterview, not served by any registry): a TextView that
// types its text out one character at a time and reports when the animation ends.
package com.nitish.typewriterview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TypeWriterView extends AppCompatTextView {

    private static final long CHARACTER_DELAY_MS = 40;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence typedText = "";
    private int index;
    private OnAnimationChangeListener onAnimationChangeListener;

    private final Runnable typer = new Runnable() {
        @Override
        public void run() {
            if (index < typedText.length()) {
                setText(typedText.subSequence(0, ++index));
            }
            if (index < typedText.length()) {
                handler.postDelayed(this, CHARACTER_DELAY_MS);
            } else if (onAnimationChangeListener != null) {
                onAnimationChangeListener.onAnimationEnd();
            }
        }
    };

    public TypeWriterView(Context context) {
        super(context);
    }

    public TypeWriterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Types text out from the start, replacing any animation still running. */
    public void animateText(CharSequence text) {
        handler.removeCallbacks(typer);
        typedText = text == null ? "" : text;
        index = 0;
        setText("");
        handler.postDelayed(typer, CHARACTER_DELAY_MS);
    }

    public void setOnAnimationChangeListener(OnAnimationChangeListener onAnimationChangeListener) {
        this.onAnimationChangeListener = onAnimationChangeListener;
    }

    public interface OnAnimationChangeListener {
        void onAnimationEnd();
    }
}
