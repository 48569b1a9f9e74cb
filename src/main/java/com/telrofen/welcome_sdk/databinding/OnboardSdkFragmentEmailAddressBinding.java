/*
 * Binds the email-address fragment layout: a continue button, an email edit text, a separator view
 * and a title. inflate builds the layout against an optional parent and looks up the four children
 * by id in that order. It throws naming the first one that is missing, and otherwise passes them
 * with the ConstraintLayout root to the private constructor. The button, the edit text and the
 * root are exposed, while the separator and title are held privately.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkFragmentEmailAddressBinding {

    public final IncodeButton btnContinue;

    public final IncodeEditText editTextEmailAddress;

    private final ConstraintLayout rootLayout;

    /**
     * A plain View with no subtype; the layout has to give it the id separator or inflate fails.
     */
    private View separator;

    private IncodeTextView tvTitle;

    /**
     * Called only from inflate, with views already checked to be non-null.
     */
    private OnboardSdkFragmentEmailAddressBinding(ConstraintLayout rootLayout,
            IncodeButton btnContinue, IncodeEditText editTextEmailAddress,
            View separator, IncodeTextView tvTitle) {
        this.rootLayout = rootLayout;
        this.btnContinue = btnContinue;
        this.editTextEmailAddress = editTextEmailAddress;
        this.separator = separator;
        this.tvTitle = tvTitle;
    }

    /**
     * parent supplies layout params for the root but does not receive it, so the caller must add
     * getRoot to the fragment's container.
     */
    public static OnboardSdkFragmentEmailAddressBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.onboard_sdk_fragment_email_address, parent, false);
        int id;
        missingId:
        {
            id = R.id.btnContinue;
            IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(root, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.editTextEmailAddress;
            // The view at this id must be an IncodeEditText, or the cast throws
            // ClassCastException.
            IncodeEditText editTextEmailAddress = (IncodeEditText) ViewBindings.findChildViewById(root, id);
            if (editTextEmailAddress == null) {
                break missingId;
            }

            id = R.id.separator;
            // No cast here, so any view type with this id is accepted.
            View separator = ViewBindings.findChildViewById(root, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting root requires the layout's top element to be a ConstraintLayout.
            return new OnboardSdkFragmentEmailAddressBinding((ConstraintLayout) root, btnContinue,
                    editTextEmailAddress, separator, tvTitle);
        }
        // For example, a layout without separator stops the lookups there, leaving tvTitle
        // unchecked, and the message ends in id/separator.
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
