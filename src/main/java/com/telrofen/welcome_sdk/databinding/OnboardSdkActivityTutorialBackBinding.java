/*
 * Inflates the tutorial back layout and collects a button, a logo image, an animation view and
 * three text views under a ConstraintLayout root. The lookups are nested null checks in a fixed
 * order. The first absent id aborts with a NullPointerException that names it, and only a full set
 * reaches the private constructor.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code onboard_sdk_activity_tutorial_back.xml}.
 */
public final class OnboardSdkActivityTutorialBackBinding {

    private final ConstraintLayout rootLayout;
    /**
     * Private, and the inflate method is its only caller, so each argument has already been
     * checked for null. tvSubtitle1, tvSubtitle2 and tvTitle share a type, so swapping them still
     * compiles.
     */
    private OnboardSdkActivityTutorialBackBinding(
            ConstraintLayout rootLayout,
            IncodeButton btnContinue,
            ImageView ivLogoTop,
            IncodeLottieAnimationView lottieAnimationView,
            IncodeTextView tvSubtitle1,
            IncodeTextView tvSubtitle2,
            IncodeTextView tvTitle
    ) {
        this.rootLayout = rootLayout;
        this.btnContinue = btnContinue;
        this.ivLogoTop = ivLogoTop;
        this.lottieAnimationView = lottieAnimationView;
        this.tvSubtitle1 = tvSubtitle1;
        this.tvSubtitle2 = tvSubtitle2;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same object as getRootLayout, typed as View.
     */
    public final View getRoot() {
        return rootLayout;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Each call inflates a fresh, unattached tree, and the caller attaches getRoot() itself.
     */
    public static OnboardSdkActivityTutorialBackBinding inflateTutorialBackBinding(LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_back, null, false);
        // btnContinue
        int __id = R.id.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, __id);
        if (btnContinue != null) {
            // ivLogoTop
            __id = R.id.ivLogoTop;
            ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(view, __id);
            if (ivLogoTop != null) {
                // lottieAnimationView
                __id = R.id.lottieAnimationView;
                // The animation view is a custom class. A different class under this id fails here
                // with ClassCastException.
                IncodeLottieAnimationView lottieAnimationView = (IncodeLottieAnimationView) ViewBindings.findChildViewById(view, __id);
                if (lottieAnimationView != null) {
                    // tvSubtitle1
                    __id = R.id.tvSubtitle1;
                    IncodeTextView tvSubtitle1 = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                    if (tvSubtitle1 != null) {
                        // tvSubtitle2
                        __id = R.id.tvSubtitle2;
                        IncodeTextView tvSubtitle2 = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                        if (tvSubtitle2 != null) {
                            // tvTitle
                            __id = R.id.tvTitle;
                            IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                            if (tvTitle != null) {
                                // The root is cast to ConstraintLayout, so the layout's top
                                // element must be one, or this cast fails even though every child
                                // was found.
                                return new OnboardSdkActivityTutorialBackBinding(
                                        (ConstraintLayout) view,
                                        btnContinue,
                                        ivLogoTop,
                                        lottieAnimationView,
                                        tvSubtitle1,
                                        tvSubtitle2,
                                        tvTitle
                                );
                            }
                        }
                    }
                }
            }
        }
        // Example: if only tvSubtitle2 is missing, tvTitle is never looked up, and the message
        // names tvSubtitle2, not tvTitle.
        String missingId = view.getResources().getResourceName(__id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final IncodeButton btnContinue;
    /**
     * ivLogoTop and both subtitles are private, so callers cannot reach them. The inflate method
     * still requires each of them to exist.
     */
    private ImageView ivLogoTop;
    public final IncodeLottieAnimationView lottieAnimationView;
    public final IncodeTextView tvTitle;
    private IncodeTextView tvSubtitle1;
    private IncodeTextView tvSubtitle2;
}
