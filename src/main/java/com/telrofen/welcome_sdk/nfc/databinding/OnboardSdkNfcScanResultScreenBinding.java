/*
 * Builds a holder for the views of the NFC scan-result layout: a continue button, a container, an
 * image, a guideline and a text view. inflate puts the layout's views straight into the given
 * parent and then calls bind on that parent, so the parent becomes the root that getRoot returns.
 * bind finds each child by id and either returns a fully filled binding or throws, so every public
 * field is non-null once an instance exists.
 */
package com.telrofen.welcome_sdk.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.nfc.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkNfcScanResultScreenBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final ConstraintLayout clNfcScanResult;

  @NonNull
  public final ImageView ivNfcScanResult;

  @NonNull
  public final Guideline nfcScanResultGuideline;

  @NonNull
  public final IncodeTextView tvNfcScanResult;

  private OnboardSdkNfcScanResultScreenBinding(@NonNull View rootView,
      @NonNull IncodeButton btnContinue, @NonNull ConstraintLayout clNfcScanResult,
      @NonNull ImageView ivNfcScanResult, @NonNull Guideline nfcScanResultGuideline,
      @NonNull IncodeTextView tvNfcScanResult) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clNfcScanResult = clNfcScanResult;
    this.ivNfcScanResult = ivNfcScanResult;
    this.nfcScanResultGuideline = nfcScanResultGuideline;
    this.tvNfcScanResult = tvNfcScanResult;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkNfcScanResultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views go straight into it and it serves as the
    // root; a null parent fails here with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.onboard_sdk_nfc_scan_result_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static OnboardSdkNfcScanResultScreenBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Ids are checked in field order. The first lookup that returns null breaks out of the block
    // with id still holding that view's id, so the error names only the first missing view even
    // when several are absent.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clNfcScanResult;
      ConstraintLayout clNfcScanResult = ViewBindings.findChildViewById(rootView, id);
      if (clNfcScanResult == null) {
        break missingId;
      }

      id = R.id.ivNfcScanResult;
      ImageView ivNfcScanResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNfcScanResult == null) {
        break missingId;
      }

      id = R.id.nfcScanResultGuideline;
      Guideline nfcScanResultGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nfcScanResultGuideline == null) {
        break missingId;
      }

      id = R.id.tvNfcScanResult;
      IncodeTextView tvNfcScanResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcScanResult == null) {
        break missingId;
      }

      return new OnboardSdkNfcScanResultScreenBinding(rootView, btnContinue, clNfcScanResult,
          ivNfcScanResult, nfcScanResultGuideline, tvNfcScanResult);
    }
    // Turns the numeric id into its resource name, so the message shows the view's declared id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
