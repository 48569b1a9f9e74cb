/*
 * Turns the selfie result layout into one object that holds typed references to its 29 named child
 * views and its root. The static inflate method inflates the layout without attaching it. It then
 * looks up each id in a fixed order and stops at the first one that is absent. Only when every
 * lookup succeeds does it call the private constructor, which copies each reference into a field.
 * A missing id ends in a NullPointerException that names that id, so a binding is never built with
 * an absent view. The class never reassigns the fields after the constructor, and it exposes the
 * root both as a plain View and as a ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code onboard_sdk_activity_selfie_result.xml}.
 */
public final class OnboardSdkActivitySelfieResultBinding {

    /**
     * The top-level view of the inflated layout. getRoot and getRootLayout both return this same
     * reference, so this is the view to attach to a window or a parent.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Private, so instances come only from the static inflate method, after every lookup has
     * succeeded. The parameters are positional, and several neighbours share a type (the text
     * views, the guidelines, the photos). Reordering arguments at the call site therefore still
     * compiles but wires the wrong view into a field. Keep the argument list in the inflate method
     * in exactly this order.
     */
    private OnboardSdkActivitySelfieResultBinding(
            ConstraintLayout rootLayout,
            LinearLayout bottomContainer,
            IncodeTextView bottomHeader,
            com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage bottomPhoto,
            ImageView bottomResultMark,
            IncodeTextView bottomUnknown,
            ConstraintLayout containerMatchingImages,
            Group containerUserAlreadyExists,
            Guideline guidelineH93,
            Guideline guidelineV25,
            Guideline guidelineV50,
            Guideline guidelineV75,
            ImageView ivLogoTop,
            LinearLayout leftContainer,
            IncodeTextView leftHeader,
            com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage leftPhoto,
            IncodeTextView leftUnknown,
            LinearLayout progressBarContainer,
            IncodeTextView progressText,
            LinearLayout rightContainer,
            IncodeTextView rightHeader,
            com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage rightPhoto,
            ImageView rightResultMark,
            IncodeTextView rightUnknown,
            IncodeTextView spoofWarning,
            LinearLayout spoofWarningContainer,
            ImageView submitOnlyState,
            IncodeTextView topHeader,
            ImageView userAlreadyExistsBalloon,
            IncodeTextView userAlreadyExistsText
    ) {
        // These are plain field copies with no checks. The values are non-null only because the
        // single caller, the inflate method, tests each one before it gets here.
        this.rootLayout = rootLayout;
        this.bottomContainer = bottomContainer;
        this.bottomHeader = bottomHeader;
        this.bottomPhoto = bottomPhoto;
        this.bottomResultMark = bottomResultMark;
        this.bottomUnknown = bottomUnknown;
        this.containerMatchingImages = containerMatchingImages;
        this.containerUserAlreadyExists = containerUserAlreadyExists;
        // A Guideline is an invisible positioning reference of ConstraintLayout and draws nothing.
        // It is still held here because the inflate method requires each of the four to be
        // present.
        this.guidelineH93 = guidelineH93;
        this.guidelineV25 = guidelineV25;
        this.guidelineV50 = guidelineV50;
        this.guidelineV75 = guidelineV75;
        this.ivLogoTop = ivLogoTop;
        this.leftContainer = leftContainer;
        this.leftHeader = leftHeader;
        this.leftPhoto = leftPhoto;
        this.leftUnknown = leftUnknown;
        this.progressBarContainer = progressBarContainer;
        this.progressText = progressText;
        this.rightContainer = rightContainer;
        this.rightHeader = rightHeader;
        this.rightPhoto = rightPhoto;
        this.rightResultMark = rightResultMark;
        this.rightUnknown = rightUnknown;
        this.spoofWarning = spoofWarning;
        this.spoofWarningContainer = spoofWarningContainer;
        this.submitOnlyState = submitOnlyState;
        this.topHeader = topHeader;
        this.userAlreadyExistsBalloon = userAlreadyExistsBalloon;
        this.userAlreadyExistsText = userAlreadyExistsText;
    }

