/*
 * Holds typed references to the thirteen child views of the NFC-scanning layout. These are the
 * start and help buttons, a guideline, a container for modal screens, the ID-instruction group
 * with its three text lines, the passport instruction, the title, and a tutorial pager with its
 * page indicator and animation. Callers must go through inflate or bind. inflate creates the view
 * tree from R.layout.onboard_sdk_activity_nfc_scanning, and bind resolves each child by ID,
 * failing on the first that cannot be found.
 */
package com.telrofen.welcome_sdk.nfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.PageIndicatorView;
import com.telrofen.welcome_sdk.nfc.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityNfcScanningBinding {
    /**
     * This field is private and reachable only through getRoot. Because bind casts its argument to
     * ConstraintLayout, the layout's top element has to be that type.
     */
    private final ConstraintLayout rootView;
    public final IncodeButton btnNeedHelp;
    public final IncodeButton btnStartScan;
    /**
     * bind fills this field from the layout ID horizontal_guideline. Its field name is the
     * camel-case form of that ID.
     */
    public final Guideline horizontalGuideline;
    public final FrameLayout modalScreensContainer;
    public final ConstraintLayout nfcIdScanInstructions;
    public final PageIndicatorView pageIndicatorView;
    public final IncodeLottieAnimationView tutorialLottieAnimationView;
    public final ViewPager tutorialViewPager;
    public final IncodeTextView tvNfcScanTitle;
    public final IncodeTextView tvScanIdInstruction1;
    public final IncodeTextView tvScanIdInstruction2;
    public final IncodeTextView tvScanIdInstruction3;
    public final IncodeTextView tvScanPassportInstruction;

    /**
     * Invoked solely from bind once every child lookup has produced a view. Every public field of
     * the result is therefore non-null.
     */
    private OnboardSdkActivityNfcScanningBinding(ConstraintLayout rootView, IncodeButton btnNeedHelp, IncodeButton btnStartScan, Guideline horizontalGuideline, FrameLayout modalScreensContainer, ConstraintLayout nfcIdScanInstructions, PageIndicatorView pageIndicatorView, IncodeLottieAnimationView tutorialLottieAnimationView, ViewPager tutorialViewPager, IncodeTextView tvNfcScanTitle, IncodeTextView tvScanIdInstruction1, IncodeTextView tvScanIdInstruction2, IncodeTextView tvScanIdInstruction3, IncodeTextView tvScanPassportInstruction) {
        this.rootView = rootView;
        this.btnNeedHelp = btnNeedHelp;
        this.btnStartScan = btnStartScan;
        this.horizontalGuideline = horizontalGuideline;
        this.modalScreensContainer = modalScreensContainer;
        this.nfcIdScanInstructions = nfcIdScanInstructions;
        this.pageIndicatorView = pageIndicatorView;
        this.tutorialLottieAnimationView = tutorialLottieAnimationView;
        this.tutorialViewPager = tutorialViewPager;
        this.tvNfcScanTitle = tvNfcScanTitle;
        this.tvScanIdInstruction1 = tvScanIdInstruction1;
        this.tvScanIdInstruction2 = tvScanIdInstruction2;
        this.tvScanIdInstruction3 = tvScanIdInstruction3;
        this.tvScanPassportInstruction = tvScanPassportInstruction;
    }

    /**
     * Gives back the view originally passed to bind, which is the layout's own top element and
     * never the optional parent.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root element's XML layout params are
     * therefore not applied during inflation.
     */
    public static OnboardSdkActivityNfcScanningBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static OnboardSdkActivityNfcScanningBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passes false for attachment whatever the caller asked for. Attaching inside
        // LayoutInflater would make it return the parent, while bind needs the layout's own root
        // to search and cast.
        View root = layoutInflater.inflate(R.layout.onboard_sdk_activity_nfc_scanning, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first records its ID in id, and lookups run in the order the fields are
     * declared. If one returns null, control leaves the nested checks with id naming that view.
     * For example, if the first seven views resolve but tutorialViewPager does not, id is
     * R.id.tutorialViewPager when the exception is built. A Guideline and a FrameLayout are found
     * the same way as any other child view.
     */
    public static OnboardSdkActivityNfcScanningBinding bind(View view) {
        int id = R.id.btnNeedHelp;
        IncodeButton btnNeedHelp = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnNeedHelp != null) {
            id = R.id.btnStartScan;
            IncodeButton btnStartScan = (IncodeButton) ViewBindings.findChildViewById(view, id);
            if (btnStartScan != null) {
                id = R.id.horizontal_guideline;
                Guideline horizontalGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (horizontalGuideline != null) {
                    id = R.id.modalScreensContainer;
                    FrameLayout modalScreensContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (modalScreensContainer != null) {
                        id = R.id.nfcIdScanInstructions;
                        ConstraintLayout nfcIdScanInstructions = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (nfcIdScanInstructions != null) {
                            id = R.id.pageIndicatorView;
                            PageIndicatorView pageIndicatorView = (PageIndicatorView) ViewBindings.findChildViewById(view, id);
                            if (pageIndicatorView != null) {
                                id = R.id.tutorialLottieAnimationView;
                                IncodeLottieAnimationView tutorialLottieAnimationView = (IncodeLottieAnimationView) ViewBindings.findChildViewById(view, id);
                                if (tutorialLottieAnimationView != null) {
                                    id = R.id.tutorialViewPager;
                                    ViewPager tutorialViewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                                    if (tutorialViewPager != null) {
                                        id = R.id.tvNfcScanTitle;
                                        IncodeTextView tvNfcScanTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvNfcScanTitle != null) {
                                            id = R.id.tvScanIdInstruction1;
                                            IncodeTextView tvScanIdInstruction1 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvScanIdInstruction1 != null) {
                                                id = R.id.tvScanIdInstruction2;
                                                IncodeTextView tvScanIdInstruction2 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvScanIdInstruction2 != null) {
                                                    id = R.id.tvScanIdInstruction3;
                                                    IncodeTextView tvScanIdInstruction3 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvScanIdInstruction3 != null) {
                                                        id = R.id.tvScanPassportInstruction;
                                                        IncodeTextView tvScanPassportInstruction = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvScanPassportInstruction != null) {
                                                            // Runs only when all thirteen references are
                                                            // non-null. The cast throws ClassCastException if
                                                            // view is not a ConstraintLayout.
                                                            return new OnboardSdkActivityNfcScanningBinding((ConstraintLayout) view, btnNeedHelp, btnStartScan, horizontalGuideline, modalScreensContainer, nfcIdScanInstructions, pageIndicatorView, tutorialLottieAnimationView, tutorialViewPager, tvNfcScanTitle, tvScanIdInstruction1, tvScanIdInstruction2, tvScanIdInstruction3, tvScanPassportInstruction);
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
        // The message carries the readable resource name of the first missing ID. getResourceName
        // can throw Resources.NotFoundException before this exception is created if the ID is
        // unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
