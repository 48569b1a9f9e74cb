/*
 * Binds the camera scan screen, whose root is a ConstraintLayout, to typed fields for its preview,
 * overlays, Lottie animations, progress bar, texts and action button. Both inflate overloads
 * funnel into bind, which can also be called on a root that is already inflated. bind looks up
 * each view by id in a fixed sequence and returns a binding only if none is absent. The first
 * absent id is reported in a NullPointerException, so the order of lookups decides which id is
 * named when several are missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valrevan.view.robotto.RobotoButton;
import au.com.valrevan.view.robotto.RobotoTextView;

import com.airbnb.lottie.LottieAnimationView;

import app.resourceids.LayoutIds;
import app.resourceids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CameraScanBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoButton buttonOpenSettings;

  /**
   * Typed as plain View, so no class is imposed and any view under this id is accepted.
   */
  @NonNull
  public final View cameraOverlay;

  @NonNull
  public final View cameraTintView;

  /**
   * A Lottie animation view, found under the scanLoadingAnimation id.
   */
  @NonNull
  public final LottieAnimationView lottieQrProgressBar;

  @NonNull
  public final TextView lottieText;

  @NonNull
  public final View lottieTint;

  @NonNull
  public final ProgressBar qrProgress;

  @NonNull
  public final LottieAnimationView qrScanSuccess;

  @NonNull
  public final TextView qrSuccessText;

  @NonNull
  public final RobotoTextView settingsCameraDescriptionText;

  @NonNull
  public final RobotoTextView footerText;

  @NonNull
  public final View settingsTintView;

  @NonNull
  public final RobotoTextView settingsCameraTitle;

  @NonNull
  public final RobotoTextView valueText;

  @NonNull
  public final RobotoTextView textTitleScanQr;

  /**
   * CameraX preview surface. It is the last view bind looks up, so it is checked only after the
   * seventeen other lookups have succeeded.
   */
  @NonNull
  public final PreviewView cameraPreview;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private CameraScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RobotoTextView titleText, @NonNull RobotoButton buttonOpenSettings,
      @NonNull View cameraOverlay, @NonNull View cameraTintView,
      @NonNull LottieAnimationView lottieQrProgressBar, @NonNull TextView lottieText,
      @NonNull View lottieTint, @NonNull ProgressBar qrProgress,
      @NonNull LottieAnimationView qrScanSuccess, @NonNull TextView qrSuccessText,
      @NonNull RobotoTextView settingsCameraDescriptionText, @NonNull RobotoTextView footerText,
      @NonNull View settingsTintView, @NonNull RobotoTextView settingsCameraTitle,
      @NonNull RobotoTextView valueText, @NonNull RobotoTextView textTitleScanQr,
      @NonNull PreviewView cameraPreview) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.buttonOpenSettings = buttonOpenSettings;
    this.cameraOverlay = cameraOverlay;
    this.cameraTintView = cameraTintView;
    this.lottieQrProgressBar = lottieQrProgressBar;
    this.lottieText = lottieText;
    this.lottieTint = lottieTint;
    this.qrProgress = qrProgress;
    this.qrScanSuccess = qrScanSuccess;
    this.qrSuccessText = qrSuccessText;
    this.settingsCameraDescriptionText = settingsCameraDescriptionText;
    this.footerText = footerText;
    this.settingsTintView = settingsTintView;
    this.settingsCameraTitle = settingsCameraTitle;
    this.valueText = valueText;
    this.textTitleScanQr = textTitleScanQr;
    this.cameraPreview = cameraPreview;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not parent. A given parent only
    // shapes the root's layout params.
    View root = inflater.inflate(LayoutIds.cameraScan, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScanBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name a missing view.
    int id;
    missingId: {
      id = ViewIds.scanImage;
      // findChildViewById is generic, so its result type is inferred from the variable. A view of
      // another class under this id fails with ClassCastException at this assignment instead of
      // producing the missing-view error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.scanTitle;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.scanActionButton;
      RobotoButton buttonOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenSettings == null) {
        break missingId;
      }

      id = ViewIds.scanOverlay;
      // Declared as View, so this lookup and the other View-typed ones only check that the view is
      // present, not its class.
      View cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = ViewIds.scanFrame;
      View cameraTintView = ViewBindings.findChildViewById(rootView, id);
      if (cameraTintView == null) {
        break missingId;
      }

      id = ViewIds.scanLoadingAnimation;
      LottieAnimationView lottieQrProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieQrProgressBar == null) {
        break missingId;
      }

      id = ViewIds.scanCaption;
      TextView lottieText = ViewBindings.findChildViewById(rootView, id);
      if (lottieText == null) {
        break missingId;
      }

      id = ViewIds.scanDivider;
      View lottieTint = ViewBindings.findChildViewById(rootView, id);
      if (lottieTint == null) {
        break missingId;
      }

      id = ViewIds.scanProgress;
      ProgressBar qrProgress = ViewBindings.findChildViewById(rootView, id);
      if (qrProgress == null) {
        break missingId;
      }

      id = ViewIds.scanHintAnimation;
      LottieAnimationView qrScanSuccess = ViewBindings.findChildViewById(rootView, id);
      if (qrScanSuccess == null) {
        break missingId;
      }

      id = ViewIds.scanStatus;
      TextView qrSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (qrSuccessText == null) {
        break missingId;
      }

      id = ViewIds.scanDetail;
      RobotoTextView settingsCameraDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (settingsCameraDescriptionText == null) {
        break missingId;
      }

      id = ViewIds.scanFooter;
      RobotoTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.scanShade;
      View settingsTintView = ViewBindings.findChildViewById(rootView, id);
      if (settingsTintView == null) {
        break missingId;
      }

      id = ViewIds.scanLabel;
      RobotoTextView settingsCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsCameraTitle == null) {
        break missingId;
      }

      id = ViewIds.scanValue;
      RobotoTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.scanHint;
      RobotoTextView textTitleScanQr = ViewBindings.findChildViewById(rootView, id);
      if (textTitleScanQr == null) {
        break missingId;
      }

      id = ViewIds.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded.
      return new CameraScanBinding((ConstraintLayout) rootView, imageView, titleText, buttonOpenSettings,
          cameraOverlay, cameraTintView, lottieQrProgressBar, lottieText, lottieTint, qrProgress,
          qrScanSuccess, qrSuccessText, settingsCameraDescriptionText, footerText, settingsTintView, settingsCameraTitle, valueText,
          textTitleScanQr, cameraPreview);
    }
    // id holds the id whose lookup just failed. For example, it is scanStatus when the ten views
    // before it were found. getResourceName turns it into the package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
