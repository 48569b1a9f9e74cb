/*
 * Binds the dialog layout that shows a title, a subtitle and a try-again button. inflate creates
 * the layout and passes its root to bind, or a caller can bind an existing root directly. bind
 * resolves the three children in order and throws NullPointerException naming the first one not
 * found.
 */
package com.telrofen.welcome_sdk.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.nfc.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkNfcDontMoveDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnHelpNfcScanTryAgain;

  @NonNull
  public final IncodeTextView txtDialogSubtitle;

  @NonNull
  public final IncodeTextView txtDialogTitle;

  private OnboardSdkNfcDontMoveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnHelpNfcScanTryAgain, @NonNull IncodeTextView txtDialogSubtitle,
      @NonNull IncodeTextView txtDialogTitle) {
    this.rootView = rootView;
    this.btnHelpNfcScanTryAgain = btnHelpNfcScanTryAgain;
    this.txtDialogSubtitle = txtDialogSubtitle;
    this.txtDialogTitle = txtDialogTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkNfcDontMoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, typical for content handed to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkNfcDontMoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.onboard_sdk_nfc_dont_move_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkNfcDontMoveDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, subtitle, then title; id tracks the current one, so a failure reports
    // the earliest missing view in that sequence.
    missingId: {
      id = R.id.btnHelpNfcScanTryAgain;
      IncodeButton btnHelpNfcScanTryAgain = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHelpNfcScanTryAgain == null) {
        break missingId;
      }

      id = R.id.txtDialogSubtitle;
      IncodeTextView txtDialogSubtitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      IncodeTextView txtDialogTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all children were found.
      return new OnboardSdkNfcDontMoveDialogBinding((ConstraintLayout) rootView,
          btnHelpNfcScanTryAgain, txtDialogSubtitle, txtDialogTitle);
    }
    // For instance, a layout missing txtDialogTitle yields a message ending in a name of the form
    // package:id/txtDialogTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
