/*
 * Wraps the intro screen: inflate finds the continue button, the data-protection view, a
 * RecyclerView and the title in that order and builds the binding only when all four exist. A
 * missing view raises NullPointerException naming its resource. Callers attach getRoot or
 * getRootLayout, which are the same object, and use the button and the list.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.DataProtectedView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityIntroBinding {
    private final ConstraintLayout rootView;
    /**
     * Filled from the view with ID btnContinue; the field name differs from the layout ID.
     */
    public final IncodeButton continueButton;
    private DataProtectedView dataProtectedView;
    /**
     * Filled from the view with ID rvIntroModulesItems; the field name differs from the layout ID,
     * so searching by either name finds only one side.
     */
    public final RecyclerView checksList;
    private IncodeTextView tvTitle;

    /**
     * The btnContinue and rvIntroModulesItems parameters are stored under the field names
     * continueButton and checksList.
     */
    private OnboardSdkActivityIntroBinding(ConstraintLayout rootView, IncodeButton btnContinue,
                                           DataProtectedView dataProtectedView,
                                           RecyclerView rvIntroModulesItems, IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.continueButton = btnContinue;
        this.dataProtectedView = dataProtectedView;
        this.checksList = rvIntroModulesItems;
        this.tvTitle = tvTitle;
    }

    public static OnboardSdkActivityIntroBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller must attach the returned root.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_intro, null, false);
        // id follows each lookup, so if rvIntroModulesItems is missing, for example, the message
        // names that ID.
        int id = R.id.btnContinue;
        IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
        if (btnContinue != null) {
            id = R.id.dataProtectedView;
            DataProtectedView dataProtectedView = ViewBindings.findChildViewById(root, id);
            if (dataProtectedView != null) {
                id = R.id.rvIntroModulesItems;
                RecyclerView rvIntroModulesItems = ViewBindings.findChildViewById(root, id);
                if (rvIntroModulesItems != null) {
                    id = R.id.tvTitle;
                    IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
                    if (tvTitle != null) {
                        // Cast to ConstraintLayout; a different top element throws
                        // ClassCastException.
                        return new OnboardSdkActivityIntroBinding((ConstraintLayout) root, btnContinue,
                                dataProtectedView, rvIntroModulesItems, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    public final View getRoot() {
        return rootView;
    }
}
