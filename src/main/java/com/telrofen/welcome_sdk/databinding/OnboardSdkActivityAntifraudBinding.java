/*
 * Binds the antifraud layout. inflate looks up the loader ProgressBar and the title text view and
 * wraps them with the ConstraintLayout root. Only the root is reachable from outside, through
 * getRoot and getRootLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityAntifraudBinding {
    private final ConstraintLayout rootLayout;
    private ProgressBar loader;
    private IncodeTextView tvTitle;

    private OnboardSdkActivityAntifraudBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, IncodeTextView incodeTextView) {
        this.rootLayout = constraintLayout;
        this.loader = progressBar;
        this.tvTitle = incodeTextView;
    }

    public static OnboardSdkActivityAntifraudBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_antifraud, null, false);
        // i keeps the id under lookup so the exception can name it. If loader is missing, tvTitle
        // is never checked and the message names loader.
        int i = com.telrofen.welcome_sdk.R.id.loader;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
        if (progressBar != null) {
            i = com.telrofen.welcome_sdk.R.id.tvTitle;
            IncodeTextView incodeTextView = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
            if (incodeTextView != null) {
                return new OnboardSdkActivityAntifraudBinding((ConstraintLayout) inflate, progressBar, incodeTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Both getters return the same instance; getRoot types it as View for code that needs nothing
     * more specific.
     */
    public final View getRoot() {
        return this.rootLayout;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