    /**
     * Returns the root typed as View, the form that generic view-binding callers expect. It is the
     * same object that getRootLayout returns.
     */
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same reference as getRoot, typed as ConstraintLayout so callers can use
     * constraint-specific methods without a cast.
     */
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Builds a binding for a fresh copy of the layout on every call, so two bindings never share
     * views. The lookups are nested one inside another in a fixed order. The first absent id skips
     * all later lookups, and control falls through to the throw at the end. A view whose runtime
     * class does not match its cast fails with ClassCastException instead of the missing-view
     * exception.
     */
    public static OnboardSdkActivitySelfieResultBinding inflateSelfieResultBinding(LayoutInflater inflater) {
        // Passing null as the parent and false for attach means the tree is not added to any
        // container. It also means the layout attributes of the XML root are not resolved against
        // a parent. The caller must attach getRoot() itself, for example through setContentView.
        final View view = inflater.inflate(R.layout.onboard_sdk_activity_selfie_result, null, false);
        // bottomContainer
        int __id = R.id.bottomContainer;
        // findChildViewById searches below view for this id and returns null when nothing matches.
        // The cast then narrows the result to the declared field type.
        LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(view, __id);
        // __id is reassigned just before each lookup, so it always holds the id of the most recent
        // search. That is what lets the throw at the end name exactly the view that was not found.
        if (bottomContainer != null) {
            // bottomHeader
            __id = R.id.bottomHeader;
            IncodeTextView bottomHeader = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
            if (bottomHeader != null) {
                // bottomPhoto
                __id = R.id.bottomPhoto;
                // The photo views use a custom image class. A view with this id but a different
                // class passes the id search and then fails at this cast.
                com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage bottomPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(view, __id);
                if (bottomPhoto != null) {
                    // bottomResultMark
                    __id = R.id.bottomResultMark;
                    ImageView bottomResultMark = (ImageView) ViewBindings.findChildViewById(view, __id);
                    if (bottomResultMark != null) {
                        // bottomUnknown
                        __id = R.id.bottomUnknown;
                        IncodeTextView bottomUnknown = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                        if (bottomUnknown != null) {
                            // containerMatchingImages
                            __id = R.id.containerMatchingImages;
                            ConstraintLayout containerMatchingImages = (ConstraintLayout) ViewBindings.findChildViewById(view, __id);
                            if (containerMatchingImages != null) {
                                // containerUserAlreadyExists
                                __id = R.id.containerUserAlreadyExists;
                                // Group is a ConstraintLayout helper: setting its visibility
                                // applies to every view it references. This single reference can
                                // therefore show or hide a whole set of views together.
                                Group containerUserAlreadyExists = (Group) ViewBindings.findChildViewById(view, __id);
                                if (containerUserAlreadyExists != null) {
                                    // guidelineH93
                                    __id = R.id.guidelineH93;
                                    // Example: every lookup up to containerUserAlreadyExists
                                    // succeeds, but this one returns null. __id still holds
                                    // R.id.guidelineH93, the remaining 21 lookups never run, and
                                    // the exception message names guidelineH93.
                                    Guideline guidelineH93 = (Guideline) ViewBindings.findChildViewById(view, __id);
                                    if (guidelineH93 != null) {
                                        // guidelineV25
                                        __id = R.id.guidelineV25;
                                        Guideline guidelineV25 = (Guideline) ViewBindings.findChildViewById(view, __id);
                                        if (guidelineV25 != null) {
                                            // guidelineV50
                                            __id = R.id.guidelineV50;
                                            Guideline guidelineV50 = (Guideline) ViewBindings.findChildViewById(view, __id);
                                            if (guidelineV50 != null) {
                                                // guidelineV75
                                                __id = R.id.guidelineV75;
                                                Guideline guidelineV75 = (Guideline) ViewBindings.findChildViewById(view, __id);
                                                if (guidelineV75 != null) {
                                                    // ivLogoTop
                                                    __id = R.id.ivLogoTop;
                                                    // The same id name appears in the tutorial bindings.
                                                    // Each search is scoped to the view inflated here,
                                                    // so a match in another layout cannot be returned.
                                                    ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(view, __id);
                                                    if (ivLogoTop != null) {
                                                        // leftContainer
                                                        __id = R.id.leftContainer;
                                                        LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(view, __id);
                                                        if (leftContainer != null) {
                                                            // leftHeader
                                                            __id = R.id.leftHeader;
                                                            IncodeTextView leftHeader = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                                                            if (leftHeader != null) {
                                                                // leftPhoto
                                                                __id = R.id.leftPhoto;
                                                                com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage leftPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(view, __id);
                                                                if (leftPhoto != null) {
                                                                    // leftUnknown
                                                                    __id = R.id.leftUnknown;
                                                                    IncodeTextView leftUnknown = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                                                                    if (leftUnknown != null) {
                                                                        // progressBarContainer
                                                                        __id = R.id.progressBarContainer;
                                                                        // Every lookup runs against the unattached tree from
                                                                        // the inflate call, so the order has no effect on
                                                                        // layout. It only decides which id gets reported
                                                                        // when several are absent: the earliest one in this
                                                                        // sequence wins.
                                                                        LinearLayout progressBarContainer = (LinearLayout) ViewBindings.findChildViewById(view, __id);
                                                                        if (progressBarContainer != null) {
                                                                            // progressText
                                                                            __id = R.id.progressText;
                                                                            IncodeTextView progressText = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                                                                            if (progressText != null) {
                                                                                // rightContainer
                                                                                __id = R.id.rightContainer;
                                                                                LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(view, __id);
                                                                                if (rightContainer != null) {
                                                                                    // rightHeader
                                                                                    __id = R.id.rightHeader;
                                                                                    IncodeTextView rightHeader = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                                                                                    if (rightHeader != null) {
                                                                                        // rightPhoto
                                                                                        __id = R.id.rightPhoto;
                                                                                        com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage rightPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(view, __id);
                                                                                        if (rightPhoto != null) {
                                                                                            // rightResultMark
                                                                                            __id = R.id.rightResultMark;
                                                                                            ImageView rightResultMark = (ImageView) ViewBindings.findChildViewById(view, __id);
                                                                                            if (rightResultMark != null) {
                                                                                                // rightUnknown
                                                                                                __id = R.id.rightUnknown;
                                                                                                IncodeTextView rightUnknown = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                                                                                                if (rightUnknown != null) {
                                                                                                    // spoofWarning
                                                                                                    __id = R.id.spoofWarning;
                                                                                                    // The warning text and its container are looked up
                                                                                                    // separately. A caller can then change the text and
                                                                                                    // the container's visibility independently.
                                                                                                    IncodeTextView spoofWarning = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                                                                                                    if (spoofWarning != null) {
                                                                                                        // spoofWarningContainer
                                                                                                        __id = R.id.spoofWarningContainer;
                                                                                                        LinearLayout spoofWarningContainer = (LinearLayout) ViewBindings.findChildViewById(view, __id);
                                                                                                        if (spoofWarningContainer != null) {
                                                                                                            // submitOnlyState
                                                                                                            __id = R.id.submitOnlyState;
                                                                                                            ImageView submitOnlyState = (ImageView) ViewBindings.findChildViewById(view, __id);
                                                                                                            if (submitOnlyState != null) {
                                                                                                                // topHeader
                                                                                                                __id = R.id.topHeader;
                                                                                                                IncodeTextView topHeader = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                                                                                                                if (topHeader != null) {
                                                                                                                    // userAlreadyExistsBalloon
                                                                                                                    __id = R.id.userAlreadyExistsBalloon;
                                                                                                                    ImageView userAlreadyExistsBalloon = (ImageView) ViewBindings.findChildViewById(view, __id);
                                                                                                                    if (userAlreadyExistsBalloon != null) {
                                                                                                                        // userAlreadyExistsText
                                                                                                                        __id = R.id.userAlreadyExistsText;
                                                                                                                        // This is the last of the 29 lookups. Reaching the
                                                                                                                        // body of this check means every reference gathered
                                                                                                                        // above is non-null.
                                                                                                                        IncodeTextView userAlreadyExistsText = (IncodeTextView) ViewBindings.findChildViewById(view, __id);
                                                                                                                        if (userAlreadyExistsText != null) {
                                                                                                                            // The root is cast to ConstraintLayout, so the
                                                                                                                            // layout's top element must be one. Any other class
                                                                                                                            // fails here with ClassCastException, even after
                                                                                                                            // every child was found. The arguments must follow
                                                                                                                            // the constructor's parameter order one for one.
                                                                                                                            return new OnboardSdkActivitySelfieResultBinding(
                                                                                                                                    (ConstraintLayout) view,
                                                                                                                                    bottomContainer,
                                                                                                                                    bottomHeader,
                                                                                                                                    bottomPhoto,
                                                                                                                                    bottomResultMark,
                                                                                                                                    bottomUnknown,
                                                                                                                                    containerMatchingImages,
                                                                                                                                    containerUserAlreadyExists,
                                                                                                                                    guidelineH93,
                                                                                                                                    guidelineV25,
                                                                                                                                    guidelineV50,
                                                                                                                                    guidelineV75,
                                                                                                                                    ivLogoTop,
                                                                                                                                    leftContainer,
                                                                                                                                    leftHeader,
                                                                                                                                    leftPhoto,
                                                                                                                                    leftUnknown,
                                                                                                                                    progressBarContainer,
                                                                                                                                    progressText,
                                                                                                                                    rightContainer,
                                                                                                                                    rightHeader,
                                                                                                                                    rightPhoto,
                                                                                                                                    rightResultMark,
                                                                                                                                    rightUnknown,
                                                                                                                                    spoofWarning,
                                                                                                                                    spoofWarningContainer,
                                                                                                                                    submitOnlyState,
                                                                                                                                    topHeader,
                                                                                                                                    userAlreadyExistsBalloon,
                                                                                                                                    userAlreadyExistsText
                                                                                                                            );
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the success path returns from
        // inside the innermost check. getResourceName turns the int id into its full resource
        // name, in the form package:type/entry, so the message is readable instead of a bare
        // number.
        String missingId = view.getResources().getResourceName(__id);
        // Throwing rather than returning null means callers never receive a partly filled binding.
        // A caller that must survive a layout lacking one of these ids has to catch this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Most view fields are public final. Callers read them directly instead of through getters,
     * and the reference cannot be replaced after construction.
     */
    public final Group containerUserAlreadyExists;
    public final ConstraintLayout containerMatchingImages;
    /**
     * Private and not final, so only code inside this class can read it. The constructor still
     * sets it exactly once, and inflation still requires the view to exist.
     */
    private IncodeTextView userAlreadyExistsText;
    public final ImageView userAlreadyExistsBalloon;
    public final LinearLayout bottomContainer;
    public final RoundedCornersFixedWidthSquareImage bottomPhoto;
    /**
     * Private like userAlreadyExistsText and the four guidelines. These views are looked up and
     * required, but callers outside the class cannot reach them.
     */
    private ImageView ivLogoTop;
    public final LinearLayout rightContainer;
    public final LinearLayout spoofWarningContainer;
    public final IncodeTextView leftUnknown;
    public final IncodeTextView spoofWarning;
    public final LinearLayout leftContainer;
    public final ImageView rightResultMark;
    public final IncodeTextView bottomHeader;
    public final IncodeTextView rightHeader;
    public final IncodeTextView rightUnknown;
    /**
     * The four guidelines are held privately. They exist here only as required lookups, not as
     * views callers adjust.
     */
    private Guideline guidelineV50;
    private Guideline guidelineV25;
    public final IncodeTextView topHeader;
    public final IncodeTextView bottomUnknown;
    private Guideline guidelineH93;
    private Guideline guidelineV75;
    public final RoundedCornersFixedWidthSquareImage leftPhoto;
    public final IncodeTextView leftHeader;
    public final ImageView submitOnlyState;
    /**
     * The progress container and progressText are separate references. The text can be updated
     * directly without searching inside the container.
     */
    public final LinearLayout progressBarContainer;
    public final ImageView bottomResultMark;
    public final IncodeTextView progressText;
    /**
     * The three photo fields share one custom class. In the constructor call, their arguments sit
     * among differently typed neighbours, in the order bottom, left, right.
     */
    public final RoundedCornersFixedWidthSquareImage rightPhoto;
}
