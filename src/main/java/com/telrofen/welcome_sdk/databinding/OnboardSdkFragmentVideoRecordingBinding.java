/*
 * Inflates one screen layout and turns each required child view into a typed field on an immutable
 * holder object, so calling code reaches views through fields instead of repeated id lookups.
 * Control runs one way: the static inflate method builds the view tree, looks up every child by id
 * in a fixed sequence, and hands the results to the private constructor. That constructor stores
 * them once, and getRoot later returns the tree's top view. The view references are set only at
 * construction. The caller must add the returned root to a hierarchy itself, because inflation
 * here never attaches it to the parent.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.commons.ui.WaveformAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holder whose only way in is the static inflate factory, since the constructor is private and
 * inflate is the only code in the class that calls it. Every field refers to a view inside the
 * single tree produced by one inflate call. Keeping an instance alive therefore keeps that whole
 * tree reachable, even after the tree is removed from the screen.
 */
public final class OnboardSdkFragmentVideoRecordingBinding {
  /**
   * Top of the inflated tree and the value returned by getRoot; inflate passes the same object
   * here and into rootLayout.
   */
  private final ConstraintLayout rootView;

  public final IncodeButton btnAllowAudioPermission;

  public final IncodeButton btnAudioPermissionQuitProcess;

  public final ImageView btnClose;

  public final IncodeButton btnContinue;

  public final IncodeButton btnSecondaryContinue;

  /**
   * Typed as the custom overlay image class, so the layout must declare that class, or a subclass
   * of it, for this id; otherwise the cast in inflate fails.
   */
  public final OverlayWithHoleImageView cameraOverlay;

  private FrameLayout camera_preview;

  public final ImageView circleMainAnchor;

  public final LinearLayout containerFeedbackIdBackCamera;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to every view it
   * references, so hiding or showing it switches that whole set at once.
   */
  public final Group groupAudioPermission;

  /**
   * Another ConstraintLayout Group, so its visibility likewise carries over to all of the views it
   * references in the layout.
   */
  public final Group groupScreenRecordingPermission;

  private IncodeImageView idFaceCapture;

  private ImageView imgAudioPermissionTutorial;

  private ImageView imgAudioPermissionWarning;

  private ImageView imgScreenRecordingPermissionTutorial;

  /**
   * The several outline image fields are plain ImageView references looked up independently.
   * Showing one never hides another unless the calling code does it.
   */
  public final ImageView ivBaseGrayCircleCameraOutline;

  public final ImageView ivBlurFrame;

  public final ImageView ivCameraSwitch;

  public final ImageView ivCameraSwitchOverlay;

  public final ImageView ivDashedCircleCameraOutline;

  public final ImageView ivFailCircleCameraOutline;

  public final ImageView ivFailContinueCircleCameraOutline;

  public final IncodeImageView ivFeedbackIcon;

  public final ImageView ivGrayCircleCameraOutline;

  public final ImageView ivSuccessCameraOutline;

  public final IncodeImageView iv_tap_to_answer_result;

  public final ImageView ivVSLogoTop;

  private IncodeImageView ivVoiceConsentFaceMatchError;

  private LinearLayout layoutFeedbackTop;

  public final FrameLayout layoutFeedbackTopLenses;

  public final FrameLayout layoutFeedbackTopMask;

  /**
   * A nested ConstraintLayout inside the root, found by id like the other children, so the lookup
   * in inflate must be able to reach into nested containers.
   */
  public final ConstraintLayout layoutTapToAnswer;

  public final LinearLayout layoutTapToAnswerProcessing;

  public final LinearLayout layoutTapToAnswerResult;

  public final LinearLayout layoutVoiceConsentFaceMatchError;

  public final LinearLayout layoutVoiceConsentFaceRecognition;

  public final LinearLayout layoutWaveform;

  private Guideline onboard_sdk_guideline2;

  public final ImageView passportOverlay;

  public final ImageView placeholderFace;

