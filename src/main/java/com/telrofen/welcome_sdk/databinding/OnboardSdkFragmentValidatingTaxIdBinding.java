/*
 * Wraps a layout whose root is a ConstraintLayout and holds typed references to its icon image and
 * title text. The static inflate factory builds the view tree detached from any parent. It then
 * looks up each required child by ID and stops with a NullPointerException naming the missing
 * resource if one is absent. The caller attaches the returned getRoot view itself.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkFragmentValidatingTaxIdBinding {

    private final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final IncodeTextView tvTitle;

    private OnboardSdkFragmentValidatingTaxIdBinding(ConstraintLayout rootView,
              ImageView ivIcon,
              IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout, so callers can use
     * layout-specific calls without casting.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    public final View getRoot() {
        return rootView;
    }

    // Inflates the layout without attaching it and binds the required child views.
    public static OnboardSdkFragmentValidatingTaxIdBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Passing false keeps the new view unattached, so root only supplies layout parameters.
        View rootView = inflater.inflate(R.layout.onboard_sdk_fragment_validating_tax_id, root, false);
        // Holds the ID currently being looked up, so the exception message names exactly the view
        // that failed.
        int resourceId;
        resourceId = R.id.ivIcon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.tvTitle;
        IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }

        // This cast succeeds only if the layout's top element is a ConstraintLayout; otherwise a
        // ClassCastException is thrown here.
        return new OnboardSdkFragmentValidatingTaxIdBinding((ConstraintLayout) rootView, ivIcon, tvTitle);
    }
}
