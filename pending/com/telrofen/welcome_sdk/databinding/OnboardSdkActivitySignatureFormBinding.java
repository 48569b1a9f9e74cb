package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.R.ViewIds;
import com.telrofen.welcome_sdk.commons.ui.SignatureView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import e5.a_2;

/**
 * View binding for {@code onboard_sdk_activity_signature_form.xml}.
 */
public final class OnboardSdkActivitySignatureFormBinding {

    /**
     * Root of the inflated form. getRoot and getRootLayout return this same instance.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Called only from inflateSignatureFormBinding once all seven child views were found, so no
     * argument is null. btnClear and btnDone share a type, as do the three text views, so
     * reordering the call's arguments would compile and bind them wrong.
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
     * Inflates the form detached from any parent and looks up its seven children in order. It
     * returns a complete binding or throws NullPointerException naming the first ID whose lookup
     * returned null.
     */
    public static OnboardSdkActivitySignatureFormBinding inflateSignatureFormBinding(LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.onboard_sdk_activity_signature_form, null, false);
        // btnClear
        int __id = ViewIds.btnClear;
        IncodeButton btnClear = (IncodeButton) a_2.a(view, __id);
        if (btnClear != null) {
            // btnDone
            __id = ViewIds.btnDone;
            IncodeButton btnDone = (IncodeButton) a_2.a(view, __id);
            if (btnDone != null) {
                // loader
                __id = ViewIds.loader;
                ProgressBar loader = (ProgressBar) a_2.a(view, __id);
                if (loader != null) {
                    // signature
                    __id = ViewIds.signature;
                    // The layout must use SignatureView or a subclass for this ID. Any other view
                    // type fails the cast with ClassCastException.
                    SignatureView signature = (SignatureView) a_2.a(view, __id);
                    if (signature != null) {
                        // tvDescription
                        __id = ViewIds.tvDescription;
                        IncodeTextView tvDescription = (IncodeTextView) a_2.a(view, __id);
                        if (tvDescription != null) {
                            // tvSignHere
                            __id = ViewIds.tvSignHere;
                            IncodeTextView tvSignHere = (IncodeTextView) a_2.a(view, __id);
                            if (tvSignHere != null) {
                                // tvTitle
                                __id = ViewIds.tvTitle;
                                IncodeTextView tvTitle = (IncodeTextView) a_2.a(view, __id);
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
        // __id still holds the ID of the lookup that failed, because it is reassigned just before
        // each one.
        String missingId = view.getResources().getResourceName(__id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final IncodeButton btnClear;
    public final IncodeButton btnDone;
    public final ProgressBar loader;
    public final SignatureView signature;
    public final IncodeTextView tvDescription;
    public final IncodeTextView tvTitle;
    public final IncodeTextView tvSignHere;
}
