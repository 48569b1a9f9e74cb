/*
 * Inflates the passport tutorial layout and gathers its views into one holder, using the same six
 * IDs as the front tutorial binding. inflate does the whole job: it inflates without a parent and
 * checks each required view in a fixed order. It then hands them to the private constructor, or
 * throws as soon as one is absent. The root is exposed twice, as a plain View through getRoot and
 * as a ConstraintLayout through getRootLayout, and both are the same object.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.PageIndicatorView;
import com.telrofen.welcome_sdk.views.IncodeButton;

public final class OnboardSdkActivityTutorialPassportBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeButton btnSkip;

  @NonNull
  private Guideline buttonsGuideline;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  private PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from inflate, which has already checked that every argument
   * was found and is non-null.
   */
  private OnboardSdkActivityTutorialPassportBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull IncodeButton btnSkip,
      @NonNull Guideline buttonsGuideline, @NonNull ImageView ivLogoTop,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.buttonsGuideline = buttonsGuideline;
    this.ivLogoTop = ivLogoTop;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityTutorialPassportBinding inflate(
      @NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_passport, null, false);
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // Lookups run in field order; if both btnContinue and viewPager are missing, only btnContinue
    // is reported because the first break ends the search.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      IncodeButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.buttonsGuideline;
      Guideline buttonsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGuideline == null) {
        break missingId;
      }

      id = R.id.ivLogoTop;
      ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view with this ID whose class is not ViewPager causes a ClassCastException on
      // assignment, before the null check below is reached.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new OnboardSdkActivityTutorialPassportBinding((ConstraintLayout) rootView, btnContinue,
          btnSkip, buttonsGuideline, ivLogoTop, pageIndicatorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
