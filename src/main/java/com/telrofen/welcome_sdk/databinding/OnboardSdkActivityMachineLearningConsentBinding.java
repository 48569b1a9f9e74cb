/*
 * Wraps the machine-learning consent layout: a continue button, a checkbox, two divider views, a
 * ScrollView and two text views. inflate finds these seven views in a fixed order and builds the
 * binding only if every one exists, otherwise it throws NullPointerException naming the first one
 * that is missing. The button, checkbox and both text views are public for the screen to use;
 * getRoot and getRootLayout return the same root layout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityMachineLearningConsentBinding {
    private final ConstraintLayout rootView;
    public final IncodeButton btnContinue;
    /**
     * A CheckBox from the platform widget set, not an SDK view class.
     */
    public final CheckBox checkBoxSign;
    /**
     * Held as plain View, so any view class under these IDs passes the lookup, but inflate still
     * requires both to exist.
     */
    private View divider;
    private View dividerBottom;
    private ScrollView scrollContent;
    public final IncodeTextView textViewConsent;
    public final IncodeTextView textViewTitle;

    /**
     * btnContinue comes first, then the other views in the order inflate finds them;
     * textViewConsent and textViewTitle share a type, so swapping them would compile.
     */
    private OnboardSdkActivityMachineLearningConsentBinding(ConstraintLayout rootView, IncodeButton btnContinue,
                                                            CheckBox checkBoxSign, View divider,
                                                            View dividerBottom, ScrollView scrollContent,
                                                            IncodeTextView textViewConsent,
                                                            IncodeTextView textViewTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.checkBoxSign = checkBoxSign;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.scrollContent = scrollContent;
        this.textViewConsent = textViewConsent;
        this.textViewTitle = textViewTitle;
    }

    public static OnboardSdkActivityMachineLearningConsentBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller attaches the tree.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_machine_learning_consent, null, false);
        // id always holds the ID currently being looked up; whichever lookup first returns null
        // leaves its ID here for the exception message.
        int id = R.id.btnContinue;
        IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
        if (btnContinue != null) {
            id = R.id.checkBoxSign;
            // The type is inferred from the variable, so a non-CheckBox view with this ID throws
            // ClassCastException rather than returning null.
            CheckBox checkBoxSign = ViewBindings.findChildViewById(root, id);
            if (checkBoxSign != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(root, id);
                if (divider != null) {
                    id = R.id.dividerBottom;
                    View dividerBottom = ViewBindings.findChildViewById(root, id);
                    if (dividerBottom != null) {
                        // The ScrollView is required even though the binding keeps it private and
                        // has no getter for it.
                        id = R.id.scrollContent;
                        ScrollView scrollContent = ViewBindings.findChildViewById(root, id);
                        if (scrollContent != null) {
                            id = R.id.textViewConsent;
                            IncodeTextView textViewConsent = ViewBindings.findChildViewById(root, id);
                            if (textViewConsent != null) {
                                id = R.id.textViewTitle;
                                IncodeTextView textViewTitle = ViewBindings.findChildViewById(root, id);
                                if (textViewTitle != null) {
                                    // All seven views were found; the cast requires the layout's
                                    // top element to be a ConstraintLayout.
                                    return new OnboardSdkActivityMachineLearningConsentBinding((ConstraintLayout) root,
                                            btnContinue, checkBoxSign, divider,
                                            dividerBottom, scrollContent, textViewConsent,
                                            textViewTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which view is missing from the layout.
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
