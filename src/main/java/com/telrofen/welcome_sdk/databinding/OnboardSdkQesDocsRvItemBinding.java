/*
 * Binds a row layout with a ConstraintLayout root to its bottom divider, document icon, contract
 * name text and view-document text. inflate creates the row without attaching it and resolves the
 * four children by ID in declaration order. It throws a NullPointerException naming the first one
 * that is missing. Only the two text views are public; the divider and icon stay in private
 * fields.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkQesDocsRvItemBinding {

    /**
     * Top-level view of the row; getRoot and getRootLayout both return it.
     */
    private final ConstraintLayout rootView;
    private IncodeDividerView dividerBottom;
    private ImageView ivDocumentIcon;
    public final IncodeTextView tvContractName;
    public final IncodeTextView tvViewDoc;

    /**
     * Private, so rows are built only through inflate, after every child has been checked for
     * null.
     */
    private OnboardSdkQesDocsRvItemBinding(ConstraintLayout rootView,
              IncodeDividerView dividerBottom,
              ImageView ivDocumentIcon,
              IncodeTextView tvContractName,
              IncodeTextView tvViewDoc) {
        this.rootView = rootView;
        this.dividerBottom = dividerBottom;
        this.ivDocumentIcon = ivDocumentIcon;
        this.tvContractName = tvContractName;
        this.tvViewDoc = tvViewDoc;
    }

    /**
     * Returns the root typed as ConstraintLayout, avoiding a cast by the caller.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    public final View getRoot() {
        return rootView;
    }

    // Inflates the layout without attaching it and binds the required child views.
    public static OnboardSdkQesDocsRvItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // With attachToRoot false, root only supplies layout parameters, and the returned view is
        // not yet in any parent.
        View rootView = inflater.inflate(R.layout.onboard_sdk_qes_docs_rv_item, root, false);
        // Reused for every lookup so the exception text always names the ID that was just
        // searched.
        int resourceId;
        // If both the divider and the contract name are missing, only the divider is reported,
        // because the checks stop at the first failure.
        resourceId = R.id.dividerBottom;
        IncodeDividerView dividerBottom = (IncodeDividerView) ViewBindings.findChildViewById(rootView, resourceId);
        if (dividerBottom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.ivDocumentIcon;
        ImageView ivDocumentIcon = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ivDocumentIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.tvContractName;
        // The cast requires the element with this ID to be an IncodeTextView; another class throws
        // ClassCastException before the null check.
        IncodeTextView tvContractName = (IncodeTextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvContractName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.tvViewDoc;
        IncodeTextView tvViewDoc = (IncodeTextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvViewDoc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }

        // The root cast runs last, so a root of the wrong class fails only after all four children
        // were found.
        return new OnboardSdkQesDocsRvItemBinding((ConstraintLayout) rootView, dividerBottom, ivDocumentIcon, tvContractName, tvViewDoc);
    }
}
