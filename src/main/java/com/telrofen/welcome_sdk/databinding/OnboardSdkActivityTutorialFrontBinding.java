/*
 * Inflates the front tutorial layout and gathers its six child views into one holder, so callers
 * reach them through fields instead of repeated lookups. The private constructor leaves the static
 * inflate as the only way to build an instance. inflate inflates the layout and looks each view up
 * by ID in a fixed order. It then passes all of them to the constructor, or throws naming the
 * first ID that was not found. getRoot and getRootLayout return the same root view, typed as View
 * and as ConstraintLayout.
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

public final class OnboardSdkActivityTutorialFrontBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeButton btnSkip;

  /**
   * Kept only inside the binding, yet its lookup in inflate is still required, so a layout without
   * this guideline fails to inflate.
   */
  @NonNull
  private Guideline buttonsGuideline;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  private PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager viewPager;

  private OnboardSdkActivityTutorialFrontBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityTutorialFrontBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the view is not attached and gets no layout parameters from a container;
    // attaching it is left to whoever uses getRoot.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_front, null, false);
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID whose view
      // was not found.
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
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here after all lookups have succeeded.
      return new OnboardSdkActivityTutorialFrontBinding((ConstraintLayout) rootView, btnContinue,
          btnSkip, buttonsGuideline, ivLogoTop, pageIndicatorView, viewPager);
    }
    // getResourceName gives the full package:type/entry name, so a missing skip button yields a
    // message ending in ":id/btnSkip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
