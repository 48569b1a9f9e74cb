/*
 * Binds the approve layout: a selfie image, a state image with its container image, a message and
 * a try-again button. inflate looks each up by id in order and fails on the first one missing. The
 * root ConstraintLayout is stored twice, as the private rootLayout and as the public container.
 * This class offers getRoot as its only root getter, so callers use container when they need the
 * root typed as ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityApproveBinding {
    /**
     * Same object as rootLayout, because inflate passes the one cast root for both arguments.
     * Changing its children or parameters changes the root view itself.
     */
    public final ConstraintLayout container;
    public final IncodeButton btnTryAgain;
    public final RoundedCornersFixedWidthSquareImage ivSelfie;
    public final ImageView ivState;
    public final RoundedCornersFixedWidthSquareImage ivStateContainer;
    private final ConstraintLayout rootLayout;
    public final IncodeTextView tvMessage;

    /**
     * The first and sixth arguments are both ConstraintLayout and land in rootLayout and
     * container. The two RoundedCornersFixedWidthSquareImage arguments go to ivSelfie and then
     * ivStateContainer, so their order must match the lookups.
     */
    private OnboardSdkActivityApproveBinding(ConstraintLayout constraintLayout, IncodeButton incodeButton, RoundedCornersFixedWidthSquareImage roundedCornersFixedWidthSquareImage, ImageView imageView, RoundedCornersFixedWidthSquareImage roundedCornersFixedWidthSquareImage2, ConstraintLayout constraintLayout2, IncodeTextView incodeTextView) {
        this.rootLayout = constraintLayout;
        this.btnTryAgain = incodeButton;
        this.ivSelfie = roundedCornersFixedWidthSquareImage;
        this.ivState = imageView;
        this.ivStateContainer = roundedCornersFixedWidthSquareImage2;
        this.container = constraintLayout2;
        this.tvMessage = incodeTextView;
    }

    public static OnboardSdkActivityApproveBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_approve, null, false);
        int i = com.telrofen.welcome_sdk.R.id.btnTryAgain;
        IncodeButton incodeButton = (IncodeButton) ViewBindings.findChildViewById(inflate, i);
        if (incodeButton != null) {
            i = com.telrofen.welcome_sdk.R.id.ivSelfie;
            RoundedCornersFixedWidthSquareImage roundedCornersFixedWidthSquareImage = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(inflate, i);
            if (roundedCornersFixedWidthSquareImage != null) {
                i = com.telrofen.welcome_sdk.R.id.ivState;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    i = com.telrofen.welcome_sdk.R.id.ivStateContainer;
                    RoundedCornersFixedWidthSquareImage roundedCornersFixedWidthSquareImage2 = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(inflate, i);
                    if (roundedCornersFixedWidthSquareImage2 != null) {
                        // The cast happens before tvMessage is looked up so one local can be
                        // passed twice. As a result, a non-ConstraintLayout root throws
                        // ClassCastException here even if tvMessage is also missing.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        i = com.telrofen.welcome_sdk.R.id.tvMessage;
                        IncodeTextView incodeTextView = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
                        if (incodeTextView != null) {
                            return new OnboardSdkActivityApproveBinding(constraintLayout, incodeButton, roundedCornersFixedWidthSquareImage, imageView, roundedCornersFixedWidthSquareImage2, constraintLayout, incodeTextView);
                        }
                    }
                }
            }
        }
        // i holds the id that failed; for example, a missing ivStateContainer ends the message in
        // id/ivStateContainer, and tvMessage is then never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final View getRoot() {
        return this.rootLayout;
    }
}
