/*
 * Binds an upload screen layout whose ConstraintLayout root contains a retry button and three
 * containers for the uploading, failure and network-error states. inflate builds the tree detached
 * from the parent and resolves each of the four children by ID. It throws a NullPointerException
 * naming the first missing resource. All four child references are public and final, so callers
 * read them directly once inflate returns.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkFragmentVideoUploadBinding {

    private final ConstraintLayout rootView;
    public final IncodeButton btnTryAgain;
    /**
     * The failure and network-error containers are ConstraintLayouts while the uploading one is a
     * LinearLayout; the casts in inflate must match the layout's actual element types, or inflate
     * throws ClassCastException.
     */
    public final ConstraintLayout containerFailure;
    public final ConstraintLayout containerNetworkError;
    public final LinearLayout containerUploading;

    private OnboardSdkFragmentVideoUploadBinding(ConstraintLayout rootView,
              IncodeButton btnTryAgain,
              ConstraintLayout containerFailure,
              ConstraintLayout containerNetworkError,
              LinearLayout containerUploading) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.containerFailure = containerFailure;
        this.containerNetworkError = containerNetworkError;
        this.containerUploading = containerUploading;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout for layout-specific use.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    public final View getRoot() {
        return rootView;
    }

    // Inflates the layout without attaching it and binds the required child views.
    public static OnboardSdkFragmentVideoUploadBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Passing false leaves the view unattached; the caller must add getRoot to its parent.
        View rootView = inflater.inflate(R.layout.onboard_sdk_fragment_video_upload, root, false);
        // Holds the ID under lookup so that each exception message names the view that was not
        // found.
        int resourceId;
        // Checks run in field order, so with several views missing the retry button is reported
        // first and later lookups are skipped.
        resourceId = R.id.btnTryAgain;
        IncodeButton btnTryAgain = (IncodeButton) ViewBindings.findChildViewById(rootView, resourceId);
        if (btnTryAgain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.containerFailure;
        ConstraintLayout containerFailure = (ConstraintLayout) ViewBindings.findChildViewById(rootView, resourceId);
        if (containerFailure == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.containerNetworkError;
        ConstraintLayout containerNetworkError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, resourceId);
        if (containerNetworkError == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.containerUploading;
        LinearLayout containerUploading = (LinearLayout) ViewBindings.findChildViewById(rootView, resourceId);
        if (containerUploading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }

        // The root cast happens after every child lookup succeeds; a root of another class throws
        // ClassCastException here.
        return new OnboardSdkFragmentVideoUploadBinding((ConstraintLayout) rootView, btnTryAgain, containerFailure, containerNetworkError, containerUploading);
    }
}
