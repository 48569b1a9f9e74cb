/*
 * Inflates the QES signing screen's layout and hands back one object that holds typed references
 * to its views. Callers use only the static inflate method, because the constructor is private.
 * inflate looks up each required child by ID in a fixed order. It stops at the first one it cannot
 * find and throws a NullPointerException that names that ID. When every lookup succeeds, the
 * references go to the private constructor and are stored once. The included upload section is
 * exposed as its own nested binding rather than as a raw view.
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
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityQesBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout inside inflate; both getRoot and
   * getRootLayout return this same object.
   */
  private final ConstraintLayout rootView;

  /**
   * Public final view fields are assigned exactly once by the constructor, and inflate has already
   * checked each of them for null, so callers can use them without null checks.
   */
  public final Button btnContinue;

  public final Button btnContinueAndFinish;

  public final CheckBox checkBoxSignGenerateCert;

  public final CheckBox checkBoxSignLegalBinding;

  public final CheckBox checkBoxTermsAndConditions;

  /**
   * Private fields like this one cannot be reached from outside the class, yet inflate still
   * requires their views to exist. Removing one from the layout makes inflate throw even though no
   * caller reads it.
   */
  private IncodeDividerView divider;

  public final ConstraintLayout failLayout;

  private ImageView imgFail;

  private ImageView imgSuccess;

  public final LinearLayout loadingLayout;

  private ProgressBar progressBar;

  public final RecyclerView rvDocuments;

  public final ScrollView signatureLayout;

  public final ConstraintLayout successLayout;

  public final IncodeTextView txtQesConfirmDocumentsListTitle;

  public final IncodeTextView txtQesConfirmTitle;

  private IncodeTextView txtQesFail;

  private IncodeTextView txtQesSuccess;

  public final IncodeTextView txtSigning;

  /**
   * Holds a binding object for the upload section, not a View; callers reach that section's
   * children through this object.
   */
  public final OnboardSdkAesUploadLayoutBinding uploadLayout;

  /**
   * Private, so instances come only from inflate, after every lookup has returned a non-null view.
   */
  private OnboardSdkActivityQesBinding(ConstraintLayout rootView, Button btnContinue,
      Button btnContinueAndFinish, CheckBox checkBoxSignGenerateCert,
      CheckBox checkBoxSignLegalBinding, CheckBox checkBoxTermsAndConditions,
      IncodeDividerView divider, ConstraintLayout failLayout, ImageView imgFail,
      ImageView imgSuccess, LinearLayout loadingLayout, ProgressBar progressBar,
      RecyclerView rvDocuments, ScrollView signatureLayout, ConstraintLayout successLayout,
      IncodeTextView txtQesConfirmDocumentsListTitle, IncodeTextView txtQesConfirmTitle,
      IncodeTextView txtQesFail, IncodeTextView txtQesSuccess, IncodeTextView txtSigning,
      OnboardSdkAesUploadLayoutBinding uploadLayout) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnContinueAndFinish = btnContinueAndFinish;
    this.checkBoxSignGenerateCert = checkBoxSignGenerateCert;
    this.checkBoxSignLegalBinding = checkBoxSignLegalBinding;
    this.checkBoxTermsAndConditions = checkBoxTermsAndConditions;
    this.divider = divider;
    this.failLayout = failLayout;
    this.imgFail = imgFail;
    this.imgSuccess = imgSuccess;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.rvDocuments = rvDocuments;
    this.signatureLayout = signatureLayout;
    this.successLayout = successLayout;
    this.txtQesConfirmDocumentsListTitle = txtQesConfirmDocumentsListTitle;
    this.txtQesConfirmTitle = txtQesConfirmTitle;
    this.txtQesFail = txtQesFail;
    this.txtQesSuccess = txtQesSuccess;
    this.txtSigning = txtSigning;
    this.uploadLayout = uploadLayout;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers can use
   * constraint-specific APIs without casting.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Returns the root as a plain View, the type needed for something like Activity.setContentView.
   */
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout, resolves every required child, and returns the filled binding. The first
   * absent view ends the lookups, so only that one ID appears in the exception.
   */
  public static OnboardSdkActivityQesBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned detached. The caller must
    // add it to a window or container, and the root element's layout_ attributes are not resolved
    // against any parent here.
    View root = inflater.inflate(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_qes, null, false);

    int id;
    // Labeled block: each failed lookup records its ID and breaks out to the throw below. The
    // return inside the block runs only when every view was found.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children, not the root itself. If a
      // view with this ID exists but is not a Button, the cast throws ClassCastException rather
      // than the missing-view exception.
      Button btnContinue = ((Button)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.btnContinue));
      if (btnContinue == null) {
        id = com.telrofen.welcome_sdk.R.id.btnContinue;
        break missingId;
      }

      Button btnContinueAndFinish = ((Button)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.btnContinueAndFinish));
      if (btnContinueAndFinish == null) {
        id = com.telrofen.welcome_sdk.R.id.btnContinueAndFinish;
        break missingId;
      }

      CheckBox checkBoxSignGenerateCert = ((CheckBox)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.checkBoxSignGenerateCert));
      if (checkBoxSignGenerateCert == null) {
        id = com.telrofen.welcome_sdk.R.id.checkBoxSignGenerateCert;
        break missingId;
      }

      CheckBox checkBoxSignLegalBinding = ((CheckBox)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.checkBoxSignLegalBinding));
      if (checkBoxSignLegalBinding == null) {
        id = com.telrofen.welcome_sdk.R.id.checkBoxSignLegalBinding;
        break missingId;
      }

      CheckBox checkBoxTermsAndConditions = ((CheckBox)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.checkBoxTermsAndConditions));
      if (checkBoxTermsAndConditions == null) {
        id = com.telrofen.welcome_sdk.R.id.checkBoxTermsAndConditions;
        break missingId;
      }

      IncodeDividerView divider = ((IncodeDividerView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.divider));
      if (divider == null) {
        id = com.telrofen.welcome_sdk.R.id.divider;
        break missingId;
      }

      // The resource ID is fail_layout while the field is failLayout. Renaming the field does not
      // change which ID is looked up.
      ConstraintLayout failLayout = ((ConstraintLayout)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.fail_layout));
      if (failLayout == null) {
        id = com.telrofen.welcome_sdk.R.id.fail_layout;
        break missingId;
      }

      ImageView imgFail = ((ImageView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.imgFail));
      if (imgFail == null) {
        id = com.telrofen.welcome_sdk.R.id.imgFail;
        break missingId;
      }

      ImageView imgSuccess = ((ImageView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.imgSuccess));
      if (imgSuccess == null) {
        id = com.telrofen.welcome_sdk.R.id.imgSuccess;
        break missingId;
      }

      LinearLayout loadingLayout = ((LinearLayout)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.loading_layout));
      if (loadingLayout == null) {
        id = com.telrofen.welcome_sdk.R.id.loading_layout;
        break missingId;
      }

      ProgressBar progressBar = ((ProgressBar)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.progressBar));
      if (progressBar == null) {
        id = com.telrofen.welcome_sdk.R.id.progressBar;
        break missingId;
      }

      RecyclerView rvDocuments = ((RecyclerView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.rvDocuments));
      if (rvDocuments == null) {
        id = com.telrofen.welcome_sdk.R.id.rvDocuments;
        break missingId;
      }

      ScrollView signatureLayout = ((ScrollView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.signature_layout));
      if (signatureLayout == null) {
        id = com.telrofen.welcome_sdk.R.id.signature_layout;
        break missingId;
      }

      ConstraintLayout successLayout = ((ConstraintLayout)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.success_layout));
      if (successLayout == null) {
        id = com.telrofen.welcome_sdk.R.id.success_layout;
        break missingId;
      }

      IncodeTextView txtQesConfirmDocumentsListTitle = ((IncodeTextView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.txtQesConfirmDocumentsListTitle));
      if (txtQesConfirmDocumentsListTitle == null) {
        id = com.telrofen.welcome_sdk.R.id.txtQesConfirmDocumentsListTitle;
        break missingId;
      }

      IncodeTextView txtQesConfirmTitle = ((IncodeTextView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.txtQesConfirmTitle));
      if (txtQesConfirmTitle == null) {
        id = com.telrofen.welcome_sdk.R.id.txtQesConfirmTitle;
        break missingId;
      }

      IncodeTextView txtQesFail = ((IncodeTextView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.txtQesFail));
      if (txtQesFail == null) {
        id = com.telrofen.welcome_sdk.R.id.txtQesFail;
        break missingId;
      }

      IncodeTextView txtQesSuccess = ((IncodeTextView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.txtQesSuccess));
      if (txtQesSuccess == null) {
        id = com.telrofen.welcome_sdk.R.id.txtQesSuccess;
        break missingId;
      }

      IncodeTextView txtSigning = ((IncodeTextView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.txtSigning));
      if (txtSigning == null) {
        id = com.telrofen.welcome_sdk.R.id.txtSigning;
        break missingId;
      }

      // Looked up as a plain View without a cast, because only its presence is checked here before
      // it is wrapped below.
      View uploadLayout = ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.upload_layout);
      if (uploadLayout == null) {
        id = com.telrofen.welcome_sdk.R.id.upload_layout;
        break missingId;
      }
      // Turns the included section's root view into its own binding, so the nested views are
      // reached as uploadLayout's fields.
      OnboardSdkAesUploadLayoutBinding binding_uploadLayout = OnboardSdkAesUploadLayoutBinding.bind(uploadLayout);

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new OnboardSdkActivityQesBinding((ConstraintLayout) root, btnContinue,
          btnContinueAndFinish, checkBoxSignGenerateCert, checkBoxSignLegalBinding,
          checkBoxTermsAndConditions, divider, failLayout, imgFail, imgSuccess, loadingLayout,
          progressBar, rvDocuments, signatureLayout, successLayout, txtQesConfirmDocumentsListTitle,
          txtQesConfirmTitle, txtQesFail, txtQesSuccess, txtSigning, binding_uploadLayout);
    }
    // Reached only through a break above. The message names the resource, for example "Missing
    // required view with ID: com.telrofen.welcome_sdk:id/btnContinue".
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
