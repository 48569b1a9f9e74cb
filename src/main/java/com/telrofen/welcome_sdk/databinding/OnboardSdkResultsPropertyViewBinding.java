/*
 * Binds one results row by looking up its status icon and three text views under a root the caller
 * has already inflated, and keeps them in final fields for direct access. bind either returns a
 * complete binding or throws, so no view field of a returned instance is null. getRoot hands back
 * the same view that was passed in.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.ImageView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkResultsPropertyViewBinding {
  private final View rootView;

  public final ImageView statusIcon;

  public final IncodeTextView index;

  public final IncodeTextView name;

  public final IncodeTextView value;

  private OnboardSdkResultsPropertyViewBinding(View rootView,
      ImageView statusIcon, IncodeTextView index, IncodeTextView name,
      IncodeTextView value) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.index = index;
    this.name = name;
    this.value = value;
  }

  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkResultsPropertyViewBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the resource that
    // was not found. Only the first missing view in lookup order is reported, and the lookups
    // after it never run.
    missingId: {
      id = R.id.ivStatus;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      IncodeTextView index = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.tvName;
      IncodeTextView name = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvValue;
      IncodeTextView value = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new OnboardSdkResultsPropertyViewBinding(rootView, statusIcon, index, name, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
