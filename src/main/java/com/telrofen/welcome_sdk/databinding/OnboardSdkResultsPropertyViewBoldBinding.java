/*
 * Binds a two-text results row, a name and a value, found under a root the caller supplies; bind
 * returns both views or throws naming the first one that is missing.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkResultsPropertyViewBoldBinding {
  private final View rootView;

  public final IncodeTextView name;

  public final IncodeTextView value;

  private OnboardSdkResultsPropertyViewBoldBinding(View rootView,
      IncodeTextView name, IncodeTextView value) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
  }

  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkResultsPropertyViewBoldBinding bind(View rootView) {
    int id;
    missingId: {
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

      return new OnboardSdkResultsPropertyViewBoldBinding(rootView, name, value);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name so the
    // message is readable. It throws Resources.NotFoundException instead if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
