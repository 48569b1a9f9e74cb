/*
 * Binds the bottom sheet shown during an NFC scan, holding a cancel button, an animation view, a
 * progress bar, and title and instruction texts. Callers either inflate the layout or hand an
 * existing root to bind. bind fetches each of the five children by ID and casts it to its declared
 * type, so a type mismatch in the layout surfaces as ClassCastException. A missing child makes
 * bind throw NullPointerException with that child's resource name.
 */
package com.telrofen.welcome_sdk.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.nfc.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkBottomSheetNfcScanBinding {
  /**
   * Holds the ConstraintLayout that bind received; getRoot returns this exact instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnCancelScan;

  @NonNull
  public final IncodeLottieAnimationView nfcScanLottieAnimationView;

  @NonNull
  public final ProgressBar scanningProgress;

  @NonNull
  public final IncodeTextView tvNfcScanInstruction;

  @NonNull
  public final IncodeTextView tvNfcScanTitle;

  private OnboardSdkBottomSheetNfcScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnCancelScan,
      @NonNull IncodeLottieAnimationView nfcScanLottieAnimationView,
      @NonNull ProgressBar scanningProgress, @NonNull IncodeTextView tvNfcScanInstruction,
      @NonNull IncodeTextView tvNfcScanTitle) {
    this.rootView = rootView;
    this.btnCancelScan = btnCancelScan;
    this.nfcScanLottieAnimationView = nfcScanLottieAnimationView;
    this.scanningProgress = scanningProgress;
    this.tvNfcScanInstruction = tvNfcScanInstruction;
    this.tvNfcScanTitle = tvNfcScanTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkBottomSheetNfcScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the new root detached and without a parent for layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkBottomSheetNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching; addView then attaches it only on request,
    // and with attachToParent true a null parent raises NullPointerException.
    View root = inflater.inflate(R.layout.onboard_sdk_bottom_sheet_nfc_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkBottomSheetNfcScanBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup exit to the single error path after it, with id
    // holding the ID that came back null.
    missingId: {
      id = R.id.btnCancelScan;
      IncodeButton btnCancelScan = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelScan == null) {
        break missingId;
      }

      id = R.id.nfcScanLottieAnimationView;
      // The found view must be the animation view class named here; a plain view under this ID
      // would fail the cast.
      IncodeLottieAnimationView nfcScanLottieAnimationView = (IncodeLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (nfcScanLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.scanningProgress;
      ProgressBar scanningProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (scanningProgress == null) {
        break missingId;
      }

      id = R.id.tvNfcScanInstruction;
      IncodeTextView tvNfcScanInstruction = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNfcScanInstruction == null) {
        break missingId;
      }

      id = R.id.tvNfcScanTitle;
      IncodeTextView tvNfcScanTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNfcScanTitle == null) {
        break missingId;
      }

      // All five lookups returned non-null views, so every field of the new instance is set.
      return new OnboardSdkBottomSheetNfcScanBinding((ConstraintLayout) rootView, btnCancelScan,
          nfcScanLottieAnimationView, scanningProgress, tvNfcScanInstruction, tvNfcScanTitle);
    }
    // If only scanningProgress were missing, the first two lookups pass, id equals
    // R.id.scanningProgress, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
