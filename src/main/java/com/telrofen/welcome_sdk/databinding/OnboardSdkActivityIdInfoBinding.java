/*
 * Wraps the ID information form: editable fields for full name, document number and address, text
 * views for date of birth and expiry date, a sex radio group with its two buttons, an ID photo, a
 * title and a continue button, along with their labels and containers. inflate builds an
 * unattached view tree and looks up twenty child views one after another. It builds the binding
 * only if all of them exist, and the first missing one stops the process with a
 * NullPointerException that names it. The form controls are public fields, while labels,
 * containers and the title stay private. getRoot and getRootLayout return the same root layout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityIdInfoBinding {
    /**
     * Top element of the inflated layout; never null once inflate has returned.
     */
    private final ConstraintLayout rootView;
    /**
     * address, documentNumber and fullName use the SDK's edit-text type, while dateOfBirth and
     * expiryDate use its text-view type.
     */
    public final IncodeEditText address;
    private TextView addressLabel;
    public final IncodeButton btnContinue;
    private ConstraintLayout buttonContainer;
    public final IncodeTextView dateOfBirth;
    private TextView dateOfBirthLabel;
    public final IncodeEditText documentNumber;
    private TextView documentNumberLabel;
    public final IncodeTextView expiryDate;
    private TextView expiryDateLabel;
    private LinearLayout formContainer;
    public final IncodeEditText fullName;
    private TextView fullNameLabel;
    /**
     * Uses the SDK's rounded, fixed-width square image class, so the lookup below fails with
     * ClassCastException if the layout places a different view type under this ID.
     */
    public final RoundedCornersFixedWidthSquareImage idPhoto;
    private NestedScrollView nestedScrollView;
    /**
     * rbFemale, rbMale and rgSex are each looked up directly from the root; inflate requires all
     * three but does not check that the buttons sit inside the group.
     */
    public final RadioButton rbFemale;
    public final RadioButton rbMale;
    public final RadioGroup rgSex;
    private TextView sexLabel;
    private IncodeTextView tvTitle;

    /**
     * Parameters follow the same order in which inflate finds the views. Several neighbours share
     * a type, such as the TextView labels, so swapping two of them would still compile and
     * silently bind the wrong view.
     */
    private OnboardSdkActivityIdInfoBinding(ConstraintLayout rootView, IncodeEditText address, TextView addressLabel,
                                            IncodeButton btnContinue, ConstraintLayout buttonContainer,
                                            IncodeTextView dateOfBirth, TextView dateOfBirthLabel,
                                            IncodeEditText documentNumber, TextView documentNumberLabel,
                                            IncodeTextView expiryDate, TextView expiryDateLabel,
                                            LinearLayout formContainer, IncodeEditText fullName,
                                            TextView fullNameLabel,
                                            RoundedCornersFixedWidthSquareImage idPhoto,
                                            NestedScrollView nestedScrollView, RadioButton rbFemale,
                                            RadioButton rbMale, RadioGroup rgSex,
                                            TextView sexLabel, IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.address = address;
        this.addressLabel = addressLabel;
        this.btnContinue = btnContinue;
        this.buttonContainer = buttonContainer;
        this.dateOfBirth = dateOfBirth;
        this.dateOfBirthLabel = dateOfBirthLabel;
        this.documentNumber = documentNumber;
        this.documentNumberLabel = documentNumberLabel;
        this.expiryDate = expiryDate;
        this.expiryDateLabel = expiryDateLabel;
        this.formContainer = formContainer;
        this.fullName = fullName;
        this.fullNameLabel = fullNameLabel;
        this.idPhoto = idPhoto;
        this.nestedScrollView = nestedScrollView;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgSex = rgSex;
        this.sexLabel = sexLabel;
        this.tvTitle = tvTitle;
    }

    /**
     * Each if goes deeper only when the lookup before it found its view, so a view's nesting depth
     * equals its position in the lookup order. Any null skips every later lookup and goes straight
     * to the throw at the end.
     */
    public static OnboardSdkActivityIdInfoBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root has no parent layout params
        // until the caller attaches it.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_id_info, null, false);
        // id is reassigned before each lookup. If fullNameLabel is missing, for example, id still
        // holds R.id.fullNameLabel when control reaches the throw, so the message names that view
        // and not a later one.
        int id = R.id.address;
        // findChildViewById searches below the root and returns null when no view has the ID; the
        // result type comes from the variable, so a view of the wrong class throws
        // ClassCastException instead of returning null.
        IncodeEditText address = ViewBindings.findChildViewById(root, id);
        if (address != null) {
            id = R.id.addressLabel;
            TextView addressLabel = ViewBindings.findChildViewById(root, id);
            if (addressLabel != null) {
                id = R.id.btnContinue;
                IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
                if (btnContinue != null) {
                    id = R.id.buttonContainer;
                    ConstraintLayout buttonContainer = ViewBindings.findChildViewById(root, id);
                    if (buttonContainer != null) {
                        id = R.id.dateOfBirth;
                        IncodeTextView dateOfBirth = ViewBindings.findChildViewById(root, id);
                        if (dateOfBirth != null) {
                            id = R.id.dateOfBirthLabel;
                            TextView dateOfBirthLabel = ViewBindings.findChildViewById(root, id);
                            if (dateOfBirthLabel != null) {
                                id = R.id.documentNumber;
                                IncodeEditText documentNumber = ViewBindings.findChildViewById(root, id);
                                if (documentNumber != null) {
                                    id = R.id.documentNumberLabel;
                                    TextView documentNumberLabel = ViewBindings.findChildViewById(root, id);
                                    if (documentNumberLabel != null) {
                                        id = R.id.expiryDate;
                                        IncodeTextView expiryDate = ViewBindings.findChildViewById(root, id);
                                        if (expiryDate != null) {
                                            id = R.id.expiryDateLabel;
                                            TextView expiryDateLabel = ViewBindings.findChildViewById(root, id);
                                            if (expiryDateLabel != null) {
                                                id = R.id.formContainer;
                                                LinearLayout formContainer = ViewBindings.findChildViewById(root, id);
                                                if (formContainer != null) {
                                                    id = R.id.fullName;
                                                    IncodeEditText fullName = ViewBindings.findChildViewById(root, id);
                                                    if (fullName != null) {
                                                        id = R.id.fullNameLabel;
                                                        TextView fullNameLabel = ViewBindings.findChildViewById(root, id);
                                                        if (fullNameLabel != null) {
                                                            id = R.id.idPhoto;
                                                            RoundedCornersFixedWidthSquareImage idPhoto = ViewBindings.findChildViewById(root, id);
                                                            if (idPhoto != null) {
                                                                // The resource ID is onboard_sdk_nestedscrollview
                                                                // while the field is nestedScrollView, so renaming
                                                                // either one must keep this mapping in step.
                                                                id = R.id.onboard_sdk_nestedscrollview;
                                                                NestedScrollView nestedScrollView = ViewBindings.findChildViewById(root, id);
                                                                if (nestedScrollView != null) {
                                                                    id = R.id.rbFemale;
                                                                    RadioButton rbFemale = ViewBindings.findChildViewById(root, id);
                                                                    if (rbFemale != null) {
                                                                        id = R.id.rbMale;
                                                                        RadioButton rbMale = ViewBindings.findChildViewById(root, id);
                                                                        if (rbMale != null) {
                                                                            id = R.id.rgSex;
                                                                            RadioGroup rgSex = ViewBindings.findChildViewById(root, id);
                                                                            if (rgSex != null) {
                                                                                id = R.id.sexLabel;
                                                                                TextView sexLabel = ViewBindings.findChildViewById(root, id);
                                                                                if (sexLabel != null) {
                                                                                    id = R.id.tvTitle;
                                                                                    IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
                                                                                    if (tvTitle != null) {
                                                                                        // All twenty lookups succeeded; the cast requires
                                                                                        // the layout's top element to be a ConstraintLayout.
                                                                                        return new OnboardSdkActivityIdInfoBinding((ConstraintLayout) root,
                                                                                                address, addressLabel, btnContinue, buttonContainer,
                                                                                                dateOfBirth, dateOfBirthLabel, documentNumber,
                                                                                                documentNumberLabel, expiryDate, expiryDateLabel,
                                                                                                formContainer, fullName, fullNameLabel,
                                                                                                idPhoto, nestedScrollView, rbFemale,
                                                                                                rbMale, rgSex, sexLabel,
                                                                                                tvTitle);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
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
