/*
 * Binds a dialog layout that shows blurriness, brightness and spoof-confidence text next to an OK
 * button. inflate builds the layout against an optional parent and looks up the button and the
 * three text views by id in that order. If one is absent, it throws naming the first missing view.
 * Otherwise the LinearLayout root and the four views go to the private constructor, and all of
 * them stay reachable through public fields or getters.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkDialogRecogDataBinding {

    public final IncodeButton btnOk;

    private final LinearLayout rootLayout;

    public final IncodeTextView txtBlurriness;

    public final IncodeTextView txtBrightness;

    public final IncodeTextView txtSpoofConfidence;

    /**
     * Only inflate calls this, after checking that every view is non-null.
     */
    private OnboardSdkDialogRecogDataBinding(LinearLayout rootLayout,
            IncodeButton btnOk, IncodeTextView txtBlurriness,
            IncodeTextView txtBrightness, IncodeTextView txtSpoofConfidence) {
        this.rootLayout = rootLayout;
        this.btnOk = btnOk;
        this.txtBlurriness = txtBlurriness;
        this.txtBrightness = txtBrightness;
        this.txtSpoofConfidence = txtSpoofConfidence;
    }

    /**
     * The parent is used for layout params only; the root comes back detached and must be added by
     * the caller.
     */
    public static OnboardSdkDialogRecogDataBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.onboard_sdk_dialog_recog_data, parent, false);
        int id;
        // A break from any failed lookup exits this block and reaches the throw, skipping the
        // return.
        missingId:
        {
            id = R.id.btnOk;
            // A view of another type at this id makes the cast throw ClassCastException instead of
            // reaching the missing-view path.
            IncodeButton btnOk = (IncodeButton) ViewBindings.findChildViewById(root, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.txtBlurriness;
            IncodeTextView txtBlurriness = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (txtBlurriness == null) {
                break missingId;
            }

            id = R.id.txtBrightness;
            IncodeTextView txtBrightness = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (txtBrightness == null) {
                break missingId;
            }

            id = R.id.txtSpoofConfidence;
            IncodeTextView txtSpoofConfidence = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (txtSpoofConfidence == null) {
                // If this is the only view missing, the three earlier lookups have already
                // succeeded, and the error names txtSpoofConfidence.
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout.
            return new OnboardSdkDialogRecogDataBinding((LinearLayout) root, btnOk, txtBlurriness,
                    txtBrightness, txtSpoofConfidence);
        }
        // Turns the failed id into a resource name of the form package:id/entry for the exception
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final View getRoot() {
        return rootLayout;
    }

    /**
     * The same object as getRoot, typed as LinearLayout.
     */
    public final LinearLayout getRootLayout() {
        return rootLayout;
    }
}
