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

import e5.a_2;

/**
 * Typed views of the geolocation layout. The two Groups are ConstraintLayout helpers that set the
 * visibility of the views they reference, so they act only inside the ConstraintLayout root.
 * ivLogoTop and tvLocationEnabledLabel are private but still required.
 */
public final class OnboardSdkActivityGeolocationBinding {
  public final IncodeButton btnContinue;

  public final ImageView ivLocation;

  private ImageView ivLogoTop;

  public final Group locationDisabledGroup;

  public final Group locationEnabledGroup;

  public final ProgressBar progressBar;

  private final ConstraintLayout rootLayout;

  public final IncodeTextView tvLocationDisabledLabel;

  private IncodeTextView tvLocationEnabledLabel;

  public final IncodeTextView tvLocationValue;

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

  /**
   * getRoot and getRootLayout return the same object; the latter keeps the ConstraintLayout type.
   */
  public final View getRoot() {
    return rootLayout;
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Resolves nine child views in order and returns only when all exist. viewId is updated before
   * each lookup, so the NullPointerException names the first missing view.
   */
  public static OnboardSdkActivityGeolocationBinding inflateGeolocation(
      LayoutInflater inflater) {
    int viewId;
    // Inflated with no parent and not attached, so the returned view has no parent to resolve its
    // root layout params against.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_geolocation, null, false);
    viewId = R.ViewIds.btnContinue;
    IncodeButton btnContinue = (IncodeButton) a_2.a(root, viewId);
    if (btnContinue != null) {
      viewId = R.ViewIds.ivLocation;
      ImageView ivLocation = (ImageView) a_2.a(root, viewId);
      if (ivLocation != null) {
        viewId = R.ViewIds.ivLogoTop;
        ImageView ivLogoTop = (ImageView) a_2.a(root, viewId);
        if (ivLogoTop != null) {
          viewId = R.ViewIds.locationDisabledGroup;
          // A view under this ID of a class other than Group fails the cast with
          // ClassCastException, not with the missing-view message.
          Group locationDisabledGroup = (Group) a_2.a(root, viewId);
          if (locationDisabledGroup != null) {
            viewId = R.ViewIds.locationEnabledGroup;
            Group locationEnabledGroup = (Group) a_2.a(root, viewId);
            if (locationEnabledGroup != null) {
              viewId = R.ViewIds.progressBar;
              ProgressBar progressBar = (ProgressBar) a_2.a(root, viewId);
              if (progressBar != null) {
                viewId = R.ViewIds.tvLocationDisabledLabel;
                IncodeTextView tvLocationDisabledLabel = (IncodeTextView) a_2.a(root, viewId);
                if (tvLocationDisabledLabel != null) {
                  viewId = R.ViewIds.tvLocationEnabledLabel;
                  IncodeTextView tvLocationEnabledLabel = (IncodeTextView) a_2.a(root, viewId);
                  if (tvLocationEnabledLabel != null) {
                    viewId = R.ViewIds.tvLocationValue;
                    IncodeTextView tvLocationValue = (IncodeTextView) a_2.a(root, viewId);
                    if (tvLocationValue != null) {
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
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
  }
}
