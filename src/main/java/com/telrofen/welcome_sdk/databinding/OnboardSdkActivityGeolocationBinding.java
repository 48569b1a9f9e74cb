/*
 * Inflates the geolocation activity layout and binds its continue button, location icon, progress
 * bar, location labels and two visibility groups into one holder, which only inflateGeolocation
 * builds. That method looks up nine child views in a fixed order and passes them, with the root
 * ConstraintLayout, to the private constructor. If a view is missing, it throws and names the
 * first ID it failed to find. getRoot and getRootLayout return the same inflated root, which is
 * not attached to any parent.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityGeolocationBinding {
  public final IncodeButton btnContinue;

  public final ImageView ivLocation;

  private ImageView ivLogoTop;

  /**
   * ConstraintLayout Group views set the visibility of the views they reference, so each location
   * state can be shown or hidden by changing one group instead of each view. The binding itself
   * does not keep the two groups mutually exclusive.
   */
  public final Group locationDisabledGroup;

  public final Group locationEnabledGroup;

  public final ProgressBar progressBar;

  private final ConstraintLayout rootLayout;

  public final IncodeTextView tvLocationDisabledLabel;

  private IncodeTextView tvLocationEnabledLabel;

  /**
   * Public, unlike tvLocationEnabledLabel, so callers can set the displayed location text through
   * the binding.
   */
  public final IncodeTextView tvLocationValue;

  /**
   * Private; inflateGeolocation has already checked every argument for null. Three parameters
   * share IncodeTextView and two share Group, so their order must match the call exactly or views
   * would be silently swapped.
   */
  private OnboardSdkActivityGeolocationBinding(ConstraintLayout rootLayout,
      IncodeButton btnContinue, ImageView ivLocation,
      ImageView ivLogoTop, Group locationDisabledGroup,
      Group locationEnabledGroup, ProgressBar progressBar,
      IncodeTextView tvLocationDisabledLabel,
      IncodeTextView tvLocationEnabledLabel, IncodeTextView tvLocationValue) {
    this.rootLayout = rootLayout;
    this.btnContinue = btnContinue;
    this.ivLocation = ivLocation;
    this.ivLogoTop = ivLogoTop;
    this.locationDisabledGroup = locationDisabledGroup;
    this.locationEnabledGroup = locationEnabledGroup;
    this.progressBar = progressBar;
    this.tvLocationDisabledLabel = tvLocationDisabledLabel;
    this.tvLocationEnabledLabel = tvLocationEnabledLabel;
    this.tvLocationValue = tvLocationValue;
  }

  public final View getRoot() {
    return rootLayout;
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public static OnboardSdkActivityGeolocationBinding inflateGeolocation(
      LayoutInflater inflater) {
    int viewId;
    // Inflated without a parent on each call, so every call yields a new, independent tree.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_geolocation, null, false);
    viewId = R.id.btnContinue;
    IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(root, viewId);
    if (btnContinue != null) {
      viewId = R.id.ivLocation;
      ImageView ivLocation = (ImageView) ViewBindings.findChildViewById(root, viewId);
      if (ivLocation != null) {
        // ivLogoTop is required like the other views: if the layout drops it, inflation fails here
        // even though its field is private.
        viewId = R.id.ivLogoTop;
        ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(root, viewId);
        if (ivLogoTop != null) {
          viewId = R.id.locationDisabledGroup;
          Group locationDisabledGroup = (Group) ViewBindings.findChildViewById(root, viewId);
          if (locationDisabledGroup != null) {
            viewId = R.id.locationEnabledGroup;
            Group locationEnabledGroup = (Group) ViewBindings.findChildViewById(root, viewId);
            if (locationEnabledGroup != null) {
              viewId = R.id.progressBar;
              ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, viewId);
              if (progressBar != null) {
                viewId = R.id.tvLocationDisabledLabel;
                IncodeTextView tvLocationDisabledLabel = (IncodeTextView) ViewBindings.findChildViewById(root, viewId);
                if (tvLocationDisabledLabel != null) {
                  viewId = R.id.tvLocationEnabledLabel;
                  IncodeTextView tvLocationEnabledLabel = (IncodeTextView) ViewBindings.findChildViewById(root, viewId);
                  if (tvLocationEnabledLabel != null) {
                    viewId = R.id.tvLocationValue;
                    IncodeTextView tvLocationValue = (IncodeTextView) ViewBindings.findChildViewById(root, viewId);
                    if (tvLocationValue != null) {
                      // The cast requires the layout's top-level element to be a ConstraintLayout;
                      // otherwise it throws ClassCastException.
                      return new OnboardSdkActivityGeolocationBinding((ConstraintLayout) root,
                          btnContinue, ivLocation, ivLogoTop, locationDisabledGroup,
                          locationEnabledGroup, progressBar, tvLocationDisabledLabel,
                          tvLocationEnabledLabel, tvLocationValue);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // viewId was set just before the failing lookup. For example, if the first five views exist
    // but the progress bar does not, viewId holds R.id.progressBar and the message names that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
  }
}
