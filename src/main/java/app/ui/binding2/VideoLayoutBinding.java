/*
 * View binding for a layout holding an image view and a video view under a ConstraintLayout root.
 * inflate() inflates the layout resource and optionally adds it to a parent. bind() then looks up
 * both children and throws a NullPointerException with the resource name of the first one that is
 * missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ids.ResourceIdsGroupB;
import app.resources.ids.ResourceIdsGroupC;

import androidx.viewbinding.ViewBindings;

public final class VideoLayoutBinding {
  private final ConstraintLayout rootView;

  public final androidx.appcompat.widget.AppCompatImageView imageView;

  public final android.widget.VideoView videoView;

  private VideoLayoutBinding(ConstraintLayout rootView,
      androidx.appcompat.widget.AppCompatImageView imageView, android.widget.VideoView videoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.videoView = videoView;
  }

  public static VideoLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The image view is looked up before the video view, so when both are missing, the image id
      // is the one reported.
      id = ResourceIdsGroupB.idB;
      androidx.appcompat.widget.AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIdsGroupB.idF;
      android.widget.VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new VideoLayoutBinding((ConstraintLayout) rootView, imageView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VideoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIdsGroupC.idC, parent, false);
    // parent must be non-null when attachToParent is true. bind runs after the add, so a missing
    // child throws with the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
