/*
 * Inflates the ID verification results layout and binds its eleven required children, including
 * the front and back ID images and the two section containers. inflate looks each child up in a
 * fixed order. If one is missing, it breaks to a throw that names that child. Otherwise it passes
 * all of them, plus the root cast to NestedScrollView, to the private constructor. The two getters
 * expose that one root under two types.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkResultsFragmentIdVerificationBinding {
  /**
   * The root NestedScrollView; both getters return this exact reference.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public container, non-null after inflate, into which callers can place ID-specific result
   * rows.
   */
  @NonNull
  public final LinearLayout containerIdSpecific;

  @NonNull
  public final LinearLayout containerPhotoSecurityAndQuality;

  /**
   * A Guideline draws nothing, but it is still a required child here: if the layout drops it,
   * inflate fails.
   */
  @NonNull
  private Guideline guidelineV50;

  @NonNull
  public final ImageView ivIdBack;

  @NonNull
  public final ImageView ivIdFront;

  @NonNull
  public final ImageView ivOverallStatus;

  @NonNull
  private IncodeTextView title;

  @NonNull
  public final IncodeTextView tvManualCheckNeeded;

  @NonNull
  public final IncodeTextView tvOverallStatus;

  @NonNull
  public final IncodeTextView tvTitleIdSpecific;

  @NonNull
  public final IncodeTextView tvTitlePhotoSecurityAndQuality;

  /**
   * Private constructor that trusts inflate to have found every view; it performs no checks of its
   * own.
   */
  private OnboardSdkResultsFragmentIdVerificationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerIdSpecific,
      @NonNull LinearLayout containerPhotoSecurityAndQuality, @NonNull Guideline guidelineV50,
      @NonNull ImageView ivIdBack, @NonNull ImageView ivIdFront, @NonNull ImageView ivOverallStatus,
      @NonNull IncodeTextView title, @NonNull IncodeTextView tvManualCheckNeeded,
      @NonNull IncodeTextView tvOverallStatus, @NonNull IncodeTextView tvTitleIdSpecific,
      @NonNull IncodeTextView tvTitlePhotoSecurityAndQuality) {
    this.rootView = rootView;
    this.containerIdSpecific = containerIdSpecific;
    this.containerPhotoSecurityAndQuality = containerPhotoSecurityAndQuality;
    this.guidelineV50 = guidelineV50;
    this.ivIdBack = ivIdBack;
    this.ivIdFront = ivIdFront;
    this.ivOverallStatus = ivOverallStatus;
    this.title = title;
    this.tvManualCheckNeeded = tvManualCheckNeeded;
    this.tvOverallStatus = tvOverallStatus;
    this.tvTitleIdSpecific = tvTitleIdSpecific;
    this.tvTitlePhotoSecurityAndQuality = tvTitlePhotoSecurityAndQuality;
  }

  /**
   * Gives the root as NestedScrollView for scroll-specific calls.
   */
  @NonNull
  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  /**
   * Gives the same root as View.
   */
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Either returns a binding with all eleven views set or throws; it never returns null.
   */
  @NonNull
  public static OnboardSdkResultsFragmentIdVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Inflated with attachToRoot false, so the caller must attach the root; parent may be null and
    // then contributes no layout params.
    View rootView = inflater.inflate(R.layout.onboard_sdk_results_fragment_id_verification, parent, false);
    // Look up every required child; the first one missing is reported by its ID.
    int id;
    // Breaking out leaves id at the failing lookup's value, which the code after the block turns
    // into a name.
    missingId: {
      id = R.id.containerIdSpecific;
      LinearLayout containerIdSpecific = ViewBindings.findChildViewById(rootView, id);
      if (containerIdSpecific == null) {
        break missingId;
      }

      id = R.id.containerPhotoSecurityAndQuality;
      LinearLayout containerPhotoSecurityAndQuality = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoSecurityAndQuality == null) {
        break missingId;
      }

      id = R.id.guidelineV50;
      // The generic lookup is cast to Guideline on assignment, so any other view type under this
      // ID throws ClassCastException here.
      Guideline guidelineV50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = R.id.ivIdBack;
      ImageView ivIdBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdBack == null) {
        break missingId;
      }

      id = R.id.ivIdFront;
      ImageView ivIdFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdFront == null) {
        break missingId;
      }

      id = R.id.ivOverallStatus;
      ImageView ivOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvManualCheckNeeded;
      IncodeTextView tvManualCheckNeeded = ViewBindings.findChildViewById(rootView, id);
      if (tvManualCheckNeeded == null) {
        break missingId;
      }

      id = R.id.tvOverallStatus;
      IncodeTextView tvOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleIdSpecific;
      IncodeTextView tvTitleIdSpecific = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIdSpecific == null) {
        break missingId;
      }

      // Last lookup; if tvTitlePhotoSecurityAndQuality alone were missing, the message would end
      // in ":id/tvTitlePhotoSecurityAndQuality".
      id = R.id.tvTitlePhotoSecurityAndQuality;
      IncodeTextView tvTitlePhotoSecurityAndQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhotoSecurityAndQuality == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only on success, so a wrong root type surfaces here
      // and not as a missing view.
      return new OnboardSdkResultsFragmentIdVerificationBinding((NestedScrollView) rootView,
          containerIdSpecific, containerPhotoSecurityAndQuality, guidelineV50, ivIdBack, ivIdFront,
          ivOverallStatus, title, tvManualCheckNeeded, tvOverallStatus, tvTitleIdSpecific,
          tvTitlePhotoSecurityAndQuality);
    }
    // The resource name comes from the root's Resources, so it uses that package's naming in the
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
