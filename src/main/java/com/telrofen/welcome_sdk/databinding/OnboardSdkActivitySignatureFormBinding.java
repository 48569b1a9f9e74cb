/*
 * Inflates the signature form layout and gathers typed references to its seven child views under
 * the ConstraintLayout root: two buttons, a progress bar, the signature drawing view and three
 * text views. The lookups run in a fixed order inside nested null checks. The first missing id is
 * reported by name through a NullPointerException, and only a complete set reaches the private
 * constructor.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.SignatureView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code onboard_sdk_activity_signature_form.xml}.
 */
public final class OnboardSdkActivitySignatureFormBinding {

    private final ConstraintLayout rootLayout;
    /**
     * Private and called only once all seven lookups have succeeded, so every field it sets is
     * non-null. The three text views share a type, so swapping their arguments still compiles.
     */
    private OnboardSdkActivitySignatureFormBinding(
            ConstraintLayout rootLayout,
            IncodeButton btnClear,
            IncodeButton btnDone,
            ProgressBar loader,
            SignatureView signature,
            IncodeTextView tvDescription,
            IncodeTextView tvSignHere,
            IncodeTextView tvTitle
    ) {
        this.rootLayout = rootLayout;
        this.btnClear = btnClear;
        this.btnDone = btnDone;
        this.loader = loader;
        this.signature = signature;
        this.tvDescription = tvDescription;
        this.tvSignHere = tvSignHere;
        this.tvTitle = tvTitle;
    }

    public final View getRoot() {
        return rootLayout;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns a new, unattached tree on each call, and the caller must add getRoot() to a window
     * or parent. Example: if btnClear and btnDone are found but loader is absent, __id holds
     * R.id.loader. The signature view and the three text views are then never looked up, and the
     * message names loader.
     */
    public static OnboardSdkActivitySignatureFormBinding inflateSignatureFormBinding(LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.onboard_sdk_activity_signature_form, null, false);
        // btnClear
        int __id = R.id.btnClear;
        IncodeButton btnClear = (IncodeButton) ViewBindings.findChildViewById(view, __id);
        if (btnClear != null) {
            // btnDone
            __id = R.id.btnDone;
            IncodeButton btnDone = (IncodeButton) ViewBindings.findChildViewById(view, __id);
            if (btnDone != null) {
                // loader
                __id = R.id.loader;
                ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(view, __id);
                if (loader != null) {
                    // signature
                    __id = R.id.signature;
                    // The signature view is a custom class. A view with this id but another class
                    // fails at this cast with ClassCastException, not with the missing-view
                    // exception.
                    SignatureView signature = (SignatureView) ViewBindings.findChildViewById(view, __id);
                    if (signature != null) {
                        // tvDescription
                        __id = R.id.tvDescription;
                        IncodeTextView tvDescription = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                        if (tvDescription != null) {
                            // tvSignHere
                            __id = R.id.tvSignHere;
                            IncodeTextView tvSignHere = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                            if (tvSignHere != null) {
                                // tvTitle
                                __id = R.id.tvTitle;
                                IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                                if (tvTitle != null) {
                                    return new OnboardSdkActivitySignatureFormBinding(
                                            (ConstraintLayout) view,
                                            btnClear,
                                            btnDone,
                                            loader,
                                            signature,
                                            tvDescription,
                                            tvSignHere,
                                            tvTitle
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached through a failed lookup, because the success path returns from inside the
        // innermost check.
        String missingId = view.getResources().getResourceName(__id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * All seven child fields are public final, so callers use them directly. Their order differs
     * from the constructor's, which has no effect because each is assigned by name.
     */
    public final IncodeButton btnClear;
    public final IncodeButton btnDone;
    public final ProgressBar loader;
    public final SignatureView signature;
    public final IncodeTextView tvDescription;
    public final IncodeTextView tvTitle;
    public final IncodeTextView tvSignHere;
}
