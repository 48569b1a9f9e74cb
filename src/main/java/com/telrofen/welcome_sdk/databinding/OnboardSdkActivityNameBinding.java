/*
 * Wraps the name entry layout: inflate finds the continue button, the name edit field, a separator
 * view and the title in that order and builds the binding only when all four exist. Otherwise it
 * throws NullPointerException naming the first missing view. Callers use btnContinue and etName
 * and attach the root from getRoot or getRootLayout, which are the same object.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityNameBinding {
    private final ConstraintLayout rootView;
    public final IncodeButton btnContinue;
    public final IncodeEditText etName;
    private View separator;
    private IncodeTextView tvTitle;

    /**
     * Private, so every instance comes from inflate with all views already checked as non-null.
     */
    private OnboardSdkActivityNameBinding(ConstraintLayout rootView, IncodeButton btnContinue,
                                          IncodeEditText etName, View separator, IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etName = etName;
        this.separator = separator;
        this.tvTitle = tvTitle;
    }

    public static OnboardSdkActivityNameBinding inflate(LayoutInflater inflater) {
        // Inflated unattached; the caller must attach the returned tree.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_name, null, false);
        // id is reassigned before each lookup so the exception names the view whose lookup failed.
        int id = R.id.btnContinue;
        IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
        if (btnContinue != null) {
            id = R.id.etName;
            IncodeEditText etName = ViewBindings.findChildViewById(root, id);
            if (etName != null) {
                id = R.id.separator;
                // Typed as plain View, so any view class with this ID is accepted.
                View separator = ViewBindings.findChildViewById(root, id);
                if (separator != null) {
                    id = R.id.tvTitle;
                    IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
                    if (tvTitle != null) {
                        // The cast throws ClassCastException unless the layout's top element is a
                        // ConstraintLayout.
                        return new OnboardSdkActivityNameBinding((ConstraintLayout) root, btnContinue,
                                etName, separator, tvTitle);
                    }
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
