/*
 * Inflates the video selfie screen and keeps its fragment container, feedback icon and text,
 * upload success layout, progress layout and progress list in one holder. inflate looks up the six
 * views in a fixed order and gives them to the private constructor once all are found. If one is
 * missing, it throws for the first missing ID. The fragment container is held privately with no
 * accessor, and the other five are public final fields. getRoot and getRootLayout both return the
 * root ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityVideoSelfieBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private and without an accessor, but still looked up and required by inflate, so removing it
   * from the layout makes inflation fail.
   */
  @NonNull
  private FrameLayout fragmentContainer;

  @NonNull
  public final IncodeImageView ivFeedbackIcon;

  @NonNull
  public final LinearLayout layoutUploadSuccess;

  /**
   * A nested ConstraintLayout distinct from the root; getRootLayout returns the root, not this
   * one.
   */
  @NonNull
  public final ConstraintLayout layoutVideoSelfieProgress;

  /**
   * Only found here; no adapter or layout manager is set in this class, so the list shows nothing
   * until a caller provides them.
   */
  @NonNull
  public final RecyclerView rvProgressBar;

  @NonNull
  public final IncodeTextView tvFeedbackCenter;

  private OnboardSdkActivityVideoSelfieBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull IncodeImageView ivFeedbackIcon,
      @NonNull LinearLayout layoutUploadSuccess,
      @NonNull ConstraintLayout layoutVideoSelfieProgress, @NonNull RecyclerView rvProgressBar,
      @NonNull IncodeTextView tvFeedbackCenter) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivFeedbackIcon = ivFeedbackIcon;
    this.layoutUploadSuccess = layoutUploadSuccess;
    this.layoutVideoSelfieProgress = layoutVideoSelfieProgress;
    this.rvProgressBar = rvProgressBar;
    this.tvFeedbackCenter = tvFeedbackCenter;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityVideoSelfieBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so no parent layout parameters are generated for the root and
    // nothing is attached.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_video_selfie, null, false);
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivFeedbackIcon;
      IncodeImageView ivFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.layoutUploadSuccess;
      LinearLayout layoutUploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadSuccess == null) {
        break missingId;
      }

      id = R.id.layoutVideoSelfieProgress;
      ConstraintLayout layoutVideoSelfieProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoSelfieProgress == null) {
        break missingId;
      }

      id = R.id.rvProgressBar;
      RecyclerView rvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rvProgressBar == null) {
        break missingId;
      }

      id = R.id.tvFeedbackCenter;
      IncodeTextView tvFeedbackCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackCenter == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new OnboardSdkActivityVideoSelfieBinding((ConstraintLayout) rootView, fragmentContainer,
          ivFeedbackIcon, layoutUploadSuccess, layoutVideoSelfieProgress, rvProgressBar,
          tvFeedbackCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
