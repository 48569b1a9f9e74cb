/*
 * Inflates the layout shown when the flow is referred to an executive, with front and back ID
 * previews, per-side status icons and texts, and a continue button. inflate looks up each required
 * child in a fixed order and breaks out at the first missing one, which is then named in a
 * NullPointerException. Once all lookups succeed, the references go to the private constructor.
 * Callers get the status containers, previews, icons, status texts and button as public fields,
 * while header, title and upload-failure text views stay private.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityReferredToExecutiveBinding {
  /**
   * Inflated root as a ConstraintLayout; getRoot and getRootLayout both return it.
   */
  private final ConstraintLayout rootView;

  /**
   * Public final fields are set once and are non-null for any instance, because the constructor is
   * reached only after inflate's checks.
   */
  public final LinearLayout backIdStatusContainer;

  public final IncodeButton btnContinue;

  public final LinearLayout frontIdStatusContainer;

  /**
   * Private references are not reachable by callers, but their views are still mandatory: inflate
   * throws if this one is absent.
   */
  private ImageView ivTitleIcon;

  private LinearLayout layoutHeader;

  private LinearLayout layoutTitleContainer;

  public final FrameLayout previewContainer;

  public final ImageView previewIdBack;

  public final ImageView previewIdFront;

  public final ImageView totalFailureBackIdStatusIcon;

  public final ImageView totalFailureFrontIdStatusIcon;

  public final IncodeTextView tvTotalFailureBackIdStatus;

  public final IncodeTextView tvTotalFailureFrontIdStatus;

  private IncodeTextView txtUploadFailedDesc;

  private IncodeTextView txtUploadFailedSubtitle;

  /**
   * Private; inflate is the only way to build an instance, so every argument has already passed a
   * null check.
   */
  private OnboardSdkActivityReferredToExecutiveBinding(ConstraintLayout rootView,
      LinearLayout backIdStatusContainer, IncodeButton btnContinue,
      LinearLayout frontIdStatusContainer, ImageView ivTitleIcon, LinearLayout layoutHeader,
      LinearLayout layoutTitleContainer, FrameLayout previewContainer, ImageView previewIdBack,
      ImageView previewIdFront, ImageView totalFailureBackIdStatusIcon,
      ImageView totalFailureFrontIdStatusIcon, IncodeTextView tvTotalFailureBackIdStatus,
      IncodeTextView tvTotalFailureFrontIdStatus, IncodeTextView txtUploadFailedDesc,
      IncodeTextView txtUploadFailedSubtitle) {
    this.rootView = rootView;
    this.backIdStatusContainer = backIdStatusContainer;
    this.btnContinue = btnContinue;
    this.frontIdStatusContainer = frontIdStatusContainer;
    this.ivTitleIcon = ivTitleIcon;
    this.layoutHeader = layoutHeader;
    this.layoutTitleContainer = layoutTitleContainer;
    this.previewContainer = previewContainer;
    this.previewIdBack = previewIdBack;
    this.previewIdFront = previewIdFront;
    this.totalFailureBackIdStatusIcon = totalFailureBackIdStatusIcon;
    this.totalFailureFrontIdStatusIcon = totalFailureFrontIdStatusIcon;
    this.tvTotalFailureBackIdStatus = tvTotalFailureBackIdStatus;
    this.tvTotalFailureFrontIdStatus = tvTotalFailureFrontIdStatus;
    this.txtUploadFailedDesc = txtUploadFailedDesc;
    this.txtUploadFailedSubtitle = txtUploadFailedSubtitle;
  }

  /**
   * getRoot and getRootLayout return the same object, as View and as ConstraintLayout
   * respectively.
   */
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Builds the binding in one pass. The check order decides which ID is reported when several
   * views are absent, because only the first miss is named.
   */
  public static OnboardSdkActivityReferredToExecutiveBinding inflate(LayoutInflater inflater) {
    // Null parent with attachToRoot false leaves the root detached; the caller adds getRoot() to
    // its window or container.
    View root = inflater.inflate(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_referred_to_executive, null, false);

    int id;
    // Each lookup that returns null records its ID and breaks to the throw after this block; the
    // return inside runs only when all views were found.
    missingId: {
      // findChildViewById searches beneath the root. A view with this ID but a different class
      // causes a ClassCastException at this cast.
      LinearLayout backIdStatusContainer = ((LinearLayout)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.backIdStatusContainer));
      if (backIdStatusContainer == null) {
        id = com.telrofen.welcome_sdk.R.id.backIdStatusContainer;
        break missingId;
      }

      IncodeButton btnContinue = ((IncodeButton)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.btnContinue));
      if (btnContinue == null) {
        id = com.telrofen.welcome_sdk.R.id.btnContinue;
        break missingId;
      }

      LinearLayout frontIdStatusContainer = ((LinearLayout)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.frontIdStatusContainer));
      if (frontIdStatusContainer == null) {
        id = com.telrofen.welcome_sdk.R.id.frontIdStatusContainer;
        break missingId;
      }

      ImageView ivTitleIcon = ((ImageView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.ivTitleIcon));
      if (ivTitleIcon == null) {
        id = com.telrofen.welcome_sdk.R.id.ivTitleIcon;
        break missingId;
      }

      LinearLayout layoutHeader = ((LinearLayout)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.layoutHeader));
      if (layoutHeader == null) {
        id = com.telrofen.welcome_sdk.R.id.layoutHeader;
        break missingId;
      }

      LinearLayout layoutTitleContainer = ((LinearLayout)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.layoutTitleContainer));
      if (layoutTitleContainer == null) {
        id = com.telrofen.welcome_sdk.R.id.layoutTitleContainer;
        break missingId;
      }

      // previewContainer is a FrameLayout that holds the two ID preview images looked up next.
      FrameLayout previewContainer = ((FrameLayout)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.previewContainer));
      if (previewContainer == null) {
        id = com.telrofen.welcome_sdk.R.id.previewContainer;
        break missingId;
      }

      // Back is checked before front, so if both previews are absent the exception names
      // previewIdBack.
      ImageView previewIdBack = ((ImageView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.previewIdBack));
      if (previewIdBack == null) {
        id = com.telrofen.welcome_sdk.R.id.previewIdBack;
        break missingId;
      }

      ImageView previewIdFront = ((ImageView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.previewIdFront));
      if (previewIdFront == null) {
        id = com.telrofen.welcome_sdk.R.id.previewIdFront;
        break missingId;
      }

      // Status icon and text lookups come in back-then-front pairs, and that order decides which
      // one is reported first when both are absent.
      ImageView totalFailureBackIdStatusIcon = ((ImageView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.totalFailureBackIdStatusIcon));
      if (totalFailureBackIdStatusIcon == null) {
        id = com.telrofen.welcome_sdk.R.id.totalFailureBackIdStatusIcon;
        break missingId;
      }

      ImageView totalFailureFrontIdStatusIcon = ((ImageView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.totalFailureFrontIdStatusIcon));
      if (totalFailureFrontIdStatusIcon == null) {
        id = com.telrofen.welcome_sdk.R.id.totalFailureFrontIdStatusIcon;
        break missingId;
      }

      IncodeTextView tvTotalFailureBackIdStatus = ((IncodeTextView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.tvTotalFailureBackIdStatus));
      if (tvTotalFailureBackIdStatus == null) {
        id = com.telrofen.welcome_sdk.R.id.tvTotalFailureBackIdStatus;
        break missingId;
      }

      IncodeTextView tvTotalFailureFrontIdStatus = ((IncodeTextView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.tvTotalFailureFrontIdStatus));
      if (tvTotalFailureFrontIdStatus == null) {
        id = com.telrofen.welcome_sdk.R.id.tvTotalFailureFrontIdStatus;
        break missingId;
      }

      // The two upload-failure text views are checked last and kept private, but a missing one
      // still stops inflation.
      IncodeTextView txtUploadFailedDesc = ((IncodeTextView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.txtUploadFailedDesc));
      if (txtUploadFailedDesc == null) {
        id = com.telrofen.welcome_sdk.R.id.txtUploadFailedDesc;
        break missingId;
      }

      IncodeTextView txtUploadFailedSubtitle = ((IncodeTextView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.txtUploadFailedSubtitle));
      if (txtUploadFailedSubtitle == null) {
        id = com.telrofen.welcome_sdk.R.id.txtUploadFailedSubtitle;
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new OnboardSdkActivityReferredToExecutiveBinding((ConstraintLayout) root,
          backIdStatusContainer, btnContinue, frontIdStatusContainer, ivTitleIcon, layoutHeader,
          layoutTitleContainer, previewContainer, previewIdBack, previewIdFront,
          totalFailureBackIdStatusIcon, totalFailureFrontIdStatusIcon, tvTotalFailureBackIdStatus,
          tvTotalFailureFrontIdStatus, txtUploadFailedDesc, txtUploadFailedSubtitle);
    }
    // Reached only through a break. The message gives the full resource name, for example "Missing
    // required view with ID: com.telrofen.welcome_sdk:id/btnContinue".
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
