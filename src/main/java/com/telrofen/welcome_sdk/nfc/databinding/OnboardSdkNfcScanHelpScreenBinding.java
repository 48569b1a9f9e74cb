/*
 * Binds the NFC scan help screen: a try-again button, a common-issues heading, a frame and five
 * issue rows, each a container, an image and a text. Unlike the other bindings, inflate here
 * requires a parent, inflates the layout straight into it, and then binds the parent itself. bind
 * resolves eighteen children in a fixed order and returns an instance only if all exist, otherwise
 * throwing NullPointerException naming the first missing ID. The root is kept as a plain View, so
 * no cast on it can fail.
 */
package com.telrofen.welcome_sdk.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.nfc.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkNfcScanHelpScreenBinding {
  /**
   * Typed as View because inflate passes the caller's container as the root, which can be any view
   * type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IncodeButton btnHelpNfcScanTryAgain;

  @NonNull
  public final ImageView ivIssue1;

  @NonNull
  public final ImageView ivIssue2;

  @NonNull
  public final ImageView ivIssue3;

  @NonNull
  public final ImageView ivIssue4;

  @NonNull
  public final ImageView ivIssue5;

  @NonNull
  public final FrameLayout nfcScanHelp;

  /**
   * The five issue rows share a trailing number with the matching ivIssue and tvIssue fields; the
   * binding itself keeps no collection linking them.
   */
  @NonNull
  public final ConstraintLayout nfcScanHelpItemIssue1;

  @NonNull
  public final ConstraintLayout nfcScanHelpItemIssue2;

  @NonNull
  public final ConstraintLayout nfcScanHelpItemIssue3;

  @NonNull
  public final ConstraintLayout nfcScanHelpItemIssue4;

  @NonNull
  public final ConstraintLayout nfcScanHelpItemIssue5;

  @NonNull
  public final IncodeTextView tvCommonIssues;

  @NonNull
  public final IncodeTextView tvIssue1;

  @NonNull
  public final IncodeTextView tvIssue2;

  @NonNull
  public final IncodeTextView tvIssue3;

  @NonNull
  public final IncodeTextView tvIssue4;

  @NonNull
  public final IncodeTextView tvIssue5;

  private OnboardSdkNfcScanHelpScreenBinding(@NonNull View rootView,
      @NonNull IncodeButton btnHelpNfcScanTryAgain, @NonNull ImageView ivIssue1,
      @NonNull ImageView ivIssue2, @NonNull ImageView ivIssue3, @NonNull ImageView ivIssue4,
      @NonNull ImageView ivIssue5, @NonNull FrameLayout nfcScanHelp,
      @NonNull ConstraintLayout nfcScanHelpItemIssue1,
      @NonNull ConstraintLayout nfcScanHelpItemIssue2,
      @NonNull ConstraintLayout nfcScanHelpItemIssue3,
      @NonNull ConstraintLayout nfcScanHelpItemIssue4,
      @NonNull ConstraintLayout nfcScanHelpItemIssue5, @NonNull IncodeTextView tvCommonIssues,
      @NonNull IncodeTextView tvIssue1, @NonNull IncodeTextView tvIssue2,
      @NonNull IncodeTextView tvIssue3, @NonNull IncodeTextView tvIssue4,
      @NonNull IncodeTextView tvIssue5) {
    this.rootView = rootView;
    this.btnHelpNfcScanTryAgain = btnHelpNfcScanTryAgain;
    this.ivIssue1 = ivIssue1;
    this.ivIssue2 = ivIssue2;
    this.ivIssue3 = ivIssue3;
    this.ivIssue4 = ivIssue4;
    this.ivIssue5 = ivIssue5;
    this.nfcScanHelp = nfcScanHelp;
    this.nfcScanHelpItemIssue1 = nfcScanHelpItemIssue1;
    this.nfcScanHelpItemIssue2 = nfcScanHelpItemIssue2;
    this.nfcScanHelpItemIssue3 = nfcScanHelpItemIssue3;
    this.nfcScanHelpItemIssue4 = nfcScanHelpItemIssue4;
    this.nfcScanHelpItemIssue5 = nfcScanHelpItemIssue5;
    this.tvCommonIssues = tvCommonIssues;
    this.tvIssue1 = tvIssue1;
    this.tvIssue2 = tvIssue2;
    this.tvIssue3 = tvIssue3;
    this.tvIssue4 = tvIssue4;
    this.tvIssue5 = tvIssue5;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkNfcScanHelpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before inflation when parent is null, because the layout is inflated straight into
    // parent and cannot stand alone.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent immediately; its return value
    // is not needed because parent is bound next.
    inflater.inflate(R.layout.onboard_sdk_nfc_scan_help_screen, parent);
    // Binding parent makes getRoot return the caller's container, and the lookups search all of
    // parent's children, including any added before this call.
    return bind(parent);
  }

  @NonNull
  public static OnboardSdkNfcScanHelpScreenBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups run in order: the button, five images, the frame, five row containers, the
    // heading, and five texts; the first null breaks out with id set to that lookup's ID.
    missingId: {
      id = R.id.btnHelpNfcScanTryAgain;
      IncodeButton btnHelpNfcScanTryAgain = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHelpNfcScanTryAgain == null) {
        break missingId;
      }

      id = R.id.ivIssue1;
      ImageView ivIssue1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIssue1 == null) {
        break missingId;
      }

      id = R.id.ivIssue2;
      ImageView ivIssue2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIssue2 == null) {
        break missingId;
      }

      id = R.id.ivIssue3;
      ImageView ivIssue3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIssue3 == null) {
        break missingId;
      }

      id = R.id.ivIssue4;
      ImageView ivIssue4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIssue4 == null) {
        break missingId;
      }

      id = R.id.ivIssue5;
      ImageView ivIssue5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIssue5 == null) {
        break missingId;
      }

      // The frame is looked up by ID like any other child, so a layout whose outer frame lacks
      // this ID fails here even when every row exists.
      id = R.id.nfcScanHelp;
      FrameLayout nfcScanHelp = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nfcScanHelp == null) {
        break missingId;
      }

      id = R.id.nfcScanHelpItemIssue1;
      ConstraintLayout nfcScanHelpItemIssue1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nfcScanHelpItemIssue1 == null) {
        break missingId;
      }

      id = R.id.nfcScanHelpItemIssue2;
      ConstraintLayout nfcScanHelpItemIssue2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nfcScanHelpItemIssue2 == null) {
        break missingId;
      }

      id = R.id.nfcScanHelpItemIssue3;
      ConstraintLayout nfcScanHelpItemIssue3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nfcScanHelpItemIssue3 == null) {
        break missingId;
      }

      id = R.id.nfcScanHelpItemIssue4;
      ConstraintLayout nfcScanHelpItemIssue4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nfcScanHelpItemIssue4 == null) {
        break missingId;
      }

      id = R.id.nfcScanHelpItemIssue5;
      ConstraintLayout nfcScanHelpItemIssue5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nfcScanHelpItemIssue5 == null) {
        break missingId;
      }

      id = R.id.tvCommonIssues;
      IncodeTextView tvCommonIssues = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommonIssues == null) {
        break missingId;
      }

      id = R.id.tvIssue1;
      IncodeTextView tvIssue1 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue1 == null) {
        break missingId;
      }

      id = R.id.tvIssue2;
      IncodeTextView tvIssue2 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue2 == null) {
        break missingId;
      }

      id = R.id.tvIssue3;
      IncodeTextView tvIssue3 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue3 == null) {
        break missingId;
      }

      id = R.id.tvIssue4;
      IncodeTextView tvIssue4 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue4 == null) {
        break missingId;
      }

      id = R.id.tvIssue5;
      IncodeTextView tvIssue5 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue5 == null) {
        break missingId;
      }

      // rootView is passed uncast because the field is a plain View, so any container type is
      // accepted.
      return new OnboardSdkNfcScanHelpScreenBinding(rootView, btnHelpNfcScanTryAgain, ivIssue1,
          ivIssue2, ivIssue3, ivIssue4, ivIssue5, nfcScanHelp, nfcScanHelpItemIssue1,
          nfcScanHelpItemIssue2, nfcScanHelpItemIssue3, nfcScanHelpItemIssue4,
          nfcScanHelpItemIssue5, tvCommonIssues, tvIssue1, tvIssue2, tvIssue3, tvIssue4, tvIssue5);
    }
    // If only tvIssue5 were missing, the first seventeen lookups pass, id equals R.id.tvIssue5,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
