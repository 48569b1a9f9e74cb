/*
 * Binds the three option views of the document-source bottom sheet: browse, photo library and take
 * photo. inflate builds the layout against an optional parent and looks up each option by id in
 * that order. It throws with the missing view's resource name if any lookup fails, and otherwise
 * returns a binding holding the ConstraintLayout root and all three views.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding {

    private final ConstraintLayout rootLayout;

    public final IncodeTextView btnBrowse;

    public final IncodeTextView btnPhotoLibrary;

    public final IncodeTextView btnTakePhoto;

    /**
     * Private, so the arguments are always the non-null views checked in inflate.
     */
    private OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding(
            ConstraintLayout rootLayout, IncodeTextView btnBrowse,
            IncodeTextView btnPhotoLibrary, IncodeTextView btnTakePhoto) {
        this.rootLayout = rootLayout;
        this.btnBrowse = btnBrowse;
        this.btnPhotoLibrary = btnPhotoLibrary;
        this.btnTakePhoto = btnTakePhoto;
    }

    /**
     * parent only supplies layout params for the root; the root is never attached to it.
     */
    public static OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding inflate(
            LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot false means the returned root is detached, and the caller adds it to the
        // sheet.
        View root = inflater.inflate(
                R.layout.onboard_sdk_bottom_sheet_select_document_source_options, parent, false);
        int id;
        missingId:
        {
            id = R.id.btnBrowse;
            IncodeTextView btnBrowse = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (btnBrowse == null) {
                break missingId;
            }

            id = R.id.btnPhotoLibrary;
            IncodeTextView btnPhotoLibrary = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (btnPhotoLibrary == null) {
                break missingId;
            }

            id = R.id.btnTakePhoto;
            IncodeTextView btnTakePhoto = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (btnTakePhoto == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding((ConstraintLayout) root,
                    btnBrowse, btnPhotoLibrary, btnTakePhoto);
        }
        // id holds the lookup that failed, because each break leaves it at the last value
        // assigned.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final View getRoot() {
        return rootLayout;
    }

    /**
     * The same object as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
