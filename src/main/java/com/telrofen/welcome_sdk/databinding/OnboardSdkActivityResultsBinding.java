/*
 * Inflates the results layout and looks up its fourteen required child views by id, keeping them
 * in fields for the screen's code to use. The constructor is private, so inflate is the only way
 * to build an instance. inflate finds the views in a fixed order inside a labeled block and passes
 * them all to the constructor at once. If any lookup returns null, the block is left early and
 * that id's resource name goes into a NullPointerException, so an instance never holds a missing
 * view. The root comes back unattached, and the caller places it on screen.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PersistentIconsTabLayout;
import com.telrofen.welcome_sdk.ui.results.common.TextViewName;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for onboard_sdk_activity_results.xml
 *
 */

public final class OnboardSdkActivityResultsBinding {
    /**
     * Root of the inflated layout; getRootFrame and getRoot both return this same object.
     */
    private final FrameLayout rootFrame;

    private FrameLayout containerAvatar;
    public final IncodeButton btnDone;
    public final IncodeButton btnReport;
    public final CoordinatorLayout coordinatorLayout;
    public final RoundedCornersFixedWidthSquareImage ivAvatar;
    public final ImageView ivAvatarStatus;
    public final LinearLayout progressContainer;
    public final PersistentIconsTabLayout tabLayout;
    public final TextViewName tvName;
    public final IncodeTextView tvScore;
    public final ViewPager viewPager;

    private AppBarLayout appBarLayout;
    private ProgressBar pbPreparing;
    private IncodeTextView tvProgress;

    /**
     * The progressBar argument is stored in pbPreparing, the field for the view with id
     * pb_preparing. Several parameters share a type (two IncodeButtons, three IncodeTextViews), so
     * the argument order in the call at the end of inflate must match this list, because a swap
     * would still compile and bind the wrong views.
     */
    private OnboardSdkActivityResultsBinding(FrameLayout rootFrame,
                                             AppBarLayout appBarLayout,
                                             IncodeButton btnDone,
                                             IncodeButton btnReport,
                                             FrameLayout containerAvatar,
                                             CoordinatorLayout coordinatorLayout,
                                             RoundedCornersFixedWidthSquareImage ivAvatar,
                                             ImageView ivAvatarStatus,
                                             ProgressBar progressBar,
                                             LinearLayout progressContainer,
                                             PersistentIconsTabLayout tabLayout,
                                             TextViewName tvName,
                                             IncodeTextView tvProgress,
                                             IncodeTextView tvScore,
                                             ViewPager viewPager) {
        this.rootFrame = rootFrame;
        this.appBarLayout = appBarLayout;
        this.btnDone = btnDone;
        this.btnReport = btnReport;
        this.containerAvatar = containerAvatar;
        this.coordinatorLayout = coordinatorLayout;
        this.ivAvatar = ivAvatar;
        this.ivAvatarStatus = ivAvatarStatus;
        this.pbPreparing = progressBar;
        this.progressContainer = progressContainer;
        this.tabLayout = tabLayout;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
        this.tvScore = tvScore;
        this.viewPager = viewPager;
    }

    public static OnboardSdkActivityResultsBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false means the view is added nowhere and its XML layout
        // parameters are not resolved against a parent; the caller must attach getRoot itself, for
        // example with setContentView.
        View view = inflater.inflate(R.layout.onboard_sdk_activity_results, null, false);
        // Holds the id of the lookup being tried, so after a break it still names the view that
        // was not found.
        int id;
        // Each break jumps past the return to the exception below, so the exception is reached
        // only when a lookup failed; if all fourteen lookups succeed, the method returns from
        // inside the block.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches the views under the root; if the view with this id has
            // another type, the cast throws ClassCastException instead of returning null.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnDone;
            IncodeButton btnDone = (IncodeButton) ViewBindings.findChildViewById(view, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnReport;
            IncodeButton btnReport = (IncodeButton) ViewBindings.findChildViewById(view, id);
            if (btnReport == null) {
                break missingId;
            }

            id = R.id.containerAvatar;
            FrameLayout containerAvatar = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (containerAvatar == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            RoundedCornersFixedWidthSquareImage ivAvatar =
                    (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(view, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivAvatarStatus;
            ImageView ivAvatarStatus = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivAvatarStatus == null) {
                break missingId;
            }

            // The local name progressBar differs from the id pb_preparing and from the field
            // pbPreparing that finally holds it.
            id = R.id.pb_preparing;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressContainer;
            LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            PersistentIconsTabLayout tabLayout = (PersistentIconsTabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextViewName tvName = (TextViewName) ViewBindings.findChildViewById(view, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            IncodeTextView tvProgress = (IncodeTextView) ViewBindings.findChildViewById(view, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvScore;
            IncodeTextView tvScore = (IncodeTextView) ViewBindings.findChildViewById(view, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout
            // or this throws ClassCastException.
            return new OnboardSdkActivityResultsBinding((FrameLayout) view, appBarLayout, btnDone,
                    btnReport, containerAvatar, coordinatorLayout, ivAvatar, ivAvatarStatus,
                    progressBar, progressContainer, tabLayout, tvName, tvProgress, tvScore,
                    viewPager);
        }
        // getResourceName turns the numeric id into its full name, such as package:id/btnDone, so
        // the message names the view missing from the layout.
        String missingId = view.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, even if later ones are missing
        // too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Gives the root typed as FrameLayout, so callers need no cast.
     */
    public final FrameLayout getRootFrame() {
        return rootFrame;
    }

    /**
     * Gives the same root as a plain View.
     */
    public final View getRoot() {
        return rootFrame;
    }
}
