/*
 * Inflates the circle-camera selfie layout and returns an object holding typed references to its
 * views. inflate looks up each view by ID under the inflated root in a fixed order, recording the
 * ID in progress so that the first missing required view can be named in a NullPointerException.
 * The progress bar, the detecting-outline image and every view looked up after construction are
 * optional, so those fields can be null. The root is cast to ConstraintLayout and stored in two
 * fields, and both getters return that single object. Because the layout is inflated without a
 * parent, the caller must attach getRoot() itself, for example through setContentView.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivitySelfieCircleCameraBinding {
    /**
     * Top element of the inflated layout, handed out by both getters; it is the same object as
     * rootLayout because inflate passes one value for both constructor parameters.
     */
    private final ConstraintLayout rootView;
    /**
     * Set from a required lookup, so it is non-null on any binding that inflate returns.
     */
    private LinearLayout bgSpoofWarning;
    /**
     * Every public final field in this first group comes from a lookup that inflate checks, so it
     * is non-null once inflate returns; progressBar is the exception.
     */
    public final LinearLayout bottomContainer;
    public final IncodeButton btnShutter;
    public final IncodeButton btnTryAgain;
    /**
     * Always the same instance as rootView.
     */
    private ConstraintLayout rootLayout;
    private View cameraLidBackground;
    public final IncodeTextView cameraLidText;
    private FrameLayout cameraPreview;
    public final ImageView circleMainAnchor;
    public final OverlayWithHoleImageView circularCameraOverlay;
    public final ConstraintLayout errorFeedbackView;
    public final ConstraintLayout errorFeedbackViewContent;
    public final ImageView ivBaseGrayCircleCameraOutline;
    /**
     * Can be null, because inflate looks this view up without checking the result.
     */
    private ImageView ivDetectingCameraOutline;
    public final ImageView ivFailCameraOutline;
    public final ImageView ivGetReadyCameraOutline;
    public final ImageView ivGrayCircleCameraOutline;
    public final ImageView ivLogoTop;
    public final ImageView ivOvalFaceFrame;
    public final ImageView ivOvalFaceFrameDarkOverlay;
    public final ImageView ivSelfieLogoTop;
    public final ImageView ivSuccessCameraOutline;
    private ImageView ivTitleIcon;
    public final ImageView ivVerifiedByIncode;
    public final IncodeTextView manualCaptureInstructions;
    public final Guideline onboardSdkGuideline;
    /**
     * Can be null, because inflate looks this view up without a null check; callers must test it
     * before use.
     */
    public final ProgressBar progressBar;
    public final IncodeLottieAnimationView tutorialAnimationView;
    public final IncodeTextView tvAttemptsRemaining;
    public final IncodeTextView tvCustom;
    public final IncodeTextView tvFeedback;
    public final IncodeTextView tvScanFailedHint;
    public final IncodeTextView tvScanFailedTitle;
    private IncodeTextView txtSpoofWarning;
    public final IncodeTextView txtTopMessage;


    // The selfie screen's views that SelfieActivity binds under its own names (found in inflate after
    // the views above; each may be absent from a layout, so each lookup is unchecked).
    public IncodeTextView infoText;
    /**
     * These fields are not final because inflate assigns them on the finished binding instead of
     * passing them through the constructor, so their values can change after construction.
     */
    public IncodeTextView messageText;
    public IncodeTextView primaryText;
    public IncodeTextView secondaryText;
    public IncodeTextView subtitleText;
    public IncodeTextView titleView;
    public ImageView customOverlayImage;
    public ImageView overlayImage;
    public ImageView silhouette;
    public ImageView silhouetteOverlay;
    public ImageView faceOutline;
    public ImageView statusImage;
    public ImageView scaleInIcon;
    public ImageView captureIcon;
    public ImageView borderView;
    public ImageView statusIcon;
    public IncodeLottieAnimationView errorAnimation;
    public IncodeButton captureButton;
    public ProgressBar overlayView;
    public OverlayWithHoleImageView circleView;
    public ConstraintLayout feedbackContainer;
    public View animationContainer;
    public View attemptsButton;
    public View badgeView;
    public View bottomGuide;
    public View cameraContainer;
    public View cameraOverlay;
    public View cameraView;
    public View centerGuide;
    public View closeButton;
    public View contentContainer;
    public View contentLayout;
    public View detectionFrame;
    public View endGuide;
    public View faceGuide;
    public View failureView;
    public View guideHeight;
    public View guideSize;
    public View guideWidth;
    public View hintContainer;
    public View idleIndicator;
    public View instructionsView;
    public View manualCaptureView;
    public View maskIndicator;
    public View overlayContent;
    public View overlayFrame;
    public View previewContainer;
    public View processingView;
    public View rotatingIndicator;
    public View scanProgress;
    public View selfieOverlay;
    public View shutterHint;
    public View startGuide;
    public View statusContainer;
    public View statusView;
    public View topGuide;

    /**
     * Only inflate calls this constructor. It stores each reference without checking it. Every
     * argument is positional and many share a type, so the argument order in inflate must match
     * this parameter list: two swapped ImageView arguments would still compile but would bind the
     * wrong views.
     */
    private OnboardSdkActivitySelfieCircleCameraBinding(
            ConstraintLayout rootView,
            LinearLayout bgSpoofWarning,
            LinearLayout bottomContainer,
            IncodeButton btnShutter,
            IncodeButton btnTryAgain,
            ConstraintLayout rootLayout,
            View cameraLidBackground,
            IncodeTextView cameraLidText,
            FrameLayout cameraPreview,
            ImageView circleMainAnchor,
            OverlayWithHoleImageView circularCameraOverlay,
            ConstraintLayout errorFeedbackView,
            ConstraintLayout errorFeedbackViewContent,
            ImageView ivBaseGrayCircleCameraOutline,
            ImageView ivDetectingCameraOutline,
            ImageView ivFailCameraOutline,
            ImageView ivGetReadyCameraOutline,
            ImageView ivGrayCircleCameraOutline,
            ImageView ivLogoTop,
            ImageView ivOvalFaceFrame,
            ImageView ivOvalFaceFrameDarkOverlay,
            ImageView ivSelfieLogoTop,
            ImageView ivSuccessCameraOutline,
            ImageView ivTitleIcon,
            ImageView ivVerifiedByIncode,
            IncodeTextView manualCaptureInstructions,
            Guideline onboardSdkGuideline,
            ProgressBar progressBar,
            IncodeLottieAnimationView tutorialAnimationView,
            IncodeTextView tvAttemptsRemaining,
            IncodeTextView tvCustom,
            IncodeTextView tvFeedback,
            IncodeTextView tvScanFailedHint,
            IncodeTextView tvScanFailedTitle,
            IncodeTextView txtSpoofWarning,
            IncodeTextView txtTopMessage) {
        this.rootView = rootView;
        this.bgSpoofWarning = bgSpoofWarning;
        this.bottomContainer = bottomContainer;
        this.btnShutter = btnShutter;
        this.btnTryAgain = btnTryAgain;
        this.rootLayout = rootLayout;
        this.cameraLidBackground = cameraLidBackground;
        this.cameraLidText = cameraLidText;
        this.cameraPreview = cameraPreview;
        this.circleMainAnchor = circleMainAnchor;
        this.circularCameraOverlay = circularCameraOverlay;
        this.errorFeedbackView = errorFeedbackView;
        this.errorFeedbackViewContent = errorFeedbackViewContent;
        this.ivBaseGrayCircleCameraOutline = ivBaseGrayCircleCameraOutline;
        this.ivDetectingCameraOutline = ivDetectingCameraOutline;
        this.ivFailCameraOutline = ivFailCameraOutline;
        this.ivGetReadyCameraOutline = ivGetReadyCameraOutline;
        this.ivGrayCircleCameraOutline = ivGrayCircleCameraOutline;
        this.ivLogoTop = ivLogoTop;
        this.ivOvalFaceFrame = ivOvalFaceFrame;
        this.ivOvalFaceFrameDarkOverlay = ivOvalFaceFrameDarkOverlay;
        this.ivSelfieLogoTop = ivSelfieLogoTop;
        this.ivSuccessCameraOutline = ivSuccessCameraOutline;
        this.ivTitleIcon = ivTitleIcon;
        this.ivVerifiedByIncode = ivVerifiedByIncode;
        this.manualCaptureInstructions = manualCaptureInstructions;
        this.onboardSdkGuideline = onboardSdkGuideline;
        this.progressBar = progressBar;
        this.tutorialAnimationView = tutorialAnimationView;
        this.tvAttemptsRemaining = tvAttemptsRemaining;
        this.tvCustom = tvCustom;
        this.tvFeedback = tvFeedback;
        this.tvScanFailedHint = tvScanFailedHint;
        this.tvScanFailedTitle = tvScanFailedTitle;
        this.txtSpoofWarning = txtSpoofWarning;
        this.txtTopMessage = txtTopMessage;
    }

    /**
     * Builds a binding from a fresh inflation of the layout. Passing a null parent with
     * attachToRoot false leaves the root detached, and its layout params are not resolved against
     * any container. The method returns only after every required view has been found. Otherwise
     * it throws a NullPointerException naming the first missing ID in lookup order.
     */
    public static OnboardSdkActivitySelfieCircleCameraBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.onboard_sdk_activity_selfie_circle_camera, null, false);
        // Holds the resource ID of the required lookup in progress. It must be assigned before
        // each checked lookup so that, after a break, the error message names the view that
        // actually failed and not an earlier one.
        int id;
        // Labeled block used as the failure exit. Success returns from inside the block, so the
        // code after the block runs only when a required lookup breaks out of it.
        missingId: {
            id = R.id.bgSpoofWarning;
            // findChildViewById searches the root's descendants for the ID. A null result passes
            // through the cast unchanged, but a view of a different class under this ID would
            // raise ClassCastException here rather than the missing-view error.
            LinearLayout bgSpoofWarning = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (bgSpoofWarning == null) {
                break missingId;
            }

            id = R.id.bottomContainer;
            LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.btnShutter;
            IncodeButton btnShutter = (IncodeButton) ViewBindings.findChildViewById(root, id);
            if (btnShutter == null) {
                break missingId;
            }

            id = R.id.btnTryAgain;
            IncodeButton btnTryAgain = (IncodeButton) ViewBindings.findChildViewById(root, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            // The root is cast without any lookup or null check, so a top element that is not a
            // ConstraintLayout fails with ClassCastException. This step leaves id unchanged, so it
            // has no effect on which view a later failure reports.
            ConstraintLayout rootLayout = (ConstraintLayout) root;

            // The View-typed lookups need no cast, so any view class under this ID is accepted as
            // long as it exists.
            id = R.id.camera_lid_background;
            View cameraLidBackground = ViewBindings.findChildViewById(root, id);
            if (cameraLidBackground == null) {
                break missingId;
            }

            id = R.id.camera_lid_text;
            IncodeTextView cameraLidText = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (cameraLidText == null) {
                break missingId;
            }

            id = R.id.camera_preview;
            FrameLayout cameraPreview = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.circleMainAnchor;
            ImageView circleMainAnchor = (ImageView) ViewBindings.findChildViewById(root, id);
            if (circleMainAnchor == null) {
                break missingId;
            }

            id = R.id.circularCameraOverlay;
            OverlayWithHoleImageView circularCameraOverlay = (OverlayWithHoleImageView) ViewBindings.findChildViewById(root, id);
            if (circularCameraOverlay == null) {
                break missingId;
            }

            id = R.id.errorFeedbackView;
            ConstraintLayout errorFeedbackView = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (errorFeedbackView == null) {
                break missingId;
            }

            id = R.id.errorFeedbackViewContent;
            ConstraintLayout errorFeedbackViewContent = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (errorFeedbackViewContent == null) {
                break missingId;
            }

            id = R.id.ivBaseGrayCircleCameraOutline;
            ImageView ivBaseGrayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivBaseGrayCircleCameraOutline == null) {
                break missingId;
            }

            // May be absent from the layout
            ImageView ivDetectingCameraOutline = (ImageView) ViewBindings.findChildViewById(root, R.id.ivDetectingCameraOutline);

            id = R.id.ivFailCameraOutline;
            ImageView ivFailCameraOutline = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivFailCameraOutline == null) {
                break missingId;
            }

            id = R.id.ivGetReadyCameraOutline;
            ImageView ivGetReadyCameraOutline = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivGetReadyCameraOutline == null) {
                break missingId;
            }

            id = R.id.ivGrayCircleCameraOutline;
            ImageView ivGrayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivGrayCircleCameraOutline == null) {
                break missingId;
            }

            id = R.id.ivLogoTop;
            ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivLogoTop == null) {
                break missingId;
            }

            id = R.id.ivOvalFaceFrame;
            ImageView ivOvalFaceFrame = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivOvalFaceFrame == null) {
                break missingId;
            }

            id = R.id.ivOvalFaceFrameDarkOverlay;
            ImageView ivOvalFaceFrameDarkOverlay = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivOvalFaceFrameDarkOverlay == null) {
                break missingId;
            }

            id = R.id.ivSelfieLogoTop;
            ImageView ivSelfieLogoTop = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivSelfieLogoTop == null) {
                break missingId;
            }

            id = R.id.ivSuccessCameraOutline;
            ImageView ivSuccessCameraOutline = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivSuccessCameraOutline == null) {
                break missingId;
            }

            id = R.id.ivTitleIcon;
            ImageView ivTitleIcon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivTitleIcon == null) {
                break missingId;
            }

            id = R.id.ivVerifiedByIncode;
            ImageView ivVerifiedByIncode = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivVerifiedByIncode == null) {
                break missingId;
            }

            id = R.id.manualCaptureInstructions;
            IncodeTextView manualCaptureInstructions = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (manualCaptureInstructions == null) {
                break missingId;
            }

            id = R.id.onboard_sdk_guideline;
            Guideline onboardSdkGuideline = (Guideline) ViewBindings.findChildViewById(root, id);
            if (onboardSdkGuideline == null) {
                break missingId;
            }

            // May be absent from the layout
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);

            id = R.id.tutorialAnimationView;
            IncodeLottieAnimationView tutorialAnimationView = (IncodeLottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (tutorialAnimationView == null) {
                break missingId;
            }

            id = R.id.tvAttemptsRemaining;
            IncodeTextView tvAttemptsRemaining = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvAttemptsRemaining == null) {
                break missingId;
            }

            id = R.id.tvCustom;
            IncodeTextView tvCustom = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvCustom == null) {
                break missingId;
            }

            id = R.id.tvFeedback;
            IncodeTextView tvFeedback = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tvScanFailedHint;
            IncodeTextView tvScanFailedHint = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvScanFailedHint == null) {
                break missingId;
            }

            id = R.id.tvScanFailedTitle;
            IncodeTextView tvScanFailedTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvScanFailedTitle == null) {
                break missingId;
            }

            id = R.id.txtSpoofWarning;
            IncodeTextView txtSpoofWarning = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (txtSpoofWarning == null) {
                break missingId;
            }

            id = R.id.txtTopMessage;
            IncodeTextView txtTopMessage = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (txtTopMessage == null) {
                break missingId;
            }

            // Reached only after every checked lookup has succeeded. rootLayout is passed twice,
            // once for rootView and once for rootLayout, which is why the two fields and the two
            // getters refer to the same view.
            OnboardSdkActivitySelfieCircleCameraBinding binding = new OnboardSdkActivitySelfieCircleCameraBinding(rootLayout, bgSpoofWarning,
                    bottomContainer, btnShutter, btnTryAgain, rootLayout, cameraLidBackground,
                    cameraLidText, cameraPreview, circleMainAnchor, circularCameraOverlay,
                    errorFeedbackView, errorFeedbackViewContent, ivBaseGrayCircleCameraOutline,
                    ivDetectingCameraOutline, ivFailCameraOutline, ivGetReadyCameraOutline,
                    ivGrayCircleCameraOutline, ivLogoTop, ivOvalFaceFrame, ivOvalFaceFrameDarkOverlay,
                    ivSelfieLogoTop, ivSuccessCameraOutline, ivTitleIcon, ivVerifiedByIncode,
                    manualCaptureInstructions, onboardSdkGuideline, progressBar, tutorialAnimationView,
                    tvAttemptsRemaining, tvCustom, tvFeedback, tvScanFailedHint, tvScanFailedTitle,
                    txtSpoofWarning, txtTopMessage);
            // From here on, the lookups run on the constructed binding, never update id and never
            // break. A missing ID therefore leaves its field null instead of throwing. A typed
            // cast can still raise ClassCastException when the ID maps to a view of another class.
            binding.infoText = (IncodeTextView) ViewBindings.findChildViewById(root, R.id.infoText);
            binding.messageText = (IncodeTextView) ViewBindings.findChildViewById(root, R.id.messageText);
            binding.primaryText = (IncodeTextView) ViewBindings.findChildViewById(root, R.id.primaryText);
            binding.secondaryText = (IncodeTextView) ViewBindings.findChildViewById(root, R.id.secondaryText);
            binding.subtitleText = (IncodeTextView) ViewBindings.findChildViewById(root, R.id.subtitleText);
            binding.titleView = (IncodeTextView) ViewBindings.findChildViewById(root, R.id.titleView);
            binding.customOverlayImage = (ImageView) ViewBindings.findChildViewById(root, R.id.customOverlayImage);
            binding.overlayImage = (ImageView) ViewBindings.findChildViewById(root, R.id.overlayImage);
            binding.silhouette = (ImageView) ViewBindings.findChildViewById(root, R.id.silhouette);
            binding.silhouetteOverlay = (ImageView) ViewBindings.findChildViewById(root, R.id.silhouetteOverlay);
            binding.faceOutline = (ImageView) ViewBindings.findChildViewById(root, R.id.faceOutline);
            binding.statusImage = (ImageView) ViewBindings.findChildViewById(root, R.id.statusImage);
            binding.scaleInIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.scaleInIcon);
            binding.captureIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.captureIcon);
            binding.borderView = (ImageView) ViewBindings.findChildViewById(root, R.id.borderView);
            binding.statusIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.statusIcon);
            binding.errorAnimation = (IncodeLottieAnimationView) ViewBindings.findChildViewById(root, R.id.errorAnimation);
            binding.captureButton = (IncodeButton) ViewBindings.findChildViewById(root, R.id.captureButton);
            // overlayView is cast to ProgressBar, so the view with this ID must be a ProgressBar
            // or inflation fails on the cast.
            binding.overlayView = (ProgressBar) ViewBindings.findChildViewById(root, R.id.overlayView);
            // circleView must be an OverlayWithHoleImageView, the same class as
            // circularCameraOverlay, or the cast throws.
            binding.circleView = (OverlayWithHoleImageView) ViewBindings.findChildViewById(root, R.id.circleView);
            binding.feedbackContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.feedbackContainer);
            // From here to the end, the fields are typed View and take the lookup result uncast,
            // so these IDs may refer to any view class.
            binding.animationContainer = ViewBindings.findChildViewById(root, R.id.animationContainer);
            binding.attemptsButton = ViewBindings.findChildViewById(root, R.id.attemptsButton);
            binding.badgeView = ViewBindings.findChildViewById(root, R.id.badgeView);
            binding.bottomGuide = ViewBindings.findChildViewById(root, R.id.bottomGuide);
            binding.cameraContainer = ViewBindings.findChildViewById(root, R.id.cameraContainer);
            binding.cameraOverlay = ViewBindings.findChildViewById(root, R.id.cameraOverlay);
            binding.cameraView = ViewBindings.findChildViewById(root, R.id.cameraView);
            binding.centerGuide = ViewBindings.findChildViewById(root, R.id.centerGuide);
            binding.closeButton = ViewBindings.findChildViewById(root, R.id.closeButton);
            binding.contentContainer = ViewBindings.findChildViewById(root, R.id.contentContainer);
            binding.contentLayout = ViewBindings.findChildViewById(root, R.id.contentLayout);
            binding.detectionFrame = ViewBindings.findChildViewById(root, R.id.detectionFrame);
            binding.endGuide = ViewBindings.findChildViewById(root, R.id.endGuide);
            binding.faceGuide = ViewBindings.findChildViewById(root, R.id.faceGuide);
            binding.failureView = ViewBindings.findChildViewById(root, R.id.failureView);
            binding.guideHeight = ViewBindings.findChildViewById(root, R.id.guideHeight);
            binding.guideSize = ViewBindings.findChildViewById(root, R.id.guideSize);
            binding.guideWidth = ViewBindings.findChildViewById(root, R.id.guideWidth);
            binding.hintContainer = ViewBindings.findChildViewById(root, R.id.hintContainer);
            binding.idleIndicator = ViewBindings.findChildViewById(root, R.id.idleIndicator);
            binding.instructionsView = ViewBindings.findChildViewById(root, R.id.instructionsView);
            binding.manualCaptureView = ViewBindings.findChildViewById(root, R.id.manualCaptureView);
            binding.maskIndicator = ViewBindings.findChildViewById(root, R.id.maskIndicator);
            binding.overlayContent = ViewBindings.findChildViewById(root, R.id.overlayContent);
            binding.overlayFrame = ViewBindings.findChildViewById(root, R.id.overlayFrame);
            binding.previewContainer = ViewBindings.findChildViewById(root, R.id.previewContainer);
            binding.processingView = ViewBindings.findChildViewById(root, R.id.processingView);
            binding.rotatingIndicator = ViewBindings.findChildViewById(root, R.id.rotatingIndicator);
            binding.scanProgress = ViewBindings.findChildViewById(root, R.id.scanProgress);
            binding.selfieOverlay = ViewBindings.findChildViewById(root, R.id.selfieOverlay);
            binding.shutterHint = ViewBindings.findChildViewById(root, R.id.shutterHint);
            binding.startGuide = ViewBindings.findChildViewById(root, R.id.startGuide);
            binding.statusContainer = ViewBindings.findChildViewById(root, R.id.statusContainer);
            binding.statusView = ViewBindings.findChildViewById(root, R.id.statusView);
            binding.topGuide = ViewBindings.findChildViewById(root, R.id.topGuide);
            // The returned binding owns no lifecycle. Its references stay tied to this one
            // inflation, and a second call to inflate produces a separate view tree.
            return binding;
        }
        // Runs only after a break. getResourceName turns the numeric ID into its
        // package:type/entry name, so a failed btnTryAgain lookup yields "Missing required view
        // with ID: " followed by that package's id/btnTryAgain entry.
        String missingId = root.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException thrown from inflate itself. No partial
        // binding is returned, so a caller never sees a half-filled object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root typed as ConstraintLayout for callers that need its layout API. It is the
     * same object that getRoot returns.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the inflated root as a plain View. Since it is detached, this is the view the caller
     * hands to setContentView or adds to a container.
     */
    public final View getRoot() {
        return rootView;
    }
}
