/*
 * Gives typed access to the views of the NFC symbol confirmation layout: a title, a document
 * image, Yes and No buttons and a guideline. Both inflate overloads build the view tree and pass
 * its root to bind, which looks up each required child by ID in a fixed order. It returns a filled
 * instance only when every view is found, and otherwise throws naming the first missing one.
 */
package com.telrofen.welcome_sdk.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.nfc.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityNfcSymbolConfirmationBinding {
  /**
   * Private, and reachable only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnNo;

  @NonNull
  public final IncodeButton btnYes;

  @NonNull
  public final Guideline buttonsGuideline;

  @NonNull
  public final ImageView ivDocumentNFCSymbol;

  @NonNull
  public final IncodeTextView tvTitle;

  private OnboardSdkActivityNfcSymbolConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnNo, @NonNull IncodeButton btnYes, @NonNull Guideline buttonsGuideline,
      @NonNull ImageView ivDocumentNFCSymbol, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.buttonsGuideline = buttonsGuideline;
    this.ivDocumentNFCSymbol = ivDocumentNFCSymbol;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityNfcSymbolConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkActivityNfcSymbolConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps attachment
    // optional while parent still supplies layout params; if attachToParent is true with a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_nfc_symbol_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkActivityNfcSymbolConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the first absent
    // view; the lookup order decides which view is reported when several are missing.
    missingId: {
      id = R.id.btnNo;
      IncodeButton btnNo = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      IncodeButton btnYes = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.buttonsGuideline;
      Guideline buttonsGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (buttonsGuideline == null) {
        break missingId;
      }

      id = R.id.ivDocumentNFCSymbol;
      ImageView ivDocumentNFCSymbol = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentNFCSymbol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new OnboardSdkActivityNfcSymbolConfirmationBinding((ConstraintLayout) rootView, btnNo,
          btnYes, buttonsGuideline, ivDocumentNFCSymbol, tvTitle);
    }
    // If, say, btnYes is absent, id still equals R.id.btnYes and the message ends with its full
    // resource name, of the form package:id/btnYes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
