/*
 * Binds an image and two text views of the onboard_sdk_fragment_generating_curp layout to public
 * final fields. inflate creates the detached view tree and finds ivIcon, tvSubtitle and tvTitle in
 * that order. It constructs the binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing one. getRoot and getRootLayout return the same
 * root ConstraintLayout.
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

public final class OnboardSdkFragmentGeneratingCurpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final IncodeTextView tvSubtitle;

  @NonNull
  public final IncodeTextView tvTitle;

  private OnboardSdkFragmentGeneratingCurpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull IncodeTextView tvSubtitle,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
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
  public static OnboardSdkFragmentGeneratingCurpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_generating_curp, parent, false);
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block with, say,
    // tvSubtitle absent makes the message name tvSubtitle.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(root, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      IncodeTextView tvSubtitle = ViewBindings.findChildViewById(root, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkFragmentGeneratingCurpBinding((ConstraintLayout) root, ivIcon, tvSubtitle,
          tvTitle);
    }
    // Only reached through a break, so the exception always reports exactly one missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
