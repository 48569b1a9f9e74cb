/*
 * Holds typed references to the eleven child views of the OCR-editing layout so callers do not
 * have to look each one up. An instance comes only from inflate or bind. inflate builds the layout
 * from R.layout.onboard_sdk_activity_edit_ocr, may attach it to a parent, and then hands the root
 * to bind. bind finds every required child by ID and throws if any is absent. All fields are final
 * and set once, so a binding always matches the view tree it was built from.
 */
package com.telrofen.welcome_sdk.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.nfc.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityEditOcrBinding {
    /**
     * This field is private and exposed only through getRoot. bind casts the view it receives to
     * ConstraintLayout, so the layout's top element must be one.
     */
    private final ConstraintLayout rootView;
    public final IncodeButton btnContinue;
    public final ConstraintLayout buttonContainer;
    public final TextView dateOfBirthLabel;
    public final TextView documentNumberLabel;
    public final IncodeEditText etDocumentNumber;
    public final TextView expiryDateLabel;
    public final LinearLayout formContainer;
    public final RoundedCornersFixedWidthSquareImage ivIdPhoto;
    public final IncodeTextView tvDateOfBirth;
    public final IncodeTextView tvExpiryDate;
    public final IncodeTextView tvTitle;

    /**
     * Only bind calls this constructor, and only after every lookup has returned non-null. So no
     * public field of a constructed binding is null.
     */
    private OnboardSdkActivityEditOcrBinding(ConstraintLayout rootView, IncodeButton btnContinue, ConstraintLayout buttonContainer, TextView dateOfBirthLabel, TextView documentNumberLabel, IncodeEditText etDocumentNumber, TextView expiryDateLabel, LinearLayout formContainer, RoundedCornersFixedWidthSquareImage ivIdPhoto, IncodeTextView tvDateOfBirth, IncodeTextView tvExpiryDate, IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.buttonContainer = buttonContainer;
        this.dateOfBirthLabel = dateOfBirthLabel;
        this.documentNumberLabel = documentNumberLabel;
        this.etDocumentNumber = etDocumentNumber;
        this.expiryDateLabel = expiryDateLabel;
        this.formContainer = formContainer;
        this.ivIdPhoto = ivIdPhoto;
        this.tvDateOfBirth = tvDateOfBirth;
        this.tvExpiryDate = tvExpiryDate;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the exact view that bind received, which is the top of the inflated tree and not the
     * parent it may have been added to.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to inflating with no parent and no attaching. With a null parent, LayoutInflater
     * does not apply the root element's XML layout params at inflation time.
     */
    public static OnboardSdkActivityEditOcrBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static OnboardSdkActivityEditOcrBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here, even when a parent is given, so the parent serves only
        // to generate layout params. If LayoutInflater did the attaching itself, it would return
        // the parent instead of the layout's own root, and bind would then search the wrong tree.
        View root = layoutInflater.inflate(R.layout.onboard_sdk_activity_edit_ocr, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in a fixed order, storing each ID in id before the lookup so the failure
     * message can name the first view that is missing. For example, if btnContinue is found but
     * buttonContainer is not, the nested checks fall through with id equal to
     * R.id.buttonContainer. ViewBindings.findChildViewById searches below the given view, not the
     * view itself.
     */
    public static OnboardSdkActivityEditOcrBinding bind(View view) {
        int id = R.id.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnContinue != null) {
            id = R.id.buttonContainer;
            ConstraintLayout buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (buttonContainer != null) {
                id = R.id.dateOfBirthLabel;
                TextView dateOfBirthLabel = (TextView) ViewBindings.findChildViewById(view, id);
                if (dateOfBirthLabel != null) {
                    id = R.id.documentNumberLabel;
                    TextView documentNumberLabel = (TextView) ViewBindings.findChildViewById(view, id);
                    if (documentNumberLabel != null) {
                        id = R.id.etDocumentNumber;
                        IncodeEditText etDocumentNumber = (IncodeEditText) ViewBindings.findChildViewById(view, id);
                        if (etDocumentNumber != null) {
                            id = R.id.expiryDateLabel;
                            TextView expiryDateLabel = (TextView) ViewBindings.findChildViewById(view, id);
                            if (expiryDateLabel != null) {
                                id = R.id.formContainer;
                                LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (formContainer != null) {
                                    id = R.id.ivIdPhoto;
                                    RoundedCornersFixedWidthSquareImage ivIdPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(view, id);
                                    if (ivIdPhoto != null) {
                                        id = R.id.tvDateOfBirth;
                                        IncodeTextView tvDateOfBirth = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvDateOfBirth != null) {
                                            id = R.id.tvExpiryDate;
                                            IncodeTextView tvExpiryDate = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvExpiryDate != null) {
                                                id = R.id.tvTitle;
                                                IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvTitle != null) {
                                                    // Reached only when all eleven lookups succeeded. A
                                                    // ClassCastException is thrown here if the passed
                                                    // view is not a ConstraintLayout.
                                                    return new OnboardSdkActivityEditOcrBinding((ConstraintLayout) view, btnContinue, buttonContainer, dateOfBirthLabel, documentNumberLabel, etDocumentNumber, expiryDateLabel, formContainer, ivIdPhoto, tvDateOfBirth, tvExpiryDate, tvTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into a readable package:type/entry name. It can
        // itself throw Resources.NotFoundException if the view's resources do not know that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
