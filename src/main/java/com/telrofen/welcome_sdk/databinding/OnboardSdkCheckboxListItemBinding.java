/*
 * Keeps a LinearLayout root field and returns it from getRoot, typed as View.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class OnboardSdkCheckboxListItemBinding {

    private LinearLayout rootView;

    public final View getRoot() {
        return rootView;
    }
}
