/*
 * Binds an already inflated help layout to typed references for a continue button, a FrameLayout
 * container, a heading text and four numbered pairs of issue icons and issue texts. Unlike the
 * inflate-based bindings in this package, it has only a bind factory, so the caller supplies the
 * root. The root is kept as a plain View, with no ConstraintLayout accessor. bind checks eleven
 * child IDs in order and throws a NullPointerException naming the first missing resource.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkQrScanHelpScreenBinding {

    /**
     * Typed as plain View because bind accepts any root; no cast is applied to it.
     */
    private final View rootView;
    public final IncodeButton btnHelpQrScanContinue;
    /**
     * Icon N is matched with text tvIssueN by number; all four icons and all four texts are
     * private.
     */
    private ImageView ivIssue1;
    private ImageView ivIssue2;
    private ImageView ivIssue3;
    private ImageView ivIssue4;
    /**
     * Found through findChildViewById, which searches only below rootView, so the FrameLayout with
     * this ID must be a descendant of the root, not the root itself.
     */
    public final FrameLayout qrScanHelp;
    private IncodeTextView tvCommonIssues;
    private IncodeTextView tvIssue1;
    private IncodeTextView tvIssue2;
    private IncodeTextView tvIssue3;
    private IncodeTextView tvIssue4;

    /**
     * Private, so instances come only from bind, which has already rejected each null child.
     */
    private OnboardSdkQrScanHelpScreenBinding(View rootView,
              IncodeButton btnHelpQrScanContinue,
              ImageView ivIssue1,
              ImageView ivIssue2,
              ImageView ivIssue3,
              ImageView ivIssue4,
              FrameLayout qrScanHelp,
              IncodeTextView tvCommonIssues,
              IncodeTextView tvIssue1,
              IncodeTextView tvIssue2,
              IncodeTextView tvIssue3,
              IncodeTextView tvIssue4) {
        this.rootView = rootView;
        this.btnHelpQrScanContinue = btnHelpQrScanContinue;
        this.ivIssue1 = ivIssue1;
        this.ivIssue2 = ivIssue2;
        this.ivIssue3 = ivIssue3;
        this.ivIssue4 = ivIssue4;
        this.qrScanHelp = qrScanHelp;
        this.tvCommonIssues = tvCommonIssues;
        this.tvIssue1 = tvIssue1;
        this.tvIssue2 = tvIssue2;
        this.tvIssue3 = tvIssue3;
        this.tvIssue4 = tvIssue4;
    }

    public final View getRoot() {
        return rootView;
    }

    // Binds the required child views of an already inflated layout.
    public static OnboardSdkQrScanHelpScreenBinding bind(View rootView) {
        // Holds the ID of the current lookup; the throw reads it so the message names the view
        // that failed.
        int resourceId;
        // If rootView is not a ViewGroup, findChildViewById returns null for every ID, so bind
        // throws here at this first lookup; a null rootView likewise ends in a
        // NullPointerException at this check.
        resourceId = R.id.btnHelpQrScanContinue;
        IncodeButton btnHelpQrScanContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, resourceId);
        if (btnHelpQrScanContinue == null) {
            // getResourceName expands the numeric ID into its package:type/name string; it throws
            // its own exception if the ID is unknown to these resources.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        // The icons are checked before qrScanHelp and the texts, so a layout missing both ivIssue3
        // and tvIssue1 reports ivIssue3.
        resourceId = R.id.ivIssue1;
        ImageView ivIssue1 = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ivIssue1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.ivIssue2;
        ImageView ivIssue2 = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ivIssue2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.ivIssue3;
        ImageView ivIssue3 = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ivIssue3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.ivIssue4;
        ImageView ivIssue4 = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ivIssue4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.qrScanHelp;
        // The cast requires this element to be a FrameLayout; any other class throws
        // ClassCastException instead of reaching the null check.
        FrameLayout qrScanHelp = (FrameLayout) ViewBindings.findChildViewById(rootView, resourceId);
        if (qrScanHelp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.tvCommonIssues;
        IncodeTextView tvCommonIssues = (IncodeTextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvCommonIssues == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.tvIssue1;
        IncodeTextView tvIssue1 = (IncodeTextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvIssue1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.tvIssue2;
        IncodeTextView tvIssue2 = (IncodeTextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvIssue2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.tvIssue3;
        IncodeTextView tvIssue3 = (IncodeTextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvIssue3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }
        resourceId = R.id.tvIssue4;
        IncodeTextView tvIssue4 = (IncodeTextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (tvIssue4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
        }

        // rootView is passed through unchanged, so getRoot returns exactly the view the caller
        // gave to bind.
        return new OnboardSdkQrScanHelpScreenBinding(rootView, btnHelpQrScanContinue, ivIssue1, ivIssue2, ivIssue3, ivIssue4, qrScanHelp, tvCommonIssues, tvIssue1, tvIssue2, tvIssue3, tvIssue4);
    }
}
