/*
 * Inflates one row of the checks list, with an icon, a title and a bottom connector view, against
 * a given parent without attaching to it. The parent supplies layout params for the row while
 * leaving its insertion to the caller, as a RecyclerView adapter requires when it creates a row.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkVideoSelfieChecksItemBinding {
  private final ConstraintLayout rootView;

  public final IncodeImageView icon;

  public final IncodeTextView title;

  public final View connectorBottom;

  private OnboardSdkVideoSelfieChecksItemBinding(ConstraintLayout rootView, IncodeImageView icon,
      IncodeTextView title, View connectorBottom) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.connectorBottom = connectorBottom;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkVideoSelfieChecksItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_video_selfie_checks_item, parent, false);
    int id;
    missingId: {
      id = R.id.ivVsChecksIcon;
      IncodeImageView icon = (IncodeImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvVsChecksItemTitle;
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewConnectorBottom;
      // connectorBottom is looked up as a plain View, so no cast can fail here; only its absence
      // raises the error.
      View connectorBottom = ViewBindings.findChildViewById(rootView, id);
      if (connectorBottom == null) {
        break missingId;
      }

      return new OnboardSdkVideoSelfieChecksItemBinding((ConstraintLayout) rootView, icon, title,
          connectorBottom);
    }
    // For a missing tvVsChecksItemTitle, the icon lookup has already succeeded and id holds the
    // title's id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
