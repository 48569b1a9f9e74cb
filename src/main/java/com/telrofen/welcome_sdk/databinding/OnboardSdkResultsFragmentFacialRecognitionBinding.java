/*
 * Inflates the facial recognition results layout and keeps direct references to its child views,
 * so callers do not have to look them up again. The static inflate method is the only way to get
 * an instance. It inflates the layout without attaching it and finds each required child by ID in
 * a fixed order. It then either passes all of them to the private constructor or throws, naming
 * the first ID it could not find. Both getters return the same root NestedScrollView.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkResultsFragmentFacialRecognitionBinding {
  /**
   * Root of the inflated layout; each getter returns this one object rather than a copy or a
   * lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Private non-final references like this one are stored by the constructor but can be reached
   * only from inside this class; callers work through the public final fields.
   */
  @NonNull
  private LinearLayout containerFacialRecognitionResults;

  @NonNull
  private View corner1;

  @NonNull
  private View corner2;

  @NonNull
  private View horizontalLine;

  /**
   * Public final fields are assigned once in the constructor, and because inflate checks every
   * lookup first, none of them is null in a built instance.
   */
  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivIdPhoto;

  @NonNull
  public final ImageView ivOverallStatus;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivSelfie;

  @NonNull
  public final PropertyViewBold pvUserAlreadyInDatabase;

  @NonNull
  private IncodeTextView title;

  @NonNull
  private IncodeTextView tvLabelIdPhoto;

  @NonNull
  public final IncodeTextView tvLabelMatchingResults;

  @NonNull
  private IncodeTextView tvLabelSelfie;

  @NonNull
  public final IncodeTextView tvOverallStatus;

  @NonNull
  public final IncodeTextView txtCardUnknown;

  @NonNull
  private View verticalLine1;

  @NonNull
  private View verticalLine2;

  /**
   * Private, so instances come only from inflate; it stores its arguments without checking them
   * and relies on inflate having rejected any null lookup.
   */
  private OnboardSdkResultsFragmentFacialRecognitionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerFacialRecognitionResults, @NonNull View corner1,
      @NonNull View corner2, @NonNull View horizontalLine,
      @NonNull RoundedCornersFixedWidthSquareImage ivIdPhoto, @NonNull ImageView ivOverallStatus,
      @NonNull RoundedCornersFixedWidthSquareImage ivSelfie,
      @NonNull PropertyViewBold pvUserAlreadyInDatabase, @NonNull IncodeTextView title,
      @NonNull IncodeTextView tvLabelIdPhoto, @NonNull IncodeTextView tvLabelMatchingResults,
      @NonNull IncodeTextView tvLabelSelfie, @NonNull IncodeTextView tvOverallStatus,
      @NonNull IncodeTextView txtCardUnknown, @NonNull View verticalLine1,
      @NonNull View verticalLine2) {
    this.rootView = rootView;
    this.containerFacialRecognitionResults = containerFacialRecognitionResults;
    this.corner1 = corner1;
    this.corner2 = corner2;
    this.horizontalLine = horizontalLine;
    this.ivIdPhoto = ivIdPhoto;
    this.ivOverallStatus = ivOverallStatus;
    this.ivSelfie = ivSelfie;
    this.pvUserAlreadyInDatabase = pvUserAlreadyInDatabase;
    this.title = title;
    this.tvLabelIdPhoto = tvLabelIdPhoto;
    this.tvLabelMatchingResults = tvLabelMatchingResults;
    this.tvLabelSelfie = tvLabelSelfie;
    this.tvOverallStatus = tvOverallStatus;
    this.txtCardUnknown = txtCardUnknown;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
  }

  /**
   * Returns the root with its concrete NestedScrollView type for callers that need scrolling
   * methods; getRoot returns the same object typed as View.
   */
  @NonNull
  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  /**
   * Same object as getRootScrollView, widened to View so it can be passed wherever only a plain
   * view is expected.
   */
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Never returns null: a missing child ends in an exception instead of a partly filled binding.
   */
  @NonNull
  public static OnboardSdkResultsFragmentFacialRecognitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters for the root, and the
    // caller must add the returned root to a container itself; with a null parent the root gets no
    // parent-derived layout params.
    View rootView = inflater.inflate(R.layout.onboard_sdk_results_fragment_facial_recognition, parent, false);
    // Look up every required child; the first one missing is reported by its ID.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below, with id
    // still holding the ID whose lookup failed.
    missingId: {
      id = R.id.containerFacialRecognitionResults;
      // The generic result is cast on assignment, so a view with this ID but another class throws
      // ClassCastException here instead of being reported as missing.
      LinearLayout containerFacialRecognitionResults = ViewBindings.findChildViewById(rootView, id);
      if (containerFacialRecognitionResults == null) {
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

      id = R.id.ivIdPhoto;
      RoundedCornersFixedWidthSquareImage ivIdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivIdPhoto == null) {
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

      id = R.id.pvUserAlreadyInDatabase;
      // Custom view types are checked the same way: the layout must declare this ID on a
      // PropertyViewBold or one of its subclasses.
      PropertyViewBold pvUserAlreadyInDatabase = ViewBindings.findChildViewById(rootView, id);
      if (pvUserAlreadyInDatabase == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLabelIdPhoto;
      IncodeTextView tvLabelIdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelIdPhoto == null) {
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

      id = R.id.txtCardUnknown;
      IncodeTextView txtCardUnknown = ViewBindings.findChildViewById(rootView, id);
      if (txtCardUnknown == null) {
        break missingId;
      }

      id = R.id.verticalLine1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      // Last of the sixteen lookups; getting past it means every required child exists.
      id = R.id.verticalLine2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a layout whose root is not a
      // NestedScrollView fails here with ClassCastException, not with the missing-view message.
      return new OnboardSdkResultsFragmentFacialRecognitionBinding((NestedScrollView) rootView,
          containerFacialRecognitionResults, corner1, corner2, horizontalLine, ivIdPhoto,
          ivOverallStatus, ivSelfie, pvUserAlreadyInDatabase, title, tvLabelIdPhoto,
          tvLabelMatchingResults, tvLabelSelfie, tvOverallStatus, txtCardUnknown, verticalLine1,
          verticalLine2);
    }
    // getResourceName returns the package:type/entry form, so if corner2 were absent the message
    // would end in ":id/corner2".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, which matches the @NonNull promise on inflate: callers
    // either get a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
