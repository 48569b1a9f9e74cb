/*
 * Holds the views of one NFC tutorial pager item, a card and a Lottie animation view, under a
 * ConstraintLayout root. The one-argument inflate calls the three-argument form with no parent and
 * no attaching. Both forms end in bind, which finds each child by id and returns only when both
 * are present.
 */
package com.telrofen.welcome_sdk.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.nfc.R;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkNfcTutorialViewPagerItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView tutorialCardView;

  @NonNull
  public final IncodeLottieAnimationView tutorialLottieAnimationView;

  private OnboardSdkNfcTutorialViewPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView tutorialCardView,
      @NonNull IncodeLottieAnimationView tutorialLottieAnimationView) {
    this.rootView = rootView;
    this.tutorialCardView = tutorialCardView;
    this.tutorialLottieAnimationView = tutorialLottieAnimationView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkNfcTutorialViewPagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated on its own, so its own root view becomes the binding's
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkNfcTutorialViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved, and attaching happens
    // separately below, so the returned root is the inflated item and not the parent.
    View root = inflater.inflate(R.layout.onboard_sdk_nfc_tutorial_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkNfcTutorialViewPagerItemBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // The same first-missing rule applies: if the card is absent, the Lottie id is never checked
    // and the thrown message names the card.
    missingId: {
      id = R.id.tutorialCardView;
      CardView tutorialCardView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCardView == null) {
        break missingId;
      }

      id = R.id.tutorialLottieAnimationView;
      IncodeLottieAnimationView tutorialLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLottieAnimationView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException after both children have been found.
      return new OnboardSdkNfcTutorialViewPagerItemBinding((ConstraintLayout) rootView, tutorialCardView, tutorialLottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
