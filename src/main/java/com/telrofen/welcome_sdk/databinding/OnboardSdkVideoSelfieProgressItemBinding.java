/*
 * Inflates one progress row holding a bar image and an item icon under a ConstraintLayout root,
 * for a given parent but not attached to it. inflate checks the two images in order and then wraps
 * the root, so a returned binding always has both images set.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeImageView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkVideoSelfieProgressItemBinding {
  private final ConstraintLayout rootView;

  public final IncodeImageView progressBar;

  public final IncodeImageView progressItemIcon;

  private ConstraintLayout container;

  private OnboardSdkVideoSelfieProgressItemBinding(ConstraintLayout rootView,
      IncodeImageView progressBar, IncodeImageView progressItemIcon, ConstraintLayout container) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressItemIcon = progressItemIcon;
    this.container = container;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkVideoSelfieProgressItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_video_selfie_progress_item, parent, false);
    int id;
    missingId: {
      id = R.id.ivVsProgressBar;
      IncodeImageView progressBar = (IncodeImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ivVsProgressItemIcon;
      IncodeImageView progressItemIcon = (IncodeImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressItemIcon == null) {
        break missingId;
      }

      // The container is the root itself and needs no lookup, so it can never be the missing view.
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // container is passed twice, so rootView and container point to the same layout.
      return new OnboardSdkVideoSelfieProgressItemBinding(container, progressBar, progressItemIcon,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
