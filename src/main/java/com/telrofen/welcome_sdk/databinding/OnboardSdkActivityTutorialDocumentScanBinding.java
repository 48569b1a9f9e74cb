/*
 * Inflates the document-scan tutorial layout and requires a button, two images and a title text
 * under a ConstraintLayout root. Callers can reach only the root and the button. It uses the same
 * nested lookup pattern: the first missing id ends in a NullPointerException that names it.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code onboard_sdk_activity_tutorial_document_scan.xml}.
 */
public final class OnboardSdkActivityTutorialDocumentScanBinding {

    private final ConstraintLayout rootLayout;
    /**
     * Private, and reached only after all four child lookups succeed.
     */
    private OnboardSdkActivityTutorialDocumentScanBinding(
            ConstraintLayout rootLayout,
            IncodeButton btnContinue,
            ImageView ivImage,
            ImageView ivLogoTop,
            IncodeTextView tvTitle
    ) {
        this.rootLayout = rootLayout;
        this.btnContinue = btnContinue;
        this.ivImage = ivImage;
        this.ivLogoTop = ivLogoTop;
        this.tvTitle = tvTitle;
    }

    public final View getRoot() {
        return rootLayout;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns a new unattached tree on each call. Example: if ivImage is absent, __id holds
     * R.id.ivImage, ivLogoTop and tvTitle are skipped, and the message names ivImage.
     */
    public static OnboardSdkActivityTutorialDocumentScanBinding inflateTutorialDocumentScanBinding(LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_document_scan, null, false);
        // btnContinue
        int __id = R.id.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, __id);
        if (btnContinue != null) {
            // ivImage
            __id = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, __id);
            if (ivImage != null) {
                // ivLogoTop
                __id = R.id.ivLogoTop;
                ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(view, __id);
                if (ivLogoTop != null) {
                    // tvTitle
                    __id = R.id.tvTitle;
                    IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                    if (tvTitle != null) {
                        // The cast of the root to ConstraintLayout fails with ClassCastException
                        // if the layout's top element is another class.
                        return new OnboardSdkActivityTutorialDocumentScanBinding(
                                (ConstraintLayout) view,
                                btnContinue,
                                ivImage,
                                ivLogoTop,
                                tvTitle
                        );
                    }
                }
            }
        }
        // getResourceName gives the full resource name for the message, rather than the bare int
        // id.
        String missingId = view.getResources().getResourceName(__id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final IncodeButton btnContinue;
    /**
     * Only btnContinue is public. These three are private and reachable only inside this class,
     * though each must still exist for inflation to succeed.
     */
    private ImageView ivImage;
    private ImageView ivLogoTop;
    private IncodeTextView tvTitle;
}
