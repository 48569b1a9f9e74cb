/*
 * Inflates the selfie tutorial layout and binds its title, subtitle, instructions, age image,
 * animation view, continue button, logo and guideline into one holder. The static inflate finds
 * the eight views in order and passes them to the private constructor. If one is absent, inflate
 * stops and throws a NullPointerException carrying that ID's resource name. The logo and the
 * guideline are held privately with no accessor, but inflate still requires them. getRoot and
 * getRootLayout hand back the same ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityTutorialSelfieBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  public final IncodeLottieAnimationView lottieAnimationView;

  @NonNull
  private Guideline onboardSdkGuideline4;

  /**
   * Plain TextView, unlike the title and subtitle; the layout element must be a TextView or a
   * subclass for the assignment in inflate to succeed.
   */
  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final IncodeTextView tvSubtitle;

  @NonNull
  public final IncodeTextView tvTitle;

  private OnboardSdkActivityTutorialSelfieBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull ImageView ivAge, @NonNull ImageView ivLogoTop,
      @NonNull IncodeLottieAnimationView lottieAnimationView,
      @NonNull Guideline onboardSdkGuideline4, @NonNull TextView tvInstructions,
      @NonNull IncodeTextView tvSubtitle, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivAge = ivAge;
    this.ivLogoTop = ivLogoTop;
    this.lottieAnimationView = lottieAnimationView;
    this.onboardSdkGuideline4 = onboardSdkGuideline4;
    this.tvInstructions = tvInstructions;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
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
  public static OnboardSdkActivityTutorialSelfieBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflated detached, with a null parent and attachToRoot false, so the call returns the
    // layout's own root element.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_selfie, null, false);
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivAge;
      ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.ivLogoTop;
      ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // The type must match the layout element; a different view class under this ID throws
      // ClassCastException here, not through the missing-view path.
      IncodeLottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The snake-case resource ID maps to the camel-case field onboardSdkGuideline4; renaming the
      // ID in the layout requires changing this constant too.
      id = R.id.onboard_sdk_guideline4;
      Guideline onboardSdkGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (onboardSdkGuideline4 == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      IncodeTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order;
      // swapping two views of the same type, such as tvSubtitle and tvTitle, would compile yet
      // bind them wrongly.
      return new OnboardSdkActivityTutorialSelfieBinding((ConstraintLayout) rootView, btnContinue,
          ivAge, ivLogoTop, lottieAnimationView, onboardSdkGuideline4, tvInstructions, tvSubtitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
