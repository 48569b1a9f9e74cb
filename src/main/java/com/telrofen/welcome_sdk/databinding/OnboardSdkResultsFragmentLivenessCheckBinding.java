/*
 * Inflates the liveness check results layout and binds its six required children: a container, the
 * status icon and text, the title and two property views for score and photo quality. inflate
 * finds each child in order and throws with the resource name of the first one that is missing.
 * Otherwise it builds the binding around the root NestedScrollView, which both getters return.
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
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkResultsFragmentLivenessCheckBinding {
  /**
   * Root returned by both getters; the binding holds no other top-level view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  private LinearLayout containerLivenessCheckResults;

  @NonNull
  public final ImageView ivOverallStatus;

  /**
   * Public property views that callers fill with the liveness score and photo quality; both are
   * non-null after inflate.
   */
  @NonNull
  public final PropertyViewBold pvLivenessScore;

  @NonNull
  public final PropertyViewBold pvPhotoQuality;

  @NonNull
  private IncodeTextView title;

  @NonNull
  public final IncodeTextView tvOverallStatus;

  /**
   * Private, so the only instances are those inflate builds after verifying each view.
   */
  private OnboardSdkResultsFragmentLivenessCheckBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerLivenessCheckResults, @NonNull ImageView ivOverallStatus,
      @NonNull PropertyViewBold pvLivenessScore, @NonNull PropertyViewBold pvPhotoQuality,
      @NonNull IncodeTextView title, @NonNull IncodeTextView tvOverallStatus) {
    this.rootView = rootView;
    this.containerLivenessCheckResults = containerLivenessCheckResults;
    this.ivOverallStatus = ivOverallStatus;
    this.pvLivenessScore = pvLivenessScore;
    this.pvPhotoQuality = pvPhotoQuality;
    this.title = title;
    this.tvOverallStatus = tvOverallStatus;
  }

  /**
   * Root typed as NestedScrollView.
   */
  @NonNull
  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  /**
   * Same root typed as View.
   */
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkResultsFragmentLivenessCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Unattached inflation: the caller must add the root to a container, and parent only provides
    // layout params.
    View rootView = inflater.inflate(R.layout.onboard_sdk_results_fragment_liveness_check, parent, false);
    // Look up every required child; the first one missing is reported by its ID.
    int id;
    // A break here skips the return, and the throw then reports whichever id was last assigned.
    missingId: {
      id = R.id.containerLivenessCheckResults;
      LinearLayout containerLivenessCheckResults = ViewBindings.findChildViewById(rootView, id);
      if (containerLivenessCheckResults == null) {
        break missingId;
      }

      id = R.id.ivOverallStatus;
      ImageView ivOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = R.id.pvLivenessScore;
      // The assignment casts to PropertyViewBold; a different view class under this ID throws
      // ClassCastException rather than the missing-view error.
      PropertyViewBold pvLivenessScore = ViewBindings.findChildViewById(rootView, id);
      if (pvLivenessScore == null) {
        break missingId;
      }

      id = R.id.pvPhotoQuality;
      PropertyViewBold pvPhotoQuality = ViewBindings.findChildViewById(rootView, id);
      if (pvPhotoQuality == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvOverallStatus;
      IncodeTextView tvOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a NestedScrollView fails on
      // this cast.
      return new OnboardSdkResultsFragmentLivenessCheckBinding((NestedScrollView) rootView,
          containerLivenessCheckResults, ivOverallStatus, pvLivenessScore, pvPhotoQuality, title,
          tvOverallStatus);
    }
    // For a missing pvPhotoQuality the name would end in ":id/pvPhotoQuality".
    String missingId = rootView.getResources().getResourceName(id);
    // Ends inflation with an exception so no binding with a null field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
