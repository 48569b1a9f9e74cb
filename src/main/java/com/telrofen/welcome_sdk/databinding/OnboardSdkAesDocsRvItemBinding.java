/*
 * Inflates one document row layout and binds its contract name, view-document label, icon and
 * bottom divider. The only factory, inflate, takes a parent so that the row gets that parent's
 * layout parameters while staying unattached. It then finds the four views in order and throws on
 * the first missing one. Field names differ from the layout IDs, so a missing-view message names
 * the ID, such as tvContractName, not the field.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkAesDocsRvItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeTextView contractNameTextView;

  @NonNull
  private IncodeDividerView dividerBottom;

  @NonNull
  private ImageView documentIconImageView;

  @NonNull
  public final IncodeTextView viewDocTextView;

  /**
   * Parameter order differs from the field declaration order; the call in inflate passes the
   * divider, the icon, the contract name and then the view-document label to match.
   */
  private OnboardSdkAesDocsRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeDividerView dividerBottom, @NonNull ImageView documentIconImageView,
      @NonNull IncodeTextView contractNameTextView, @NonNull IncodeTextView viewDocTextView) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.documentIconImageView = documentIconImageView;
    this.contractNameTextView = contractNameTextView;
    this.viewDocTextView = viewDocTextView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkAesDocsRvItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so parent supplies layout parameters for the row but the row is not
    // added to it; a null parent skips those parameters.
    View rootView = inflater.inflate(R.layout.onboard_sdk_aes_docs_rv_item, parent, false);
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.dividerBottom;
      IncodeDividerView dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The resource ID ivDocumentIcon feeds the field documentIconImageView; the same renaming
      // applies to tvContractName and tvViewDoc below.
      id = R.id.ivDocumentIcon;
      ImageView documentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentIconImageView == null) {
        break missingId;
      }

      id = R.id.tvContractName;
      IncodeTextView contractNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractNameTextView == null) {
        break missingId;
      }

      id = R.id.tvViewDoc;
      IncodeTextView viewDocTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewDocTextView == null) {
        break missingId;
      }

      return new OnboardSdkAesDocsRvItemBinding((ConstraintLayout) rootView, dividerBottom,
          documentIconImageView, contractNameTextView, viewDocTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
