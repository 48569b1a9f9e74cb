/*
 * Inflates the fixed-size camera layout and binds its close button, camera preview container and
 * document overlay image into one holder, which only inflateFixedSizeCamera creates. That method
 * looks up the three children in order and throws on the first missing one. The top-level
 * FrameLayout is taken from the inflation result rather than looked up, and getRoot and
 * getRootFrame both return it.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrofen.welcome_sdk.R;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityFixedSizeCameraBinding {
  private ImageView btnClose;

  private FrameLayout cameraPreview;

  private ImageView ivDocumentOverlay;

  private final FrameLayout rootFrame;

  private FrameLayout rootContainer;

  private OnboardSdkActivityFixedSizeCameraBinding(FrameLayout rootFrame,
      ImageView btnClose, FrameLayout cameraPreview,
      ImageView ivDocumentOverlay, FrameLayout rootContainer) {
    this.rootFrame = rootFrame;
    this.btnClose = btnClose;
    this.cameraPreview = cameraPreview;
    this.ivDocumentOverlay = ivDocumentOverlay;
    this.rootContainer = rootContainer;
  }

  public final View getRoot() {
    return rootFrame;
  }

  public final FrameLayout getRootFrame() {
    return rootFrame;
  }

  public static OnboardSdkActivityFixedSizeCameraBinding inflateFixedSizeCamera(
      LayoutInflater inflater) {
    int viewId;
    // Inflated with no parent and not attached, so the caller must place getRoot() in a window or
    // container itself.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_fixed_size_camera, null, false);
    viewId = R.id.btnClose;
    ImageView btnClose = (ImageView) ViewBindings.findChildViewById(root, viewId);
    if (btnClose != null) {
      viewId = R.id.camera_preview;
      FrameLayout cameraPreview = (FrameLayout) ViewBindings.findChildViewById(root, viewId);
      if (cameraPreview != null) {
        viewId = R.id.ivDocumentOverlay;
        ImageView ivDocumentOverlay = (ImageView) ViewBindings.findChildViewById(root, viewId);
        if (ivDocumentOverlay != null) {
          // The root view is bound both as the root and as its own field.
          FrameLayout rootFrame = (FrameLayout) root;
          return new OnboardSdkActivityFixedSizeCameraBinding(rootFrame, btnClose,
              cameraPreview, ivDocumentOverlay, rootFrame);
        }
      }
    }
    // Only the three child lookups can reach this throw, so the message names btnClose,
    // camera_preview or ivDocumentOverlay, whichever was missing first. A root that is not a
    // FrameLayout fails with ClassCastException at the cast instead.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
  }
}
