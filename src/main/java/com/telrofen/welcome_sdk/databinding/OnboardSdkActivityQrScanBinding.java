/*
 * Inflates the QR scan screen's layout and returns typed references to its camera preview, scan
 * window, status text, vignette and buttons. inflate checks the required children one at a time in
 * declaration order. The first ID it cannot find is named in a NullPointerException. After all
 * checks pass, the references go to the private constructor. The scanContainer field is not looked
 * up at all; it is the inflated root itself, so it and rootView point to the same object.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.FlashingBorderView;
import com.telrofen.welcome_sdk.commons.ui.VignetteView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityQrScanBinding {
  private final ConstraintLayout rootView;

  /**
   * Private fields are kept only inside the binding, but their views are still required: inflate
   * throws if any of them is absent.
   */
  private ImageView btnClose;

  public final IncodeButton btnNeedHelp;

  public final IncodeButton btnTryAgain;

  private FrameLayout cameraPreview;

  public final IncodeTextView feedbackTopMessage;

  public final FrameLayout modalScreensContainer;

  public final ConstraintLayout scanContainer;

  public final View scanWindowBackground;

  public final View scanWindowOverlay;

  public final IncodeTextView tvStatus;

  public final VignetteView vignette;

  public final FlashingBorderView vignetteFlashingBorder;

  /**
   * Reached only from inflate, with every argument already known to be non-null.
   */
  private OnboardSdkActivityQrScanBinding(ConstraintLayout rootView, ImageView btnClose,
      IncodeButton btnNeedHelp, IncodeButton btnTryAgain, FrameLayout cameraPreview,
      IncodeTextView feedbackTopMessage, FrameLayout modalScreensContainer,
      ConstraintLayout scanContainer, View scanWindowBackground, View scanWindowOverlay,
      IncodeTextView tvStatus, VignetteView vignette, FlashingBorderView vignetteFlashingBorder) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNeedHelp = btnNeedHelp;
    this.btnTryAgain = btnTryAgain;
    this.cameraPreview = cameraPreview;
    this.feedbackTopMessage = feedbackTopMessage;
    this.modalScreensContainer = modalScreensContainer;
    this.scanContainer = scanContainer;
    this.scanWindowBackground = scanWindowBackground;
    this.scanWindowOverlay = scanWindowOverlay;
    this.tvStatus = tvStatus;
    this.vignette = vignette;
    this.vignetteFlashingBorder = vignetteFlashingBorder;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout detached from any parent (null parent, attachToRoot false), so the caller
   * must attach getRoot() itself.
   */
  public static OnboardSdkActivityQrScanBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_qr_scan, null, false);

    int id;
    // Any failed lookup stores its ID and breaks to the throw after this block; only the first
    // missing view is reported.
    missingId: {
      ImageView btnClose = ((ImageView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.btnClose));
      if (btnClose == null) {
        id = com.telrofen.welcome_sdk.R.id.btnClose;
        break missingId;
      }

      IncodeButton btnNeedHelp = ((IncodeButton)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.btnNeedHelp));
      if (btnNeedHelp == null) {
        id = com.telrofen.welcome_sdk.R.id.btnNeedHelp;
        break missingId;
      }

      IncodeButton btnTryAgain = ((IncodeButton)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.btnTryAgain));
      if (btnTryAgain == null) {
        id = com.telrofen.welcome_sdk.R.id.btnTryAgain;
        break missingId;
      }

      // Resource ID camera_preview differs in case from the field name cameraPreview; the lookup
      // follows the ID.
      FrameLayout cameraPreview = ((FrameLayout)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.camera_preview));
      if (cameraPreview == null) {
        id = com.telrofen.welcome_sdk.R.id.camera_preview;
        break missingId;
      }

      IncodeTextView feedbackTopMessage = ((IncodeTextView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.feedbackTopMessage));
      if (feedbackTopMessage == null) {
        id = com.telrofen.welcome_sdk.R.id.feedbackTopMessage;
        break missingId;
      }

      FrameLayout modalScreensContainer = ((FrameLayout)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.modalScreensContainer));
      if (modalScreensContainer == null) {
        id = com.telrofen.welcome_sdk.R.id.modalScreensContainer;
        break missingId;
      }

      // Takes the root directly with no lookup or null check, which makes scanContainer and
      // rootView the same ConstraintLayout.
      ConstraintLayout scanContainer = (ConstraintLayout) root;

      // Untyped lookup: any view class with this ID passes, since only null is checked.
      View scanWindowBackground = ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.scanWindowBackground);
      if (scanWindowBackground == null) {
        id = com.telrofen.welcome_sdk.R.id.scanWindowBackground;
        break missingId;
      }

      View scanWindowOverlay = ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.scanWindowOverlay);
      if (scanWindowOverlay == null) {
        id = com.telrofen.welcome_sdk.R.id.scanWindowOverlay;
        break missingId;
      }

      IncodeTextView tvStatus = ((IncodeTextView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.tvStatus));
      if (tvStatus == null) {
        id = com.telrofen.welcome_sdk.R.id.tvStatus;
        break missingId;
      }

      VignetteView vignette = ((VignetteView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.vignette));
      if (vignette == null) {
        id = com.telrofen.welcome_sdk.R.id.vignette;
        break missingId;
      }

      FlashingBorderView vignetteFlashingBorder = ((FlashingBorderView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.vignetteFlashingBorder));
      if (vignetteFlashingBorder == null) {
        id = com.telrofen.welcome_sdk.R.id.vignetteFlashingBorder;
        break missingId;
      }

      // Casts root a second time. This cast and the one for scanContainer both need a
      // ConstraintLayout root element.
      return new OnboardSdkActivityQrScanBinding((ConstraintLayout) root, btnClose, btnNeedHelp,
          btnTryAgain, cameraPreview, feedbackTopMessage, modalScreensContainer, scanContainer,
          scanWindowBackground, scanWindowOverlay, tvStatus, vignette, vignetteFlashingBorder);
    }
    // Runs only after a break; getResourceName gives package:type/entry, for example "Missing
    // required view with ID: com.telrofen.welcome_sdk:id/camera_preview".
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
