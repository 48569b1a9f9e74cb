/*
 * Inflates the user consent layout and holds its views: the title, a web view, the consent text
 * and toggle, their wrapper, two dividers and the continue button. inflate finds each view in the
 * inflated tree in declaration order and builds the binding only when all eight are present.
 * Otherwise it stops at the first missing one and throws with that ID's name. The wrapper and both
 * dividers are private with no accessor, while the rest are public final fields. getRoot and
 * getRootLayout return the same root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityUserConsentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  private LinearLayout checkBoxConsentWrapper;

  /**
   * Declared as ToggleButton, so the element under consent_checkbox must be a ToggleButton or a
   * subclass, or the assignment in inflate throws ClassCastException.
   */
  @NonNull
  public final ToggleButton consentCheckbox;

  @NonNull
  public final IncodeTextView consentText;

  /**
   * Plain View with no accessor; any view class under this ID passes, since View is the widest
   * type the lookup can return.
   */
  @NonNull
  private View divider;

  @NonNull
  private View dividerBottom;

  @NonNull
  public final IncodeTextView textViewTitle;

  @NonNull
  public final WebView webView;

  private OnboardSdkActivityUserConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull LinearLayout checkBoxConsentWrapper,
      @NonNull ToggleButton consentCheckbox, @NonNull IncodeTextView consentText,
      @NonNull View divider, @NonNull View dividerBottom, @NonNull IncodeTextView textViewTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkBoxConsentWrapper = checkBoxConsentWrapper;
    this.consentCheckbox = consentCheckbox;
    this.consentText = consentText;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.textViewTitle = textViewTitle;
    this.webView = webView;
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
  public static OnboardSdkActivityUserConsentBinding inflate(
      @NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_user_consent, null, false);
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBoxConsentWrapper;
      LinearLayout checkBoxConsentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxConsentWrapper == null) {
        break missingId;
      }

      // These IDs are snake case while the fields are camel case, so consent_checkbox and
      // consent_text are the names that appear in a missing-view message.
      id = R.id.consent_checkbox;
      ToggleButton consentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.consent_text;
      IncodeTextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      IncodeTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // If the root element is not a ConstraintLayout, this cast fails only after all eight
      // lookups have succeeded.
      return new OnboardSdkActivityUserConsentBinding((ConstraintLayout) rootView, btnContinue,
          checkBoxConsentWrapper, consentCheckbox, consentText, divider, dividerBottom,
          textViewTitle, webView);
    }
    // Reached only through a break, so id names the view whose lookup returned null; if only the
    // web view is absent, the message ends in ":id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
