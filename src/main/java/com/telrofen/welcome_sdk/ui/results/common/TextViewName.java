package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The results header's name: shows the full name set as its text, or, while the header is
 * collapsed (ScrollingNameScoreBehaviour), only its first word.
 */
public class TextViewName extends AppCompatTextView {
    // Set by setText, which TextView's constructor already calls: no initialisers here.
    private CharSequence fullName;
    private boolean shortShown;

    public TextViewName(Context context) {
        super(context);
    }

    public TextViewName(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewName(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!shortShown) {
            fullName = text == null ? "" : text;
        }
        super.setText(text, type);
    }

    public void showFullName() {
        shortShown = false;
        setText(fullName);
    }

    public void showShortName() {
        String name = fullName == null ? "" : fullName.toString().trim();
        int space = name.indexOf(' ');
        shortShown = true;
        setText(space < 0 ? name : name.substring(0, space));
    }
}
