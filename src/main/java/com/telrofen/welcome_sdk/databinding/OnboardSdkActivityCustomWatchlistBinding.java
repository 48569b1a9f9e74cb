/*
 * Inflates the custom watchlist layout and holds typed references to its icon and title. inflate
 * is the only way to get an instance, and it checks both views before calling the private
 * constructor, so a returned binding never holds a null view.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityCustomWatchlistBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivIcon;

  public final IncodeTextView tvTitle;

  private OnboardSdkActivityCustomWatchlistBinding(ConstraintLayout rootView,
      ImageView ivIcon, IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers can use its layout
   * API without a cast.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkActivityCustomWatchlistBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, and the caller
    // must attach it, for example with setContentView.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_custom_watchlist, null, false);
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkActivityCustomWatchlistBinding((ConstraintLayout) rootView, ivIcon,
          tvTitle);
    }
    // This is reached only after a lookup returned null, so id names the first absent view. For
    // example, with ivIcon found and tvTitle absent, the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