  public final ImageView placeholderId;

  public final ImageView placeholderPassport;

  private ProgressBar progressBar;

  public final ProgressBar progressBarIdScanBackCamera;

  public final ProgressBar progressBarIdScanFrontCamera;

  /**
   * Same object as rootView, exposed publicly with its concrete ConstraintLayout type so callers
   * can use constraint-specific methods without casting getRoot().
   */
  public final ConstraintLayout rootLayout;

  public final ProgressBar selfieProgressBar;

  /**
   * A nested binding object rather than a view. inflate finds the included view by the
   * speechToTextInstructions id and wraps it through that binding's bind method, so its own
   * children are reached through this object.
   */
  public final OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding speechToTextInstructions;

  public final ConstraintLayout tapToAnswerContent;

  private IncodeTextView tvAudioPermissionTitle;

  public final IncodeTextView tvCameraSwitchTitle;

  public final IncodeTextView tvCustom;

  public final IncodeTextView tvFeedbackBottom;

  public final IncodeTextView tvFeedbackCenter;

  public final IncodeTextView tvFeedbackIdBackCamera;

  public final IncodeTextView tvFeedbackIdFrontCamera;

  public final IncodeTextView tvFeedbackTopLenses;

  public final IncodeTextView tvFeedbackTopMask;

  private IncodeTextView tvRecording;

  public final IncodeTextView tvScreenRecordingPermissionSubtitle;

  private IncodeTextView tvScreenRecordingPermissionTitle;

  public final IncodeTextView tvSpeechInstructions;

  public final IncodeTextView tv_tap_to_answer_result;

  private IncodeTextView tvVoiceConsentFaceMatchErrorDescription;

  public final IncodeTextView tvVoiceConsentFaceScanInstructions;

  /**
   * Typed as the custom waveform view class; the layout must declare that class, or a subclass of
   * it, for this id, otherwise the cast in inflate fails.
   */
  public final WaveformAnimationView waveformAnimation;

