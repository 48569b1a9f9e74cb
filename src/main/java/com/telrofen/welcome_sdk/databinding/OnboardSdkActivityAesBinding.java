/*
 * Binds the onboard_sdk_activity_aes layout: a document list, three check boxes, two continue
 * buttons, and separate loading, success, fail, signature and upload sections. inflate fetches
 * twenty child views by id in a fixed order and stops at the first one missing. Otherwise it
 * passes them, with the ConstraintLayout root, to the private constructor. The upload section is
 * not stored as a View; it is wrapped in its own binding through
 * OnboardSdkAesUploadLayoutBinding.bind. Callers reach the controls through the public fields and
 * attach the tree returned by getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityAesBinding {
    public final Button btnContinue;
    public final Button btnContinueAndFinish;
    public final CheckBox checkBoxSignGenerateCert;
    public final CheckBox checkBoxSignLegalBinding;
    public final CheckBox checkBoxTermsAndConditions;
    /**
     * Root of the inflated tree; getRoot and getRootLayout both return this same instance.
     */
    private final ConstraintLayout rootLayout;
    private IncodeDividerView divider;
    /**
     * failLayout, loadingLayout, signatureLayout and successLayout all exist at once after
     * inflate, as parts of one tree. This class sets no visibility on them, so deciding which one
     * shows is left to the code using the binding.
     */
    public final ConstraintLayout failLayout;
    private ImageView imgFail;
    private ImageView imgSuccess;
    public final LinearLayout loadingLayout;
    private ProgressBar progressBar;
    public final RecyclerView rvDocuments;
    public final ScrollView signatureLayout;
    public final ConstraintLayout successLayout;
    public final IncodeTextView txtAesConfirmDocumentsListTitle;
    public final IncodeTextView txtAesConfirmTitle;
    private IncodeTextView txtAesFail;
    private IncodeTextView txtAesSuccess;
    public final IncodeTextView txtSigning;
    /**
     * Holds a nested binding built from the view found under upload_layout, not a View. That
     * section's children are reached through it rather than through fields of this class.
     */
    public final OnboardSdkAesUploadLayoutBinding uploadLayout;

    /**
     * Arguments are assigned by position, and several share a type: three CheckBoxes, three
     * ConstraintLayouts and five IncodeTextViews. Swapping two of the same type still compiles but
     * binds the wrong view. For example, exchanging the second and third ConstraintLayout would
     * make failLayout point at the success section.
     */
    private OnboardSdkActivityAesBinding(ConstraintLayout constraintLayout, Button button, Button button2, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, IncodeDividerView incodeDividerView, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, ProgressBar progressBar, RecyclerView recyclerView, ScrollView scrollView, ConstraintLayout constraintLayout3, IncodeTextView incodeTextView, IncodeTextView incodeTextView2, IncodeTextView incodeTextView3, IncodeTextView incodeTextView4, IncodeTextView incodeTextView5, OnboardSdkAesUploadLayoutBinding onboardSdkAesUploadLayoutBinding) {
        this.rootLayout = constraintLayout;
        this.btnContinue = button;
        this.btnContinueAndFinish = button2;
        this.checkBoxSignGenerateCert = checkBox;
        this.checkBoxSignLegalBinding = checkBox2;
        this.checkBoxTermsAndConditions = checkBox3;
        this.divider = incodeDividerView;
        this.failLayout = constraintLayout2;
        this.imgFail = imageView;
        this.imgSuccess = imageView2;
        this.loadingLayout = linearLayout;
        this.progressBar = progressBar;
        this.rvDocuments = recyclerView;
        this.signatureLayout = scrollView;
        this.successLayout = constraintLayout3;
        this.txtAesConfirmDocumentsListTitle = incodeTextView;
        this.txtAesConfirmTitle = incodeTextView2;
        this.txtAesFail = incodeTextView3;
        this.txtAesSuccess = incodeTextView4;
        this.txtSigning = incodeTextView5;
        this.uploadLayout = onboardSdkAesUploadLayoutBinding;
    }

    /**
     * A null parent with attach set to false leaves the root unattached and its layout parameters
     * unresolved; the caller places the returned root.
     */
    public static OnboardSdkActivityAesBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_aes, null, false);
        // i is overwritten before every lookup, so when the chain breaks it holds exactly the id
        // that returned null, for use in the exception message.
        int i = com.telrofen.welcome_sdk.R.id.btnContinue;
        Button button = (Button) ViewBindings.findChildViewById(inflate, i);
        if (button != null) {
            i = com.telrofen.welcome_sdk.R.id.btnContinueAndFinish;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, i);
            if (button2 != null) {
                i = com.telrofen.welcome_sdk.R.id.checkBoxSignGenerateCert;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, i);
                if (checkBox != null) {
                    i = com.telrofen.welcome_sdk.R.id.checkBoxSignLegalBinding;
                    CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(inflate, i);
                    if (checkBox2 != null) {
                        i = com.telrofen.welcome_sdk.R.id.checkBoxTermsAndConditions;
                        CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(inflate, i);
                        if (checkBox3 != null) {
                            i = com.telrofen.welcome_sdk.R.id.divider;
                            IncodeDividerView incodeDividerView = (IncodeDividerView) ViewBindings.findChildViewById(inflate, i);
                            if (incodeDividerView != null) {
                                // The id is snake case (fail_layout) while the field is
                                // failLayout. loading_layout, signature_layout, success_layout and
                                // upload_layout follow the same pattern, so search both spellings
                                // when renaming.
                                i = com.telrofen.welcome_sdk.R.id.fail_layout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                if (constraintLayout != null) {
                                    i = com.telrofen.welcome_sdk.R.id.imgFail;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                    if (imageView != null) {
                                        i = com.telrofen.welcome_sdk.R.id.imgSuccess;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                        if (imageView2 != null) {
                                            i = com.telrofen.welcome_sdk.R.id.loading_layout;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (linearLayout != null) {
                                                i = com.telrofen.welcome_sdk.R.id.progressBar;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                                                if (progressBar != null) {
                                                    i = com.telrofen.welcome_sdk.R.id.rvDocuments;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                                                    if (recyclerView != null) {
                                                        i = com.telrofen.welcome_sdk.R.id.signature_layout;
                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, i);
                                                        if (scrollView != null) {
                                                            i = com.telrofen.welcome_sdk.R.id.success_layout;
                                                            // The success section goes into local
                                                            // constraintLayout2 but becomes the constructor's
                                                            // third ConstraintLayout, because the root takes the
                                                            // first position and fail_layout (local
                                                            // constraintLayout) the second.
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                                            if (constraintLayout2 != null) {
                                                                i = com.telrofen.welcome_sdk.R.id.txtAesConfirmDocumentsListTitle;
                                                                IncodeTextView incodeTextView = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
                                                                if (incodeTextView != null) {
                                                                    i = com.telrofen.welcome_sdk.R.id.txtAesConfirmTitle;
                                                                    IncodeTextView incodeTextView2 = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (incodeTextView2 != null) {
                                                                        i = com.telrofen.welcome_sdk.R.id.txtAesFail;
                                                                        IncodeTextView incodeTextView3 = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
                                                                        if (incodeTextView3 != null) {
                                                                            i = com.telrofen.welcome_sdk.R.id.txtAesSuccess;
                                                                            IncodeTextView incodeTextView4 = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
                                                                            if (incodeTextView4 != null) {
                                                                                i = com.telrofen.welcome_sdk.R.id.txtSigning;
                                                                                IncodeTextView incodeTextView5 = (IncodeTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                if (incodeTextView5 != null) {
                                                                                    i = com.telrofen.welcome_sdk.R.id.upload_layout;
                                                                                    // Fetched as a plain View because only the nested
                                                                                    // binding is stored; bind receives this subtree and
                                                                                    // builds that binding from it.
                                                                                    View findChildViewById = ViewBindings.findChildViewById(inflate, i);
                                                                                    if (findChildViewById != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. Casting the root to ConstraintLayout
                                                                                        // throws ClassCastException if the layout's root
                                                                                        // element is another type.
                                                                                        return new OnboardSdkActivityAesBinding((ConstraintLayout) inflate, button, button2, checkBox, checkBox2, checkBox3, incodeDividerView, constraintLayout, imageView, imageView2, linearLayout, progressBar, recyclerView, scrollView, constraintLayout2, incodeTextView, incodeTextView2, incodeTextView3, incodeTextView4, incodeTextView5, OnboardSdkAesUploadLayoutBinding.bind(findChildViewById));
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
        // Any null lookup falls through the nested ifs to here, with i still holding the failed
        // id. Later views are never looked up, so each call reports only the first missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final View getRoot() {
        return this.rootLayout;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
