package com.telrofen.welcome_sdk.commons.ui.page_indicator_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dots under the tutorial and NFC pagers, as their layouts place them. No file sets its pages
 * or selection, and its drawing and animation classes are in no file (README), so it holds only the
 * constructors that inflation calls.
 */
public class PageIndicatorView extends View {

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
