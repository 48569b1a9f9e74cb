/*
 * Gives typed access to the views of the onboard_sdk_fragment_enter_tax_id layout. inflate
 * inflates the layout detached from parent and finds three required views by ID. It returns a
 * binding built by the private constructor, or throws a NullPointerException naming the first view
 * not found. getRoot and getRootLayout return the same ConstraintLayout, one typed as View and one
 * as its concrete class.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentEnterTaxIdBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeEditText editTextTaxId;

  @NonNull
  private IncodeTextView tvTitle;

  private OnboardSdkFragmentEnterTaxIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull IncodeEditText editTextTaxId,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editTextTaxId = editTextTaxId;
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
  public static OnboardSdkFragmentEnterTaxIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_enter_tax_id, parent, false);
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the ID that
    // failed. If editTextTaxId is absent, the message names editTextTaxId and tvTitle is never
    // looked up.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.editTextTaxId;
      IncodeEditText editTextTaxId = ViewBindings.findChildViewById(root, id);
      if (editTextTaxId == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new OnboardSdkFragmentEnterTaxIdBinding((ConstraintLayout) root, btnContinue,
          editTextTaxId, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
