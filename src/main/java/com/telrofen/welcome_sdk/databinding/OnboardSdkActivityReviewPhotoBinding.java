/*
 * Inflates the photo review layout and looks up its eight required child views by id, keeping them
 * in fields for the screen's code. The private constructor is reached only through inflate, which
 * finds the views one after another inside a labeled block. The first lookup that returns null
 * breaks out, and its resource name goes into a NullPointerException, so no instance is built with
 * a missing view. The root comes back unattached for the caller to place on screen.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for onboard_sdk_activity_review_photo.xml
 *
 */
public final class OnboardSdkActivityReviewPhotoBinding {
    /**
     * Root of the inflated layout, returned by both getRootLayout and getRoot.
     */
    private final ConstraintLayout rootLayout;
    private Guideline buttonsGuideline;
    public final IncodeButton btnContinue;
    public final IncodeButton btnScanAgain;
    private Guideline guideline2;
    public final ImageView imageView;
    private IncodeTextView title;
    public final IncodeTextView tvHint1;
    public final IncodeTextView tvHint2;

    /**
     * Parameters of the same type sit next to each other (two buttons, two guidelines, three text
     * views), so the call at the end of inflate must keep this order, because a swap compiles and
     * binds the wrong views.
     */
    private OnboardSdkActivityReviewPhotoBinding(ConstraintLayout rootLayout,
                                                 IncodeButton btnContinue,
                                                 IncodeButton btnScanAgain,
                                                 Guideline buttonsGuideline,
                                                 Guideline guideline2, ImageView imageView,
                                                 IncodeTextView title,
                                                 IncodeTextView tvHint1, IncodeTextView tvHint2) {
        this.rootLayout = rootLayout;
        this.btnContinue = btnContinue;
        this.btnScanAgain = btnScanAgain;
        this.buttonsGuideline = buttonsGuideline;
        this.guideline2 = guideline2;
        this.imageView = imageView;
        this.title = title;
        this.tvHint1 = tvHint1;
        this.tvHint2 = tvHint2;
    }

    public static OnboardSdkActivityReviewPhotoBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is not added to any parent; the
        // caller must attach the returned root.
        View view = inflater.inflate(R.layout.onboard_sdk_activity_review_photo, null, false);
        // Keeps the id of the lookup being tried, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.btnContinue;
            IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnScanAgain;
            IncodeButton btnScanAgain = (IncodeButton) ViewBindings.findChildViewById(view, id);
            if (btnScanAgain == null) {
                break missingId;
            }

            id = R.id.buttonsGuideline;
            // Guidelines are required like the visible views, so removing one from the layout
            // makes inflate throw.
            Guideline buttonsGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (buttonsGuideline == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title;
            IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvHint1;
            IncodeTextView tvHint1 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
            if (tvHint1 == null) {
                break missingId;
            }

            id = R.id.tvHint2;
            IncodeTextView tvHint2 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
            if (tvHint2 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's top element must be one or
            // this throws ClassCastException.
            return new OnboardSdkActivityReviewPhotoBinding((ConstraintLayout) view, btnContinue,
                    btnScanAgain, buttonsGuideline, guideline2, imageView, title, tvHint1, tvHint2);
        }
        // Turns the failed numeric id into its full resource name for the message; only the first
        // missing view is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Gives the root typed as ConstraintLayout, so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public final View getRoot() {
        return rootLayout;
    }
}
