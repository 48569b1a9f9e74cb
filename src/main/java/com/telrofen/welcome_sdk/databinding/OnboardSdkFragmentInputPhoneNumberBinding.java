/*
 * Binds the onboard_sdk_fragment_input_phone_number layout's button, opt-in CheckBox, phone-number
 * IncodeEditText, separator and title to fields. inflate inflates the layout without attaching it
 * to parent and looks up all five in order. It builds the binding through the private constructor,
 * or throws a NullPointerException with the resource name of the first one not found. Both getRoot
 * and getRootLayout return the root ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentInputPhoneNumberBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final CheckBox checkBoxOptIn;

  @NonNull
  public final IncodeEditText editTextPhoneNumber;

  @NonNull
  private View separator;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Private: instances come only from inflate, so every field is non-null once set.
   */
  private OnboardSdkFragmentInputPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull CheckBox checkBoxOptIn,
      @NonNull IncodeEditText editTextPhoneNumber, @NonNull View separator,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkBoxOptIn = checkBoxOptIn;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.separator = separator;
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
  public static OnboardSdkFragmentInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_input_phone_number, parent, false);
    int id;
    // Each step sets id before searching, so a break leaves it on the failing view; if separator
    // is missing, for instance, the message names separator. separator is looked up as a plain
    // View, so any view type carrying that ID satisfies it.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBoxOptIn;
      CheckBox checkBoxOptIn = ViewBindings.findChildViewById(root, id);
      if (checkBoxOptIn == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      IncodeEditText editTextPhoneNumber = ViewBindings.findChildViewById(root, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(root, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new OnboardSdkFragmentInputPhoneNumberBinding((ConstraintLayout) root, btnContinue,
          checkBoxOptIn, editTextPhoneNumber, separator, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
