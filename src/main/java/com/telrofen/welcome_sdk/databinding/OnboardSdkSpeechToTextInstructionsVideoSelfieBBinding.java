/*
 * Binds a layout whose ids name a text-to-speech failure container: a try-again button, a title,
 * three text lines with three numbered indicators, and two connector views, all found under a
 * ConstraintLayout root. bind looks up all ten children in a fixed order and returns only when
 * every one exists; otherwise it throws naming the first missing id. Only tryAgainButton is
 * public, so the other views are reachable only inside this class. getRootLayout and getRoot
 * return the same root, one typed as ConstraintLayout and one as View.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton tryAgainButton;

  private IncodeTextView line1;

  private IncodeTextView line2;

  private IncodeTextView line3;

  private IncodeTextView title;

  private IncodeTextView indicator1;

  private IncodeTextView indicator2;

  private IncodeTextView indicator3;

  private View connectorBottom;

  private View connectorBottom2;

  private OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding(ConstraintLayout rootView,
      IncodeButton tryAgainButton, IncodeTextView line1, IncodeTextView line2,
      IncodeTextView line3, IncodeTextView title, IncodeTextView indicator1,
      IncodeTextView indicator2, IncodeTextView indicator3, View connectorBottom,
      View connectorBottom2) {
    this.rootView = rootView;
    this.tryAgainButton = tryAgainButton;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.title = title;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.connectorBottom = connectorBottom;
    this.connectorBottom2 = connectorBottom2;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout containing all ten ids. Any ViewGroup works for the
   * lookups, but the final cast throws ClassCastException if the root is of another type, and that
   * happens only after every child was found.
   */
  public static OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      IncodeButton tryAgainButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.containerTextToSpeechFailureLine1;
      IncodeTextView line1 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.containerTextToSpeechFailureLine2;
      IncodeTextView line2 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.containerTextToSpeechFailureLine3;
      IncodeTextView line3 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.containerTextToSpeechFailureTitle;
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.indicatorNumber1;
      IncodeTextView indicator1 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicatorNumber2;
      IncodeTextView indicator2 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicatorNumber3;
      IncodeTextView indicator3 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.viewConnectorBottom;
      // The connectors are kept as plain View, so any view type with this id is accepted without a
      // cast.
      View connectorBottom = ViewBindings.findChildViewById(rootView, id);
      if (connectorBottom == null) {
        break missingId;
      }

      id = R.id.viewConnectorBottom2;
      View connectorBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (connectorBottom2 == null) {
        break missingId;
      }

      return new OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding((ConstraintLayout) rootView,
          tryAgainButton, line1, line2, line3, title, indicator1, indicator2, indicator3,
          connectorBottom, connectorBottom2);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, if
    // line2 is missing, id is containerTextToSpeechFailureLine2 and the seven later lookups are
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
