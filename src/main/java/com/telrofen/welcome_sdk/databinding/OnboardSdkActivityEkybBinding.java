/*
 * Inflates the ekyb layout and binds 22 views: a form of IncodeFormItem fields, confirm and retry
 * buttons, three Groups, a result image, a processing text and several layout helpers. inflate
 * checks the views in declaration order and calls the private constructor only when all of them
 * are found. The first absent view ends inflation with an exception that names its id. The Groups
 * are public, so a caller can show or hide each Group's set of views with one visibility change.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityEkybBinding {
  /**
   * This field is private, and both getRoot and getRootLayout return it.
   */
  private final ConstraintLayout rootView;

  public final IncodeButton btnConfirm;

  public final IncodeButton btnRetry;

  /**
   * Every form field, spinnerCountry included, has the IncodeFormItem type, so inflate casts each
   * one to IncodeFormItem whatever its name.
   */
  public final IncodeFormItem etBusinessAddress2;

  public final IncodeFormItem etBusinessName;

  public final IncodeFormItem etCity;

  public final IncodeFormItem etHouseNumber;

  public final IncodeFormItem etState;

  public final IncodeFormItem etStreet;

  public final IncodeFormItem etTaxId;

  public final IncodeFormItem etZipCode;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so each of these
   * fields switches a whole set of views at once.
   */
  public final Group groupForm;

  public final Group groupProcessing;

  public final Group groupResult;

  /**
   * The guidelines are positioning helpers with no drawn content. They are held in private fields,
   * and no accessor returns them.
   */
  private Guideline halfHorizontalGuideline;

  public final ImageView ivResult;

  private Guideline leftAlignGuideline;

  private ProgressBar progressBar;

  private Guideline rightAlignGuideline;

  public final IncodeFormItem spinnerCountry;

  private ScrollView svForm;

  public final IncodeTextView tvProcessingResult;

  private IncodeTextView tvTitle;

  /**
   * Only inflate calls this, after all 22 lookups have succeeded, so no field is null. Many
   * adjacent parameters share a type, so this order must match the call in inflate exactly,
   * because a swap would compile and bind the wrong view.
   */
  private OnboardSdkActivityEkybBinding(ConstraintLayout rootView,
      IncodeButton btnConfirm, IncodeButton btnRetry,
      IncodeFormItem etBusinessAddress2, IncodeFormItem etBusinessName,
      IncodeFormItem etCity, IncodeFormItem etHouseNumber,
      IncodeFormItem etState, IncodeFormItem etStreet,
      IncodeFormItem etTaxId, IncodeFormItem etZipCode, Group groupForm,
      Group groupProcessing, Group groupResult,
      Guideline halfHorizontalGuideline, ImageView ivResult,
      Guideline leftAlignGuideline, ProgressBar progressBar,
      Guideline rightAlignGuideline, IncodeFormItem spinnerCountry,
      ScrollView svForm, IncodeTextView tvProcessingResult,
      IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnRetry = btnRetry;
    this.etBusinessAddress2 = etBusinessAddress2;
    this.etBusinessName = etBusinessName;
    this.etCity = etCity;
    this.etHouseNumber = etHouseNumber;
    this.etState = etState;
    this.etStreet = etStreet;
    this.etTaxId = etTaxId;
    this.etZipCode = etZipCode;
    this.groupForm = groupForm;
    this.groupProcessing = groupProcessing;
    this.groupResult = groupResult;
    this.halfHorizontalGuideline = halfHorizontalGuideline;
    this.ivResult = ivResult;
    this.leftAlignGuideline = leftAlignGuideline;
    this.progressBar = progressBar;
    this.rightAlignGuideline = rightAlignGuideline;
    this.spinnerCountry = spinnerCountry;
    this.svForm = svForm;
    this.tvProcessingResult = tvProcessingResult;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the same order as the field declarations. Each one casts straight to the
   * field's class, so a view with the right id but the wrong class throws ClassCastException
   * instead of the missing-view exception.
   */
  public static OnboardSdkActivityEkybBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is not attached anywhere, and the caller
    // must attach it.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_ekyb, null, false);
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      IncodeButton btnConfirm = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      IncodeButton btnRetry = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.etBusinessAddress2;
      IncodeFormItem etBusinessAddress2 =
          (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
      if (etBusinessAddress2 == null) {
        break missingId;
      }

      id = R.id.etBusinessName;
      IncodeFormItem etBusinessName = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
      if (etBusinessName == null) {
        break missingId;
      }

      id = R.id.etCity;
      IncodeFormItem etCity = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etHouseNumber;
      IncodeFormItem etHouseNumber = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
      if (etHouseNumber == null) {
        break missingId;
      }

      id = R.id.etState;
      IncodeFormItem etState = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etStreet;
      IncodeFormItem etStreet = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.etTaxId;
      IncodeFormItem etTaxId = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
      if (etTaxId == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      IncodeFormItem etZipCode = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      // Groups are required like visible views. If a layout lacks one, inflate fails here instead
      // of failing later when a caller toggles that Group.
      id = R.id.groupForm;
      Group groupForm = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupForm == null) {
        break missingId;
      }

      id = R.id.groupProcessing;
      Group groupProcessing = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupProcessing == null) {
        break missingId;
      }

      id = R.id.groupResult;
      Group groupResult = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      // The guidelines and the progress bar are never exposed, but they are still required: if any
      // of them is absent, the whole binding fails.
      id = R.id.halfHorizontalGuideline;
      Guideline halfHorizontalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (halfHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.leftAlignGuideline;
      Guideline leftAlignGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (leftAlignGuideline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightAlignGuideline;
      Guideline rightAlignGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rightAlignGuideline == null) {
        break missingId;
      }

      // The country field is cast to IncodeFormItem, so the layout must declare this id with that
      // class, not with a plain Spinner.
      id = R.id.spinnerCountry;
      IncodeFormItem spinnerCountry = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, though not rootView itself. So
      // views nested inside this ScrollView are found from rootView without going through svForm.
      id = R.id.svForm;
      ScrollView svForm = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svForm == null) {
        break missingId;
      }

      id = R.id.tvProcessingResult;
      IncodeTextView tvProcessingResult =
          (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingResult == null) {
        break missingId;
      }

      // Because tvTitle is checked last, an error names it only when all 21 earlier views are
      // present.
      id = R.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new OnboardSdkActivityEkybBinding((ConstraintLayout) rootView, btnConfirm, btnRetry,
          etBusinessAddress2, etBusinessName, etCity, etHouseNumber, etState, etStreet, etTaxId,
          etZipCode, groupForm, groupProcessing, groupResult, halfHorizontalGuideline, ivResult,
          leftAlignGuideline, progressBar, rightAlignGuideline, spinnerCountry, svForm,
          tvProcessingResult, tvTitle);
    }
    // Only the first absent view is reported. For example, if btnConfirm and etCity are both
    // absent, the block exits at btnConfirm and the message names only that view. Once btnConfirm
    // exists, the next inflate would report etCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