  /**
   * Takes every view positionally, and many parameters share a type, with well over a dozen
   * ImageView and text-view parameters each. Swapping two arguments of the same type still
   * compiles but silently binds the wrong views. The argument list in inflate must therefore
   * follow this parameter order exactly. It performs no null checks; inflate guarantees non-null
   * arguments by rejecting any missing view first.
   */
  private OnboardSdkFragmentVideoRecordingBinding(ConstraintLayout rootView,
      IncodeButton btnAllowAudioPermission,
      IncodeButton btnAudioPermissionQuitProcess, ImageView btnClose,
      IncodeButton btnContinue, IncodeButton btnSecondaryContinue,
      OverlayWithHoleImageView cameraOverlay, FrameLayout camera_preview,
      ImageView circleMainAnchor, LinearLayout containerFeedbackIdBackCamera,
      Group groupAudioPermission,
      Group groupScreenRecordingPermission, IncodeImageView idFaceCapture,
      ImageView imgAudioPermissionTutorial, ImageView imgAudioPermissionWarning,
      ImageView imgScreenRecordingPermissionTutorial,
      ImageView ivBaseGrayCircleCameraOutline, ImageView ivBlurFrame,
      ImageView ivCameraSwitch, ImageView ivCameraSwitchOverlay,
      ImageView ivDashedCircleCameraOutline,
      ImageView ivFailCircleCameraOutline,
      ImageView ivFailContinueCircleCameraOutline,
      IncodeImageView ivFeedbackIcon, ImageView ivGrayCircleCameraOutline,
      ImageView ivSuccessCameraOutline, IncodeImageView iv_tap_to_answer_result,
      ImageView ivVSLogoTop, IncodeImageView ivVoiceConsentFaceMatchError,
      LinearLayout layoutFeedbackTop, FrameLayout layoutFeedbackTopLenses,
      FrameLayout layoutFeedbackTopMask, ConstraintLayout layoutTapToAnswer,
      LinearLayout layoutTapToAnswerProcessing,
      LinearLayout layoutTapToAnswerResult,
      LinearLayout layoutVoiceConsentFaceMatchError,
      LinearLayout layoutVoiceConsentFaceRecognition, LinearLayout layoutWaveform,
      Guideline onboard_sdk_guideline2, ImageView passportOverlay,
      ImageView placeholderFace, ImageView placeholderId,
      ImageView placeholderPassport, ProgressBar progressBar,
      ProgressBar progressBarIdScanBackCamera,
      ProgressBar progressBarIdScanFrontCamera, ConstraintLayout rootLayout,
      ProgressBar selfieProgressBar,
      OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding speechToTextInstructions,
      ConstraintLayout tapToAnswerContent,
      IncodeTextView tvAudioPermissionTitle,
      IncodeTextView tvCameraSwitchTitle, IncodeTextView tvCustom,
      IncodeTextView tvFeedbackBottom, IncodeTextView tvFeedbackCenter,
      IncodeTextView tvFeedbackIdBackCamera,
      IncodeTextView tvFeedbackIdFrontCamera, IncodeTextView tvFeedbackTopLenses,
      IncodeTextView tvFeedbackTopMask, IncodeTextView tvRecording,
      IncodeTextView tvScreenRecordingPermissionSubtitle,
      IncodeTextView tvScreenRecordingPermissionTitle,
      IncodeTextView tvSpeechInstructions,
      IncodeTextView tv_tap_to_answer_result,
      IncodeTextView tvVoiceConsentFaceMatchErrorDescription,
      IncodeTextView tvVoiceConsentFaceScanInstructions,
      WaveformAnimationView waveformAnimation) {
    // Plain one-to-one stores with no copying or validation; each field keeps the exact view
    // object that inflate found.
    this.rootView = rootView;
    this.btnAllowAudioPermission = btnAllowAudioPermission;
    this.btnAudioPermissionQuitProcess = btnAudioPermissionQuitProcess;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnSecondaryContinue = btnSecondaryContinue;
    this.cameraOverlay = cameraOverlay;
    this.camera_preview = camera_preview;
    this.circleMainAnchor = circleMainAnchor;
    this.containerFeedbackIdBackCamera = containerFeedbackIdBackCamera;
    this.groupAudioPermission = groupAudioPermission;
    this.groupScreenRecordingPermission = groupScreenRecordingPermission;
    this.idFaceCapture = idFaceCapture;
    this.imgAudioPermissionTutorial = imgAudioPermissionTutorial;
    this.imgAudioPermissionWarning = imgAudioPermissionWarning;
    this.imgScreenRecordingPermissionTutorial = imgScreenRecordingPermissionTutorial;
    this.ivBaseGrayCircleCameraOutline = ivBaseGrayCircleCameraOutline;
    this.ivBlurFrame = ivBlurFrame;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivCameraSwitchOverlay = ivCameraSwitchOverlay;
    this.ivDashedCircleCameraOutline = ivDashedCircleCameraOutline;
    this.ivFailCircleCameraOutline = ivFailCircleCameraOutline;
    this.ivFailContinueCircleCameraOutline = ivFailContinueCircleCameraOutline;
    this.ivFeedbackIcon = ivFeedbackIcon;
    this.ivGrayCircleCameraOutline = ivGrayCircleCameraOutline;
    this.ivSuccessCameraOutline = ivSuccessCameraOutline;
    this.iv_tap_to_answer_result = iv_tap_to_answer_result;
    this.ivVSLogoTop = ivVSLogoTop;
    this.ivVoiceConsentFaceMatchError = ivVoiceConsentFaceMatchError;
    this.layoutFeedbackTop = layoutFeedbackTop;
    this.layoutFeedbackTopLenses = layoutFeedbackTopLenses;
    this.layoutFeedbackTopMask = layoutFeedbackTopMask;
    this.layoutTapToAnswer = layoutTapToAnswer;
    this.layoutTapToAnswerProcessing = layoutTapToAnswerProcessing;
    this.layoutTapToAnswerResult = layoutTapToAnswerResult;
    this.layoutVoiceConsentFaceMatchError = layoutVoiceConsentFaceMatchError;
    this.layoutVoiceConsentFaceRecognition = layoutVoiceConsentFaceRecognition;
    this.layoutWaveform = layoutWaveform;
    this.onboard_sdk_guideline2 = onboard_sdk_guideline2;
    this.passportOverlay = passportOverlay;
    this.placeholderFace = placeholderFace;
    this.placeholderId = placeholderId;
    this.placeholderPassport = placeholderPassport;
    this.progressBar = progressBar;
    this.progressBarIdScanBackCamera = progressBarIdScanBackCamera;
    this.progressBarIdScanFrontCamera = progressBarIdScanFrontCamera;
    this.rootLayout = rootLayout;
    this.selfieProgressBar = selfieProgressBar;
    this.speechToTextInstructions = speechToTextInstructions;
    this.tapToAnswerContent = tapToAnswerContent;
    this.tvAudioPermissionTitle = tvAudioPermissionTitle;
    this.tvCameraSwitchTitle = tvCameraSwitchTitle;
    this.tvCustom = tvCustom;
    this.tvFeedbackBottom = tvFeedbackBottom;
    this.tvFeedbackCenter = tvFeedbackCenter;
    this.tvFeedbackIdBackCamera = tvFeedbackIdBackCamera;
    this.tvFeedbackIdFrontCamera = tvFeedbackIdFrontCamera;
    this.tvFeedbackTopLenses = tvFeedbackTopLenses;
    this.tvFeedbackTopMask = tvFeedbackTopMask;
    this.tvRecording = tvRecording;
    this.tvScreenRecordingPermissionSubtitle = tvScreenRecordingPermissionSubtitle;
    this.tvScreenRecordingPermissionTitle = tvScreenRecordingPermissionTitle;
    this.tvSpeechInstructions = tvSpeechInstructions;
    this.tv_tap_to_answer_result = tv_tap_to_answer_result;
    this.tvVoiceConsentFaceMatchErrorDescription = tvVoiceConsentFaceMatchErrorDescription;
    this.tvVoiceConsentFaceScanInstructions = tvVoiceConsentFaceScanInstructions;
    this.waveformAnimation = waveformAnimation;
  }

