/*
 * Wraps the layout shown when the device lacks NFC hardware: a continue button, a guideline and
 * two text views. The inflate overloads create the layout and delegate to bind. bind resolves the
 * four children in declaration order and builds the instance, or throws NullPointerException
 * naming the first ID it could not find.
 */
package com.telrofen.welcome_sdk.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.nfc.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityNoNfcHardwareBinding {
  /**
   * The layout's top-level view, exposed through getRoot so a host can pass it to setContentView
   * or add it to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final Guideline nfcScanResultGuideline;

  @NonNull
  public final IncodeTextView tvNfcCantContinueInstruction;

  @NonNull
  public final IncodeTextView tvNfcScanResult;

  private OnboardSdkActivityNoNfcHardwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull Guideline nfcScanResultGuideline,
      @NonNull IncodeTextView tvNfcCantContinueInstruction,
      @NonNull IncodeTextView tvNfcScanResult) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.nfcScanResultGuideline = nfcScanResultGuideline;
    this.tvNfcCantContinueInstruction = tvNfcCantContinueInstruction;
    this.tvNfcScanResult = tvNfcScanResult;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityNoNfcHardwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so root layout params from the
    // XML are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkActivityNoNfcHardwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView below; passing true requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_no_nfc_hardware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkActivityNoNfcHardwareBinding bind(@NonNull View rootView) {
    int id;
    // Every found view is kept in a local and handed to the constructor at the end; a null result
    // jumps out of the block with id still set to that lookup's ID.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.nfcScanResultGuideline;
      Guideline nfcScanResultGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (nfcScanResultGuideline == null) {
        break missingId;
      }

      id = R.id.tvNfcCantContinueInstruction;
      IncodeTextView tvNfcCantContinueInstruction = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNfcCantContinueInstruction == null) {
        break missingId;
      }

      id = R.id.tvNfcScanResult;
      IncodeTextView tvNfcScanResult = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNfcScanResult == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView must be a ConstraintLayout for this
      // cast to pass.
      return new OnboardSdkActivityNoNfcHardwareBinding((ConstraintLayout) rootView, btnContinue,
          nfcScanResultGuideline, tvNfcCantContinueInstruction, tvNfcScanResult);
    }
    // getResourceName turns the numeric ID into its readable name, so the exception shows, for
    // example, package:id/tvNfcScanResult instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
