/*
 * Binds the eight required child views of the onboard_sdk_fragment_generate_curp layout, whose
 * root is a ScrollView, to typed fields. inflate inflates the layout without attaching it. It
 * looks up, in a fixed order, the button, two IncodeSpinner drop-downs, three IncodeEditText
 * fields and two IncodeTextView views, and passes them to the private constructor. If any lookup
 * fails it stops at once and throws with that view's resource name. getRootScrollView and getRoot
 * return the same ScrollView, typed differently.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeSpinner;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentGenerateCurpBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeSpinner dropDownGender;

  @NonNull
  public final IncodeSpinner dropDownState;

  @NonNull
  public final IncodeEditText editTextFirstLastName;

  @NonNull
  public final IncodeEditText editTextName;

  @NonNull
  public final IncodeEditText editTextSecondLastName;

  @NonNull
  public final IncodeTextView textViewBirthDate;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Only inflate calls this, after every argument has been checked against null.
   */
  private OnboardSdkFragmentGenerateCurpBinding(@NonNull ScrollView rootView,
      @NonNull IncodeButton btnContinue, @NonNull IncodeSpinner dropDownGender,
      @NonNull IncodeSpinner dropDownState, @NonNull IncodeEditText editTextFirstLastName,
      @NonNull IncodeEditText editTextName, @NonNull IncodeEditText editTextSecondLastName,
      @NonNull IncodeTextView textViewBirthDate, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.dropDownGender = dropDownGender;
    this.dropDownState = dropDownState;
    this.editTextFirstLastName = editTextFirstLastName;
    this.editTextName = editTextName;
    this.editTextSecondLastName = editTextSecondLastName;
    this.textViewBirthDate = textViewBirthDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Same object as getRoot, but typed as ScrollView so callers can use scrolling methods without a
   * cast.
   */
  @NonNull
  public final ScrollView getRootScrollView() {
    return rootView;
  }

  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkFragmentGenerateCurpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller adds the returned root to its container; parent may be
    // null.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_generate_curp, parent, false);
    int id;
    // The lookups run in this order and id is set just before each one, so when a break leaves the
    // block, id holds the failed ID. For example, if dropDownState is missing, the exception names
    // dropDownState and the five lookups after it are skipped.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.dropDownGender;
      IncodeSpinner dropDownGender = ViewBindings.findChildViewById(root, id);
      if (dropDownGender == null) {
        break missingId;
      }

      id = R.id.dropDownState;
      IncodeSpinner dropDownState = ViewBindings.findChildViewById(root, id);
      if (dropDownState == null) {
        break missingId;
      }

      id = R.id.editTextFirstLastName;
      IncodeEditText editTextFirstLastName = ViewBindings.findChildViewById(root, id);
      if (editTextFirstLastName == null) {
        break missingId;
      }

      id = R.id.editTextName;
      IncodeEditText editTextName = ViewBindings.findChildViewById(root, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextSecondLastName;
      IncodeEditText editTextSecondLastName = ViewBindings.findChildViewById(root, id);
      if (editTextSecondLastName == null) {
        break missingId;
      }

      id = R.id.textViewBirthDate;
      IncodeTextView textViewBirthDate = ViewBindings.findChildViewById(root, id);
      if (textViewBirthDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ScrollView ties this class to that layout's top element; any other root type
      // throws ClassCastException here.
      return new OnboardSdkFragmentGenerateCurpBinding((ScrollView) root, btnContinue,
          dropDownGender, dropDownState, editTextFirstLastName, editTextName,
          editTextSecondLastName, textViewBirthDate, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