  /**
   * Returns the root stored at construction, the same instance as rootLayout, typed as View.
   * Callers typically place it in the hierarchy, because inflate deliberately left it unattached.
   */
  public final View getRoot() {
    return rootView;
  }

  /**
   * Builds a binding from a fresh inflation of the layout. It either returns an instance with
   * every field non-null or throws, naming the first child view it could not find. The parent only
   * supplies context for the root's layout parameters. If parent is null, LayoutInflater still
   * inflates, but the root's layout_ attributes are not turned into LayoutParams.
   */
  public static OnboardSdkFragmentVideoRecordingBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Passing false keeps the new tree detached from parent. A parent is still used to generate
    // the root's LayoutParams, and attaching is left to whoever receives getRoot().
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_video_recording, parent, false);
    // Left unassigned on purpose. Every path that breaks out of the labeled block sets id just
    // before its lookup, so Java's definite-assignment rule holds and id always names the lookup
    // that failed.
    int id;
    // Every child view is required; the first missing one is reported by its resource name.
    missingId: {
      // Each step follows the same pattern: record the id, search the children of root for it,
      // cast to the declared type, and break out on null. A view found with an unexpected class
      // throws ClassCastException here rather than the missing-view exception below. Lookups run
      // in this fixed sequence, so if two views are missing only the earlier one is reported.
      id = R.id.btnAllowAudioPermission;
      IncodeButton btnAllowAudioPermission = (IncodeButton) ViewBindings.findChildViewById(root, id);
      if (btnAllowAudioPermission == null) {
        break missingId;
      }
      id = R.id.btnAudioPermissionQuitProcess;
      IncodeButton btnAudioPermissionQuitProcess = (IncodeButton) ViewBindings.findChildViewById(root, id);
      if (btnAudioPermissionQuitProcess == null) {
        break missingId;
      }
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(root, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.btnSecondaryContinue;
      IncodeButton btnSecondaryContinue = (IncodeButton) ViewBindings.findChildViewById(root, id);
      if (btnSecondaryContinue == null) {
        break missingId;
      }
      id = R.id.cameraOverlay;
      OverlayWithHoleImageView cameraOverlay = (OverlayWithHoleImageView) ViewBindings.findChildViewById(root, id);
      if (cameraOverlay == null) {
        break missingId;
      }
      // The same lookup pattern applies to a FrameLayout. Any view class the layout declares for
      // this id must be a FrameLayout or a subclass of it for the cast to succeed.
      id = R.id.camera_preview;
      FrameLayout camera_preview = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (camera_preview == null) {
        break missingId;
      }
      id = R.id.circleMainAnchor;
      ImageView circleMainAnchor = (ImageView) ViewBindings.findChildViewById(root, id);
      if (circleMainAnchor == null) {
        break missingId;
      }
      id = R.id.containerFeedbackIdBackCamera;
      LinearLayout containerFeedbackIdBackCamera = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (containerFeedbackIdBackCamera == null) {
        break missingId;
      }
      // Groups are views in the hierarchy too, so they are found by id like any other child even
      // though they render nothing.
      id = R.id.groupAudioPermission;
      Group groupAudioPermission = (Group) ViewBindings.findChildViewById(root, id);
      if (groupAudioPermission == null) {
        break missingId;
      }
      id = R.id.groupScreenRecordingPermission;
      Group groupScreenRecordingPermission = (Group) ViewBindings.findChildViewById(root, id);
      if (groupScreenRecordingPermission == null) {
        break missingId;
      }
      // Resolved and passed to the constructor like the public views, so a missing view for this
      // id aborts inflation just the same.
      id = R.id.idFaceCapture;
      IncodeImageView idFaceCapture = (IncodeImageView) ViewBindings.findChildViewById(root, id);
      if (idFaceCapture == null) {
        break missingId;
      }
      id = R.id.imgAudioPermissionTutorial;
      ImageView imgAudioPermissionTutorial = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imgAudioPermissionTutorial == null) {
        break missingId;
      }
      id = R.id.imgAudioPermissionWarning;
      ImageView imgAudioPermissionWarning = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imgAudioPermissionWarning == null) {
        break missingId;
      }
      id = R.id.imgScreenRecordingPermissionTutorial;
      ImageView imgScreenRecordingPermissionTutorial = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imgScreenRecordingPermissionTutorial == null) {
        break missingId;
      }
      id = R.id.ivBaseGrayCircleCameraOutline;
      ImageView ivBaseGrayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivBaseGrayCircleCameraOutline == null) {
        break missingId;
      }
      id = R.id.ivBlurFrame;
      ImageView ivBlurFrame = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivBlurFrame == null) {
        break missingId;
      }
      id = R.id.ivCameraSwitch;
      ImageView ivCameraSwitch = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }
      id = R.id.ivCameraSwitchOverlay;
      ImageView ivCameraSwitchOverlay = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivCameraSwitchOverlay == null) {
        break missingId;
      }
      id = R.id.ivDashedCircleCameraOutline;
      ImageView ivDashedCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivDashedCircleCameraOutline == null) {
        break missingId;
      }
      id = R.id.ivFailCircleCameraOutline;
      ImageView ivFailCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivFailCircleCameraOutline == null) {
        break missingId;
      }
      id = R.id.ivFailContinueCircleCameraOutline;
      ImageView ivFailContinueCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivFailContinueCircleCameraOutline == null) {
        break missingId;
      }
      id = R.id.ivFeedbackIcon;
      IncodeImageView ivFeedbackIcon = (IncodeImageView) ViewBindings.findChildViewById(root, id);
      if (ivFeedbackIcon == null) {
        break missingId;
      }
      id = R.id.ivGrayCircleCameraOutline;
      ImageView ivGrayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivGrayCircleCameraOutline == null) {
        break missingId;
      }
      id = R.id.ivSuccessCameraOutline;
      ImageView ivSuccessCameraOutline = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivSuccessCameraOutline == null) {
        break missingId;
      }
      // Underscore names are kept exactly as the layout ids. Renaming the field without renaming
      // the id in the layout would break the R.id reference here.
      id = R.id.iv_tap_to_answer_result;
      IncodeImageView iv_tap_to_answer_result = (IncodeImageView) ViewBindings.findChildViewById(root, id);
      if (iv_tap_to_answer_result == null) {
        break missingId;
      }
      id = R.id.ivVSLogoTop;
      ImageView ivVSLogoTop = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivVSLogoTop == null) {
        break missingId;
      }
      id = R.id.ivVoiceConsentFaceMatchError;
      IncodeImageView ivVoiceConsentFaceMatchError = (IncodeImageView) ViewBindings.findChildViewById(root, id);
      if (ivVoiceConsentFaceMatchError == null) {
        break missingId;
      }
      id = R.id.layoutFeedbackTop;
      LinearLayout layoutFeedbackTop = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (layoutFeedbackTop == null) {
        break missingId;
      }
      id = R.id.layoutFeedbackTopLenses;
      FrameLayout layoutFeedbackTopLenses = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (layoutFeedbackTopLenses == null) {
        break missingId;
      }
      id = R.id.layoutFeedbackTopMask;
      FrameLayout layoutFeedbackTopMask = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (layoutFeedbackTopMask == null) {
        break missingId;
      }
      id = R.id.layoutTapToAnswer;
      ConstraintLayout layoutTapToAnswer = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (layoutTapToAnswer == null) {
        break missingId;
      }
      id = R.id.layoutTapToAnswerProcessing;
      LinearLayout layoutTapToAnswerProcessing = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (layoutTapToAnswerProcessing == null) {
        break missingId;
      }
      id = R.id.layoutTapToAnswerResult;
      LinearLayout layoutTapToAnswerResult = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (layoutTapToAnswerResult == null) {
        break missingId;
      }
      id = R.id.layoutVoiceConsentFaceMatchError;
      LinearLayout layoutVoiceConsentFaceMatchError = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (layoutVoiceConsentFaceMatchError == null) {
        break missingId;
      }
      id = R.id.layoutVoiceConsentFaceRecognition;
      LinearLayout layoutVoiceConsentFaceRecognition = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (layoutVoiceConsentFaceRecognition == null) {
        break missingId;
      }
      id = R.id.layoutWaveform;
      LinearLayout layoutWaveform = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (layoutWaveform == null) {
        break missingId;
      }
      // A ConstraintLayout Guideline is an invisible positioning aid. It still has to exist under
      // this id, or inflation fails like any other missing view.
      id = R.id.onboard_sdk_guideline2;
      Guideline onboard_sdk_guideline2 = (Guideline) ViewBindings.findChildViewById(root, id);
      if (onboard_sdk_guideline2 == null) {
        break missingId;
      }
      id = R.id.passportOverlay;
      ImageView passportOverlay = (ImageView) ViewBindings.findChildViewById(root, id);
      if (passportOverlay == null) {
        break missingId;
      }
      id = R.id.placeholderFace;
      ImageView placeholderFace = (ImageView) ViewBindings.findChildViewById(root, id);
      if (placeholderFace == null) {
        break missingId;
      }
      id = R.id.placeholderId;
      ImageView placeholderId = (ImageView) ViewBindings.findChildViewById(root, id);
      if (placeholderId == null) {
        break missingId;
      }
      id = R.id.placeholderPassport;
      ImageView placeholderPassport = (ImageView) ViewBindings.findChildViewById(root, id);
      if (placeholderPassport == null) {
        break missingId;
      }
      // Resolved and passed to the constructor, so the layout must contain this ProgressBar id
      // even though callers cannot reach the field.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.progressBarIdScanBackCamera;
      ProgressBar progressBarIdScanBackCamera = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBarIdScanBackCamera == null) {
        break missingId;
      }
      id = R.id.progressBarIdScanFrontCamera;
      ProgressBar progressBarIdScanFrontCamera = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBarIdScanFrontCamera == null) {
        break missingId;
      }
      // The root is not searched for by id but reused directly and cast. The layout's top element
      // must be a ConstraintLayout, otherwise ClassCastException is thrown here, after all earlier
      // child lookups have already succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) root;
      id = R.id.selfieProgressBar;
      ProgressBar selfieProgressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (selfieProgressBar == null) {
        break missingId;
      }
      // This step does not set rootLayout's id; id changes only for lookups, so a failure below
      // still reports the right view.
      id = R.id.speechToTextInstructions;
      // Kept as a plain View with no cast, because this id marks an included sub-layout whose
      // children are bound separately by the nested binding.
      View speechToTextInstructions = ViewBindings.findChildViewById(root, id);
      if (speechToTextInstructions == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before the remaining lookups run. Any failure
      // inside that bind call propagates out of inflate as it stands and is not reported through
      // the missing-view path below.
      OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding speechToTextInstructionsBinding =
          OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding.bind(speechToTextInstructions);
      // Another nested ConstraintLayout, looked up after the included sub-layout has been bound;
      // id is set again first, so a missing view here is reported by its own name.
      id = R.id.tapToAnswerContent;
      ConstraintLayout tapToAnswerContent = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (tapToAnswerContent == null) {
        break missingId;
      }
      id = R.id.tvAudioPermissionTitle;
      IncodeTextView tvAudioPermissionTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvAudioPermissionTitle == null) {
        break missingId;
      }
      id = R.id.tvCameraSwitchTitle;
      IncodeTextView tvCameraSwitchTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvCameraSwitchTitle == null) {
        break missingId;
      }
      id = R.id.tvCustom;
      IncodeTextView tvCustom = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvCustom == null) {
        break missingId;
      }
      id = R.id.tvFeedbackBottom;
      IncodeTextView tvFeedbackBottom = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvFeedbackBottom == null) {
        break missingId;
      }
      id = R.id.tvFeedbackCenter;
      IncodeTextView tvFeedbackCenter = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvFeedbackCenter == null) {
        break missingId;
      }
      id = R.id.tvFeedbackIdBackCamera;
      IncodeTextView tvFeedbackIdBackCamera = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvFeedbackIdBackCamera == null) {
        break missingId;
      }
      id = R.id.tvFeedbackIdFrontCamera;
      IncodeTextView tvFeedbackIdFrontCamera = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvFeedbackIdFrontCamera == null) {
        break missingId;
      }
      id = R.id.tvFeedbackTopLenses;
      IncodeTextView tvFeedbackTopLenses = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvFeedbackTopLenses == null) {
        break missingId;
      }
      id = R.id.tvFeedbackTopMask;
      IncodeTextView tvFeedbackTopMask = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvFeedbackTopMask == null) {
        break missingId;
      }
      // Resolved and passed to the constructor, so removing this text view from the layout still
      // breaks inflation, even though the field is not public.
      id = R.id.tvRecording;
      IncodeTextView tvRecording = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvRecording == null) {
        break missingId;
      }
      id = R.id.tvScreenRecordingPermissionSubtitle;
      IncodeTextView tvScreenRecordingPermissionSubtitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvScreenRecordingPermissionSubtitle == null) {
        break missingId;
      }
      id = R.id.tvScreenRecordingPermissionTitle;
      IncodeTextView tvScreenRecordingPermissionTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvScreenRecordingPermissionTitle == null) {
        break missingId;
      }
      id = R.id.tvSpeechInstructions;
      IncodeTextView tvSpeechInstructions = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvSpeechInstructions == null) {
        break missingId;
      }
      id = R.id.tv_tap_to_answer_result;
      IncodeTextView tv_tap_to_answer_result = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tv_tap_to_answer_result == null) {
        break missingId;
      }
      id = R.id.tvVoiceConsentFaceMatchErrorDescription;
      IncodeTextView tvVoiceConsentFaceMatchErrorDescription = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvVoiceConsentFaceMatchErrorDescription == null) {
        break missingId;
      }
      id = R.id.tvVoiceConsentFaceScanInstructions;
      IncodeTextView tvVoiceConsentFaceScanInstructions = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvVoiceConsentFaceScanInstructions == null) {
        break missingId;
      }
      // Last lookup in the sequence; once it passes, every local used in the constructor call
      // below is known to be non-null.
      id = R.id.waveformAnimation;
      WaveformAnimationView waveformAnimation = (WaveformAnimationView) ViewBindings.findChildViewById(root, id);
      if (waveformAnimation == null) {
        break missingId;
      }
      // Reached only when no lookup broke out of the block. rootLayout appears twice in the
      // argument list, first as rootView and later as rootLayout, so both fields hold the same
      // root object. The nested binding is passed in place of the raw included view.
      return new OnboardSdkFragmentVideoRecordingBinding(rootLayout, btnAllowAudioPermission,
          btnAudioPermissionQuitProcess, btnClose, btnContinue, btnSecondaryContinue,
          cameraOverlay, camera_preview, circleMainAnchor, containerFeedbackIdBackCamera,
          groupAudioPermission, groupScreenRecordingPermission, idFaceCapture,
          imgAudioPermissionTutorial, imgAudioPermissionWarning,
          imgScreenRecordingPermissionTutorial, ivBaseGrayCircleCameraOutline, ivBlurFrame,
          ivCameraSwitch, ivCameraSwitchOverlay, ivDashedCircleCameraOutline,
          ivFailCircleCameraOutline, ivFailContinueCircleCameraOutline, ivFeedbackIcon,
          ivGrayCircleCameraOutline, ivSuccessCameraOutline, iv_tap_to_answer_result, ivVSLogoTop,
          ivVoiceConsentFaceMatchError, layoutFeedbackTop, layoutFeedbackTopLenses,
          layoutFeedbackTopMask, layoutTapToAnswer, layoutTapToAnswerProcessing,
          layoutTapToAnswerResult, layoutVoiceConsentFaceMatchError,
          layoutVoiceConsentFaceRecognition, layoutWaveform, onboard_sdk_guideline2,
          passportOverlay, placeholderFace, placeholderId, placeholderPassport, progressBar,
          progressBarIdScanBackCamera, progressBarIdScanFrontCamera, rootLayout, selfieProgressBar,
          speechToTextInstructionsBinding, tapToAnswerContent, tvAudioPermissionTitle,
          tvCameraSwitchTitle, tvCustom, tvFeedbackBottom, tvFeedbackCenter,
          tvFeedbackIdBackCamera, tvFeedbackIdFrontCamera, tvFeedbackTopLenses, tvFeedbackTopMask,
          tvRecording, tvScreenRecordingPermissionSubtitle, tvScreenRecordingPermissionTitle,
          tvSpeechInstructions, tv_tap_to_answer_result, tvVoiceConsentFaceMatchErrorDescription,
          tvVoiceConsentFaceScanInstructions, waveformAnimation);
    }
    // Runs only after a break, with id still holding the failed lookup's id. getResourceName
    // returns the full form package:type/entry, for example <package>:id/btnClose when the close
    // button is absent.
    String resourceName = root.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException whose message ends with that resource
    // name. Callers of inflate see it as an unchecked exception, so no partially built binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
