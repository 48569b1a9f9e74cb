/*
 * Wraps the ID-type chooser layout: inflate finds the ID button, the passport button and the title
 * in that order and builds the binding only if all three exist. If any is missing it throws
 * NullPointerException naming that view. getRoot and getRootLayout return the same root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityIdtypeChooserBinding {
    private final ConstraintLayout rootView;
    public final IncodeButton btnID;
    public final IncodeButton btnPassport;
    private IncodeTextView tvTitle;

    /**
     * Private, so instances come only from inflate with non-null views; btnID and btnPassport
     * share a type, so swapping them would compile unnoticed.
     */
    private OnboardSdkActivityIdtypeChooserBinding(ConstraintLayout rootView, IncodeButton btnID,
                                                   IncodeButton btnPassport, IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.btnID = btnID;
        this.btnPassport = btnPassport;
        this.tvTitle = tvTitle;
    }

    public static OnboardSdkActivityIdtypeChooserBinding inflate(LayoutInflater inflater) {
        // Detached inflation: the caller must attach the returned root itself.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_idtype_chooser, null, false);
        // id always holds the ID being looked up, so the exception below names the first view that
        // was not found.
        int id = R.id.btnID;
        IncodeButton btnID = ViewBindings.findChildViewById(root, id);
        if (btnID != null) {
            id = R.id.btnPassport;
            IncodeButton btnPassport = ViewBindings.findChildViewById(root, id);
            if (btnPassport != null) {
                id = R.id.tvTitle;
                IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
                if (tvTitle != null) {
                    // The cast requires a ConstraintLayout as the layout's top element.
                    return new OnboardSdkActivityIdtypeChooserBinding((ConstraintLayout) root, btnID,
                            btnPassport, tvTitle);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public final View getRoot() {
        return rootView;
    }

    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
