/*
 * Binds the icon and title of the onboard_sdk_fragment_validating_curp layout to public final
 * fields. inflate inflates the layout detached from parent and finds ivIcon, then tvTitle. It
 * returns the binding, or throws a NullPointerException naming whichever view was missing first.
 * getRoot and getRootLayout both return the root ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentValidatingCurpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final IncodeTextView tvTitle;

  private OnboardSdkFragmentValidatingCurpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkFragmentValidatingCurpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_validating_curp, parent, false);
    int id;
    // id is assigned before each of the two lookups, so if ivIcon is present but tvTitle is not,
    // the break leaves id on tvTitle and the message names it.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(root, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkFragmentValidatingCurpBinding((ConstraintLayout) root, ivIcon, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
