/*
 * Binds the voice-consent dialog layout: a done button, a try-again button, a guideline and the
 * dialog's title and description text. inflate builds the layout with no parent and looks up five
 * children by id in a fixed order. The guideline is found under the id onboard_sdk_guideline3. Any
 * missing child stops the lookups and throws with its resource name. Only the two buttons, the
 * description and the root are reachable from outside, while the guideline and title are held
 * privately.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Built only through inflate, so each field refers to a view confirmed present in the layout.
 */
public final class OnboardSdkDialogVoiceConsentBinding {

    public final IncodeButton btnDone;

    public final IncodeButton btnTryAgain;

    private final ConstraintLayout rootLayout;

    public final IncodeTextView tvVoiceConsentDialogDescription;

    /**
     * Holds the view found under R.id.onboard_sdk_guideline3. A ConstraintLayout Guideline
     * positions other views and does not draw itself.
     */
    private Guideline guideline;

    /**
     * Private, so callers can change the description text but not the title through this binding.
     */
    private IncodeTextView tvVoiceConsentDialogTitle;

    /**
     * The argument order has to match the call in inflate, because several arguments share the
     * IncodeButton or IncodeTextView type.
     */
    private OnboardSdkDialogVoiceConsentBinding(ConstraintLayout rootLayout,
            IncodeButton btnDone, IncodeButton btnTryAgain,
            Guideline guideline,
            IncodeTextView tvVoiceConsentDialogDescription,
            IncodeTextView tvVoiceConsentDialogTitle) {
        this.rootLayout = rootLayout;
        this.btnDone = btnDone;
        this.btnTryAgain = btnTryAgain;
        this.guideline = guideline;
        this.tvVoiceConsentDialogDescription = tvVoiceConsentDialogDescription;
        this.tvVoiceConsentDialogTitle = tvVoiceConsentDialogTitle;
    }

    /**
     * Takes no parent, so the root gets no layout params from a container and is returned
     * unattached.
     */
    public static OnboardSdkDialogVoiceConsentBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.onboard_sdk_dialog_voice_consent, null, false);
        int id;
        missingId:
        {
            id = R.id.btnDone;
            IncodeButton btnDone = (IncodeButton) ViewBindings.findChildViewById(root, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnTryAgain;
            IncodeButton btnTryAgain = (IncodeButton) ViewBindings.findChildViewById(root, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            // The id name differs from the field name, so renaming it in the layout means changing
            // this line, not the field.
            id = R.id.onboard_sdk_guideline3;
            // The cast fails with ClassCastException if a different view type holds this id.
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tvVoiceConsentDialogDescription;
            IncodeTextView tvVoiceConsentDialogDescription = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvVoiceConsentDialogDescription == null) {
                break missingId;
            }

            id = R.id.tvVoiceConsentDialogTitle;
            IncodeTextView tvVoiceConsentDialogTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvVoiceConsentDialogTitle == null) {
                // Reached only after the four earlier lookups succeed, since each failure breaks
                // out at once.
                break missingId;
            }

            // Casting root requires a ConstraintLayout as the layout's top element.
            return new OnboardSdkDialogVoiceConsentBinding((ConstraintLayout) root, btnDone, btnTryAgain,
                    guideline, tvVoiceConsentDialogDescription, tvVoiceConsentDialogTitle);
        }
        // id still holds whichever lookup failed, so the message names that view.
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
