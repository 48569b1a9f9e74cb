/*
 * Wraps the government validation screen's layout: inflate builds a detached view tree, finds four
 * child views in a fixed order and passes them to the private constructor, so a binding exists
 * only when every lookup succeeded. Callers use the public image and title fields and attach the
 * root, which getRoot and getRootLayout both return as the same object.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityGovernmentValidationBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivGovtIncode;
    public final ImageView ivIcon;
    private ImageView ivLogoTop;
    public final IncodeTextView tvTitle;

    /**
     * Private, so inflate is the only way to get an instance, and it has already checked that
     * every argument is non-null.
     */
    private OnboardSdkActivityGovernmentValidationBinding(ConstraintLayout rootView, ImageView ivGovtIncode,
                                                          ImageView ivIcon, ImageView ivLogoTop, IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.ivGovtIncode = ivGovtIncode;
        this.ivIcon = ivIcon;
        this.ivLogoTop = ivLogoTop;
        this.tvTitle = tvTitle;
    }

    public static OnboardSdkActivityGovernmentValidationBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false, so the tree comes back unattached; the caller must add
        // it, for example with setContentView(getRoot()).
        View root = inflater.inflate(R.layout.onboard_sdk_activity_government_validation, null, false);
        // id is updated before each lookup, so when a lookup returns null the exception below
        // names exactly that view.
        int id = R.id.ivGovtIncode;
        ImageView ivGovtIncode = ViewBindings.findChildViewById(root, id);
        if (ivGovtIncode != null) {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(root, id);
            if (ivIcon != null) {
                id = R.id.ivLogoTop;
                ImageView ivLogoTop = ViewBindings.findChildViewById(root, id);
                if (ivLogoTop != null) {
                    id = R.id.tvTitle;
                    IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
                    if (tvTitle != null) {
                        // The cast throws ClassCastException if the layout's top element is not a
                        // ConstraintLayout.
                        return new OnboardSdkActivityGovernmentValidationBinding((ConstraintLayout) root, ivGovtIncode,
                                ivIcon, ivLogoTop, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout for callers that need constraint-specific
     * calls.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    public final View getRoot() {
        return rootView;
    }
}
