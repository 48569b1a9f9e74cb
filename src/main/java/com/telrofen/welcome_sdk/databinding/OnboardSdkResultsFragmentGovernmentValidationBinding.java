/*
 * Inflates the government validation results layout and binds its nineteen required children to
 * fields. Callers fill the results through the public fields: the data and OCR containers, the
 * status icon and text, the error text and the confidence property view. inflate checks each child
 * in a fixed order and, if one is absent, throws with that child's resource name. If all are
 * present, it hands them to the private constructor together with the root NestedScrollView, which
 * both getters then return.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkResultsFragmentGovernmentValidationBinding {
  /**
   * Only root of the binding; getRootScrollView and getRoot hand out this same reference.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Exposed so callers can fill or hide the data section; like every public field here it is
   * non-null once inflate returns.
   */
  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final LinearLayout containerOcrValidation;

  /**
   * Private fields are held for the binding's lifetime but are not reachable by callers.
   */
  @NonNull
  private LinearLayout containerRecognitionConfidence;

  @NonNull
  private View corner1;

  @NonNull
  private View corner2;

  @NonNull
  private View horizontalLine;

  @NonNull
  private RoundedCornersFixedWidthSquareImage ivInePhoto;

  @NonNull
  public final ImageView ivOverallStatus;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivSelfie;

  @NonNull
  public final PropertyViewBold pvRecognitionConfidence;

  @NonNull
  private IncodeTextView title;

  /**
   * Error text view; it is a required child, so the layout must contain it even when no error is
   * shown.
   */
  @NonNull
  public final IncodeTextView tvError;

  @NonNull
  private IncodeTextView tvLabelInePhoto;

  @NonNull
  public final IncodeTextView tvLabelMatchingResults;

  @NonNull
  private IncodeTextView tvLabelSelfie;

  @NonNull
  public final IncodeTextView tvOverallStatus;

  @NonNull
  public final IncodeTextView tvTitleOcrValidation;

  @NonNull
  private View verticalLine1;

  @NonNull
  private View verticalLine3;

  /**
   * Accepts only what inflate has already verified; it does no null checks and has no other caller
   * because it is private.
   */
  private OnboardSdkResultsFragmentGovernmentValidationBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout containerData, @NonNull LinearLayout containerOcrValidation,
      @NonNull LinearLayout containerRecognitionConfidence, @NonNull View corner1,
      @NonNull View corner2, @NonNull View horizontalLine,
      @NonNull RoundedCornersFixedWidthSquareImage ivInePhoto, @NonNull ImageView ivOverallStatus,
      @NonNull RoundedCornersFixedWidthSquareImage ivSelfie,
      @NonNull PropertyViewBold pvRecognitionConfidence, @NonNull IncodeTextView title,
      @NonNull IncodeTextView tvError, @NonNull IncodeTextView tvLabelInePhoto,
      @NonNull IncodeTextView tvLabelMatchingResults, @NonNull IncodeTextView tvLabelSelfie,
      @NonNull IncodeTextView tvOverallStatus, @NonNull IncodeTextView tvTitleOcrValidation,
      @NonNull View verticalLine1, @NonNull View verticalLine3) {
    this.rootView = rootView;
    this.containerData = containerData;
    this.containerOcrValidation = containerOcrValidation;
    this.containerRecognitionConfidence = containerRecognitionConfidence;
    this.corner1 = corner1;
    this.corner2 = corner2;
    this.horizontalLine = horizontalLine;
    this.ivInePhoto = ivInePhoto;
    this.ivOverallStatus = ivOverallStatus;
    this.ivSelfie = ivSelfie;
    this.pvRecognitionConfidence = pvRecognitionConfidence;
    this.title = title;
    this.tvError = tvError;
    this.tvLabelInePhoto = tvLabelInePhoto;
    this.tvLabelMatchingResults = tvLabelMatchingResults;
    this.tvLabelSelfie = tvLabelSelfie;
    this.tvOverallStatus = tvOverallStatus;
    this.tvTitleOcrValidation = tvTitleOcrValidation;
    this.verticalLine1 = verticalLine1;
    this.verticalLine3 = verticalLine3;
  }

  /**
   * Typed as NestedScrollView so callers can scroll the results without casting.
   */
  @NonNull
  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  /**
   * Returns the same root as View for APIs that take a plain view.
   */
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns a fully bound instance or throws; a null result is never possible.
   */
  @NonNull
  public static OnboardSdkResultsFragmentGovernmentValidationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The root is inflated unattached; parent, if given, only shapes its layout params, and
    // attaching the root is the caller's job.
    View rootView = inflater.inflate(R.layout.onboard_sdk_results_fragment_government_validation, parent, false);
    // Look up every required child; the first one missing is reported by its ID.
    int id;
    // Every failed lookup breaks out here with id set to that lookup's ID, so the code after the
    // block always reports the right child.
    missingId: {
      id = R.id.containerData;
      // The assignment narrows the generic result to ConstraintLayout, so a view with this ID of
      // another type fails with ClassCastException, not the missing-view message.
      ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerOcrValidation;
      LinearLayout containerOcrValidation = ViewBindings.findChildViewById(rootView, id);
      if (containerOcrValidation == null) {
        break missingId;
      }

      id = R.id.containerRecognitionConfidence;
      LinearLayout containerRecognitionConfidence = ViewBindings.findChildViewById(rootView, id);
      if (containerRecognitionConfidence == null) {
        break missingId;
      }

      id = R.id.corner1;
      View corner1 = ViewBindings.findChildViewById(rootView, id);
      if (corner1 == null) {
        break missingId;
      }

      id = R.id.corner2;
      View corner2 = ViewBindings.findChildViewById(rootView, id);
      if (corner2 == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      // The lookups run in declaration order, so when several children are absent the message
      // names the earliest one, for example containerData before ivInePhoto.
      id = R.id.ivInePhoto;
      RoundedCornersFixedWidthSquareImage ivInePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivInePhoto == null) {
        break missingId;
      }

      id = R.id.ivOverallStatus;
      ImageView ivOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = R.id.ivSelfie;
      RoundedCornersFixedWidthSquareImage ivSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = R.id.pvRecognitionConfidence;
      // The view must be a PropertyViewBold or a subclass, or the implicit cast on this assignment
      // fails.
      PropertyViewBold pvRecognitionConfidence = ViewBindings.findChildViewById(rootView, id);
      if (pvRecognitionConfidence == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvError;
      IncodeTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabelInePhoto;
      IncodeTextView tvLabelInePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInePhoto == null) {
        break missingId;
      }

      id = R.id.tvLabelMatchingResults;
      IncodeTextView tvLabelMatchingResults = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMatchingResults == null) {
        break missingId;
      }

      id = R.id.tvLabelSelfie;
      IncodeTextView tvLabelSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelfie == null) {
        break missingId;
      }

      id = R.id.tvOverallStatus;
      IncodeTextView tvOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleOcrValidation;
      IncodeTextView tvTitleOcrValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOcrValidation == null) {
        break missingId;
      }

      id = R.id.verticalLine1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      // Final lookup of the nineteen; passing it guarantees the constructor gets no null argument.
      id = R.id.verticalLine3;
      View verticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine3 == null) {
        break missingId;
      }

      // Casting rootView is deferred until here, so a layout with a different root type passes
      // every lookup and then fails on this cast.
      return new OnboardSdkResultsFragmentGovernmentValidationBinding((NestedScrollView) rootView,
          containerData, containerOcrValidation, containerRecognitionConfidence, corner1, corner2,
          horizontalLine, ivInePhoto, ivOverallStatus, ivSelfie, pvRecognitionConfidence, title,
          tvError, tvLabelInePhoto, tvLabelMatchingResults, tvLabelSelfie, tvOverallStatus,
          tvTitleOcrValidation, verticalLine1, verticalLine3);
    }
    // Turns the failed numeric ID into its package:id/name resource name, for example ending in
    // ":id/tvError" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so inflate keeps its non-null contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
