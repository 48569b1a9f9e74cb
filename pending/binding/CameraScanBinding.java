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

import resourceids.LayoutIds;
import resourceids.ViewIds;
import e5.a_2;

/**
 * Typed references to every view of the camera scan layout. Each public field is non-null because
 * bind never builds an instance while any of these views is absent.
 */
public final class CameraScanBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RobotoTextView titleText;

  @NonNull
  public final RobotoButton actionButton;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View frameView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LottieAnimationView hintAnimation;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RobotoTextView detailText;

  @NonNull
  public final RobotoTextView footerText;

  @NonNull
  public final View shadeView;

  @NonNull
  public final RobotoTextView labelText;

  @NonNull
  public final RobotoTextView valueText;

  @NonNull
  public final RobotoTextView hintText;

  @NonNull
  public final PreviewView cameraPreview;

  private CameraScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RobotoTextView titleText, @NonNull RobotoButton actionButton,
      @NonNull View overlayView, @NonNull View frameView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView captionText,
      @NonNull View dividerView, @NonNull ProgressBar progressBar,
      @NonNull LottieAnimationView hintAnimation, @NonNull TextView statusText,
      @NonNull RobotoTextView detailText, @NonNull RobotoTextView footerText,
      @NonNull View shadeView, @NonNull RobotoTextView labelText,
      @NonNull RobotoTextView valueText, @NonNull RobotoTextView hintText,
      @NonNull PreviewView cameraPreview) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.overlayView = overlayView;
    this.frameView = frameView;
    this.loadingAnimation = loadingAnimation;
    this.captionText = captionText;
    this.dividerView = dividerView;
    this.progressBar = progressBar;
    this.hintAnimation = hintAnimation;
    this.statusText = statusText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.shadeView = shadeView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.cameraPreview = cameraPreview;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. With true,
    // LayoutInflater returns the parent instead, and bind would run on the wrong view. The parent
    // is still passed so it can supply the root's layout params.
    View root = inflater.inflate(LayoutIds.cameraScan, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated view. Lookups run in field order and stop at the
   * first null. If several views are absent, only the earliest one in this order is named in the
   * error.
   */
  @NonNull
  public static CameraScanBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name a missing view.
    int id;
    // Every break leaves this block with id set to the view that was not found. Only a pass where
    // all lookups succeed reaches the return.
    missingId: {
      id = ViewIds.scanImage;
      ImageView imageView = (ImageView) a_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.scanTitle;
      RobotoTextView titleText = (RobotoTextView) a_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.scanActionButton;
      RobotoButton actionButton = (RobotoButton) a_2.a(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.scanOverlay;
      View overlayView = a_2.a(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ViewIds.scanFrame;
      View frameView = a_2.a(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = ViewIds.scanLoadingAnimation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) a_2.a(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ViewIds.scanCaption;
      TextView captionText = (TextView) a_2.a(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.scanDivider;
      View dividerView = a_2.a(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.scanProgress;
      ProgressBar progressBar = (ProgressBar) a_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.scanHintAnimation;
      LottieAnimationView hintAnimation = (LottieAnimationView) a_2.a(rootView, id);
      if (hintAnimation == null) {
        break missingId;
      }

      id = ViewIds.scanStatus;
      TextView statusText = (TextView) a_2.a(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.scanDetail;
      RobotoTextView detailText = (RobotoTextView) a_2.a(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.scanFooter;
      RobotoTextView footerText = (RobotoTextView) a_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.scanShade;
      View shadeView = a_2.a(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      id = ViewIds.scanLabel;
      RobotoTextView labelText = (RobotoTextView) a_2.a(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.scanValue;
      RobotoTextView valueText = (RobotoTextView) a_2.a(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.scanHint;
      RobotoTextView hintText = (RobotoTextView) a_2.a(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.cameraPreview;
      PreviewView cameraPreview = (PreviewView) a_2.a(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new CameraScanBinding((ConstraintLayout) rootView, imageView, titleText, actionButton,
          overlayView, frameView, loadingAnimation, captionText, dividerView, progressBar,
          hintAnimation, statusText, detailText, footerText, shadeView, labelText, valueText,
          hintText, cameraPreview);
    }
    // getResourceName gives the full package:type/entry name, so the message names the layout id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
