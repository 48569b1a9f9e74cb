/*
 * Binds the biometric consent layout. inflate finds the cancel and continue buttons, a check box,
 * a consent container, a scroll view and two text views by id, then wraps them with the
 * ConstraintLayout root. The buttons, the check box and the title are public; the container, the
 * scroll view and the description are private with no getters. Callers attach the tree from
 * getRoot or getRootLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityBiometricConsentBinding {
    /**
     * btnCancel and btnContinue share a type and are bound by position. Swapping their constructor
     * arguments compiles but exchanges the two buttons for every caller.
     */
    public final IncodeButton btnCancel;
    public final IncodeButton btnContinue;
    public final CheckBox checkBoxSign;
    private final ConstraintLayout rootLayout;
    private LinearLayout consentContainer;
    /**
     * A ScrollView child inside the ConstraintLayout root, not the root itself; here scrolling
     * applies only to the part of the screen inside it.
     */
    private ScrollView scrollContent;
    private IncodeTextView textViewDesc;
    public final IncodeTextView textViewTitle;

    /**
     * The two IncodeTextView parameters come description first, then title, so textViewTitle
     * receives the last argument. Keep this order in line with the lookups in inflate.
     */
    private OnboardSdkActivityBiometricConsentBinding(ConstraintLayout constraintLayout, IncodeButton incodeButton, IncodeButton incodeButton2, CheckBox checkBox, LinearLayout linearLayout, ScrollView scrollView, IncodeTextView incodeTextView, IncodeTextView incodeTextView2) {
        this.rootLayout = constraintLayout;
        this.btnCancel = incodeButton;
        this.btnContinue = incodeButton2;
        this.checkBoxSign = checkBox;
        this.consentContainer = linearLayout;
        this.scrollContent = scrollView;
        this.textViewDesc = incodeTextView;
        this.textViewTitle = incodeTextView2;
    }

    public static OnboardSdkActivityBiometricConsentBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the caller is responsible for placing the
        // returned root.
        View inflate = layoutInflater.inflate(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_biometric_consent, null, false);
        // The seven lookups run in a fixed order, and each one overwrites i first. On the first
        // miss the chain stops, and the exception names exactly that id.
        int i = com.telrofen.welcome_sdk.R.id.btnCancel;
        IncodeButton incodeButton = (IncodeButton) ViewBindings.findChildViewById(inflate, i);
        if (incodeButton != null) {
            i = com.telrofen.welcome_sdk.R.id.btnContinue;
            IncodeButton incodeButton2 = (IncodeButton) ViewBindings.findChildViewById(inflate, i);
            if (incodeButton2 != null) {
                i = com.telrofen.welcome_sdk.R.id.checkBoxSign;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, i);
                if (checkBox != null) {
                    i = com.telrofen.welcome_sdk.R.id.consentContainer;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                    if (linearLayout != null) {
                        i = com.telrofen.welcome_sdk.R.id.scrollContent;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, i);
                        if (scrollView != null) {
                            i = com.telrofen.welcome_sdk.R.id.textViewDesc;
                            IncodeTextView incodeTextView = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
                            if (incodeTextView != null) {
                                i = com.telrofen.welcome_sdk.R.id.textViewTitle;
                                IncodeTextView incodeTextView2 = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
                                if (incodeTextView2 != null) {
                                    // Reached only when every lookup succeeded. The root cast
                                    // throws ClassCastException if the layout's root is not a
                                    // ConstraintLayout.
                                    return new OnboardSdkActivityBiometricConsentBinding((ConstraintLayout) inflate, incodeButton, incodeButton2, checkBox, linearLayout, scrollView, incodeTextView, incodeTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of i, so it reads as the package-qualified id
        // of the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final View getRoot() {
        return this.rootLayout;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
