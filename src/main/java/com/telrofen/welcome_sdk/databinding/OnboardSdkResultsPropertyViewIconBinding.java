/*
 * Binds a results row that shows a status icon, an index and a name but no value text, looking the
 * three views up under a root the caller has already inflated. bind checks them in that order and
 * returns only once all three are found.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.ImageView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkResultsPropertyViewIconBinding {
  private final View rootView;

  public final ImageView statusIcon;

  public final IncodeTextView index;

  public final IncodeTextView name;

  private OnboardSdkResultsPropertyViewIconBinding(View rootView,
      ImageView statusIcon, IncodeTextView index, IncodeTextView name) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.index = index;
    this.name = name;
  }

  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkResultsPropertyViewIconBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivStatus;
      // findChildViewById searches the root's children, not the root itself. If the id belongs to
      // a view of another type, the cast throws ClassCastException rather than yielding null.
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

      return new OnboardSdkResultsPropertyViewIconBinding(rootView, statusIcon, index, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
