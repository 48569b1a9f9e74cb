/*
 * Binds an already inflated upload layout rather than inflating one. bind receives the root view,
 * casts it to ConstraintLayout and looks up nine child views by ID. The root serves twice, as the
 * private rootView behind getRoot and as the public contentLayout field, so both refer to the same
 * object. If a child is missing, the first one in lookup order is reported in a
 * NullPointerException. If the root is not a ConstraintLayout, a ClassCastException is thrown
 * instead after the first lookup.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkAesUploadLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeTextView addDocTextView;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so changes made through
   * contentLayout affect the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IncodeButton continueButton;

  @NonNull
  public final IncodeTextView contractNameTextView;

  @NonNull
  private IncodeDividerView divider1;

  @NonNull
  private IncodeDividerView divider2;

  @NonNull
  public final ImageView documentIconImageView;

  @NonNull
  public final IncodeTextView removeDocTextView;

  /**
   * Private with no accessor, yet its lookup in bind is still required, as are those of
   * titleTextView and both dividers.
   */
  @NonNull
  private IncodeTextView subtitleTextView;

  @NonNull
  private IncodeTextView titleTextView;

  private OnboardSdkAesUploadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeTextView addDocTextView, @NonNull ConstraintLayout contentLayout,
      @NonNull IncodeButton continueButton, @NonNull IncodeTextView contractNameTextView,
      @NonNull IncodeDividerView divider1, @NonNull IncodeDividerView divider2,
      @NonNull ImageView documentIconImageView, @NonNull IncodeTextView removeDocTextView,
      @NonNull IncodeTextView subtitleTextView, @NonNull IncodeTextView titleTextView) {
    this.rootView = rootView;
    this.addDocTextView = addDocTextView;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.contractNameTextView = contractNameTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.documentIconImageView = documentIconImageView;
    this.removeDocTextView = removeDocTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the inflate factories, this takes an existing view and creates none, so it works on a
   * view that is already in a hierarchy; calling it twice on the same view yields two bindings
   * over the same children.
   */
  @NonNull
  public static OnboardSdkAesUploadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.aesUploadAddDocTv;
      IncodeTextView addDocTextView = ViewBindings.findChildViewById(rootView, id);
      if (addDocTextView == null) {
        break missingId;
      }

      // The cast runs after the add-document lookup, so a root that lacks aesUploadAddDocTv
      // reports that ID before the root's type is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.aesUploadContinueBtn;
      IncodeButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.aesUploadContractNameTv;
      IncodeTextView contractNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractNameTextView == null) {
        break missingId;
      }

      id = R.id.aesUploadDivider1;
      IncodeDividerView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.aesUploadDivider2;
      IncodeDividerView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.aesUploadDocumentIcon;
      ImageView documentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentIconImageView == null) {
        break missingId;
      }

      id = R.id.aesUploadRemoveDocTv;
      IncodeTextView removeDocTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeDocTextView == null) {
        break missingId;
      }

      id = R.id.aesUploadSubtitle;
      IncodeTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.aesUploadTitle;
      IncodeTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // contentLayout is passed both as rootView and as contentLayout, which keeps the two fields
      // identical.
      return new OnboardSdkAesUploadLayoutBinding(contentLayout, addDocTextView, contentLayout,
          continueButton, contractNameTextView, divider1, divider2, documentIconImageView,
          removeDocTextView, subtitleTextView, titleTextView);
    }
    // Reachable only by a break, so id holds the failing constant; if divider1 is found but
    // divider2 is not, the message ends in ":id/aesUploadDivider2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
