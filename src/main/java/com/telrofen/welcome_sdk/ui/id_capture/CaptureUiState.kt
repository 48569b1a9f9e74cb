/*
 * Holds everything the ID capture screen draws, from the frame and border colour to buttons,
 * dialogs and progress, in one immutable value. The nested objects and the companion hold builders
 * that each take the previous state and return a copy. Most go through scanning, which resets the
 * frame to an empty, neutral scan of one side, or through frameRejected, which only adds a red
 * border and a hint; the rest change a few fields. Fields a builder does not set carry over from
 * the previous state.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import androidx.compose.ui.graphics.ImageBitmap
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** What the ID capture screen shows; each step of the capture makes the next one from the last. */
data class CaptureUiState(
    val showCameraPreview: Boolean = true,
    val captureFrameSpec: CaptureFrameSpec = CaptureFrameSpec.from(DocumentType.FRONT_ID, false),
    val captureFrameBorderColor: BorderColor = BorderColor.NEUTRAL,
    val captureFrameImage: ImageBitmap? = null,
    val previewFrameImage: ImageBitmap? = null,
    val showImageAsBlurred: Boolean = false,
    val showCaptureFrame: Boolean = true,
    val showLaserAnimation: Boolean = false,
    val showFillTheFrameAnimation: Boolean = false,
    val delayFillTheFrameAnimation: Boolean = false,
    val showCaptureFrameFlash: Boolean = false,
    val shooterCounterValue: Int? = null,
    val transitionToBackIdShown: Boolean = false,
    val infoModel: InfoModel? = null,
    val suggestionBoxModel: SuggestionBoxModel? = null,
    val bottomButton: BottomButton? = null,
    val bottomButtonEnabled: Boolean = true,
    val showHelpButton: Boolean = true,
    val showHelpDialog: Boolean = false,
    val isProcessing: Boolean = false,
    val isAgeAssuranceUXEnabled: Boolean = false,
    val isAutoCaptureMode: Boolean = false,
    val showLoader: Boolean = false,
    val analyzingDocumentModel: AnalyzingDocumentModel? = null,
    val spoofThreshold: Float? = null,
    val glareThreshold: Float? = null,
) {

    /**
     * The one button under the frame; null in bottomButton hides it. The processed steps pick
     * Back, Front or ConfirmImages, manual capture picks Capture, and ErrorThereWasAProblem takes
     * the presentable error's action button.
     */
    enum class BottomButton { Capture, Back, Front, ConfirmImages, Retake, Retry, Ok, ManualCapture }

    /**
     * The frame's border: NEUTRAL while scanning or analysing, SUCCESS after a side is processed,
     * and ERROR on a rejected frame or a failure.
     */
    enum class BorderColor { NEUTRAL, SUCCESS, ERROR }

    /** The frame the document is held in: its side, orientation, aspect ratio and scale. */
    data class CaptureFrameSpec(
        val documentType: DocumentType,
        val vertical: Boolean,
        val ratio: Float,
        val multiplier: Float = 1f,
        val condensedLayout: Boolean = false,
    ) {
        companion object {
            // ID-1 cards are 85.60 x 53.98 mm, passport pages (ID-3) 125 x 88 mm.
            private const val ID_CARD_RATIO = 1.586f
            /**
             * Both ratios are the long side over the short side: 85.60 / 53.98 ≈ 1.586 and 125 /
             * 88 ≈ 1.42.
             */
            private const val PASSPORT_RATIO = 1.42f

            /**
             * FRONT_ID and BACK_ID get the card ratio and every other side gets the passport
             * ratio. multiplier and condensedLayout restart at their defaults, so a spec built
             * here drops any scale the previous spec had.
             */
            fun from(documentType: DocumentType, vertical: Boolean): CaptureFrameSpec =
                CaptureFrameSpec(
                    documentType,
                    vertical,
                    if (documentType == DocumentType.FRONT_ID || documentType == DocumentType.BACK_ID) ID_CARD_RATIO else PASSPORT_RATIO,
                )
        }
    }

    object ScreenState {
        /**
         * Keeps the frame image and border as they are, but hides the button and the info model
         * while work is running.
         */
        fun Loading(prev: CaptureUiState, spec: CaptureFrameSpec): CaptureUiState =
            prev.copy(captureFrameSpec = spec, isProcessing = true, bottomButton = null, infoModel = null)
    }

    /**
     * ErrorFillTheFrame starts from scanning, which turns the fill-the-frame animation off, so the
     * copy after it is what turns the animation on.
     */
    object CameraFacing {
        /** No document in the frame: shows the fill-the-frame hint, its animation delayed on the first time. */
        fun ErrorFillTheFrame(prev: CaptureUiState, delayAnimation: Boolean): CaptureUiState =
            scanning(prev, prev.captureFrameSpec).copy(
                showFillTheFrameAnimation = true,
                delayFillTheFrameAnimation = delayAnimation,
            )
    }

    object Transitions {
        /**
         * Keeps the frame's orientation while the ratio follows the new side. Going from FRONT_ID
         * to PASSPORT changes it from 1.586 to 1.42, and the scan restarts with that side's hint.
         */
        fun ChangeDocumentType(prev: CaptureUiState, documentType: DocumentType): CaptureUiState =
            scanning(prev, CaptureFrameSpec.from(documentType, prev.captureFrameSpec.vertical))

        /**
         * TakingPhoto and TakingPhotoFlash alternate: the first shows the shot's number with no
         * flash, and the second clears the number and flashes the frame.
         */
        fun TakingPhoto(prev: CaptureUiState, photoIndex: Int): CaptureUiState =
            prev.copy(shooterCounterValue = photoIndex, showCaptureFrameFlash = false, suggestionBoxModel = null)

        fun TakingPhotoFlash(prev: CaptureUiState): CaptureUiState =
            prev.copy(shooterCounterValue = null, showCaptureFrameFlash = true, suggestionBoxModel = null)

        /** The front is in; next the user turns the ID over. */
        fun SuccessfullyProcessedScanBack(prev: CaptureUiState): CaptureUiState =
            processed(prev, BottomButton.Back)

        fun SuccessfullyProcessedScanFront(prev: CaptureUiState): CaptureUiState =
            processed(prev, BottomButton.Front)

        fun SuccessfullyProcessedContinue(prev: CaptureUiState): CaptureUiState =
            processed(prev, BottomButton.ConfirmImages)

        /**
         * The shared end of a processed side: a green border, no counter, flash, suggestion or
         * info, and the given button, enabled. The frame image and spec are kept.
         */
        private fun processed(prev: CaptureUiState, next: BottomButton): CaptureUiState =
            prev.copy(
                isProcessing = false,
                captureFrameBorderColor = BorderColor.SUCCESS,
                showCaptureFrameFlash = false,
                shooterCounterValue = null,
                suggestionBoxModel = null,
                infoModel = null,
                bottomButton = next,
                bottomButtonEnabled = true,
            )
    }

    companion object {

        /** Back to scanning the current side: the hint for the side, no button, no error. */
        fun Init(prev: CaptureUiState): CaptureUiState = scanning(prev, prev.captureFrameSpec)

        /**
         * The copy must follow scanning, which sets transitionToBackIdShown to false. The frame
         * keeps its orientation and takes the card ratio.
         */
        fun ShowTheBackOfYourId(prev: CaptureUiState): CaptureUiState =
            scanning(prev, CaptureFrameSpec.from(DocumentType.BACK_ID, prev.captureFrameSpec.vertical))
                .copy(transitionToBackIdShown = true)

        fun HelpScreen(prev: CaptureUiState): CaptureUiState =
            prev.copy(showHelpDialog = true, showHelpButton = false)

        /**
         * HelpScreen leaves the button as it is, so the caller passes the one to restore; null
         * leaves no button.
         */
        fun CloseHelpScreen(prev: CaptureUiState, backTo: BottomButton?): CaptureUiState =
            prev.copy(showHelpDialog = false, showHelpButton = true, bottomButton = backTo)

        /**
         * The same reset as a scan, with the Capture button on and the fill-the-frame animation as
         * asked. The spec is the caller's, not the current one.
         */
        fun TakePhotoManually(prev: CaptureUiState, spec: CaptureFrameSpec, showFillTheFrame: Boolean): CaptureUiState =
            scanning(prev, spec).copy(
                bottomButton = BottomButton.Capture,
                bottomButtonEnabled = true,
                showFillTheFrameAnimation = showFillTheFrame,
            )

        /**
         * The four frame errors differ only in the hint's title. Each keeps the button, info model
         * and frame image, turns the border red, stops the fill-the-frame animation and puts the
         * side's hint title under the error.
         */
        fun ErrorBlurryId(prev: CaptureUiState): CaptureUiState =
            frameRejected(prev, R.string.onboard_sdk_id_capture_error_blur)

        fun ErrorGlareId(prev: CaptureUiState): CaptureUiState =
            frameRejected(prev, R.string.onboard_sdk_id_capture_error_glare)

        fun ErrorMisalignedId(prev: CaptureUiState): CaptureUiState =
            frameRejected(prev, R.string.onboard_sdk_id_capture_error_misaligned)

        fun ErrorTooDark(prev: CaptureUiState): CaptureUiState =
            frameRejected(prev, R.string.onboard_sdk_id_capture_error_too_dark)

        /**
         * Unlike the frame errors, this one ends processing and replaces the info model with an
         * error panel built from the presentable error, whose action button becomes the bottom
         * button.
         */
        fun ErrorThereWasAProblem(
            prev: CaptureUiState,
            presentableError: IdCapturePresentableError,
            captureFrameSpec: CaptureFrameSpec,
        ): CaptureUiState =
            prev.copy(
                captureFrameSpec = captureFrameSpec,
                captureFrameBorderColor = BorderColor.ERROR,
                isProcessing = false,
                showCaptureFrameFlash = false,
                shooterCounterValue = null,
                suggestionBoxModel = null,
                infoModel = InfoModel(
                    InfoModel.InfoModelType.ERROR,
                    presentableError.getTitle(),
                    presentableError.getSubtitle(),
                    R.drawable.onboard_sdk_ic_failure,
                    null,
                ),
                bottomButton = presentableError.getActionButton(),
                bottomButtonEnabled = true,
            )

        /** The side shown is not the side asked for: the same hint over a red frame, front or back. */
        fun ErrorWrongIdSideFront(prev: CaptureUiState): CaptureUiState =
            frameRejected(prev, R.string.onboard_sdk_id_capture_error_side)

        fun ErrorWrongIdSideBack(prev: CaptureUiState): CaptureUiState =
            frameRejected(prev, R.string.onboard_sdk_id_capture_error_side)

        /** The capture is being analysed and uploaded: the captured image in the frame, with a progress bar. */
        fun copyForAnalyzing(
            capturedImage: ImageBitmap,
            isAgeAssuranceUXEnabled: Boolean,
            previousState: CaptureUiState,
        ): CaptureUiState =
            previousState.copy(
                captureFrameImage = capturedImage,
                captureFrameBorderColor = BorderColor.NEUTRAL,
                showCaptureFrameFlash = false,
                shooterCounterValue = null,
                infoModel = null,
                suggestionBoxModel = null,
                bottomButton = null,
                isProcessing = true,
                analyzingDocumentModel = AnalyzingDocumentModel(progress = 0f),
                isAgeAssuranceUXEnabled = isAgeAssuranceUXEnabled,
            )

        /** The analysing state as its reducer names it: [copyForAnalyzing] over this state, processing while [isAnalyzing]. */
        fun CaptureUiState.AnalyzingDocument(
            documentInfo: ImageBitmap,
            isAnalyzing: Boolean,
            isAgeAssuranceUXEnabled: Boolean,
        ): CaptureUiState =
            copyForAnalyzing(documentInfo, isAgeAssuranceUXEnabled, this).copy(isProcessing = isAnalyzing)

        /**
         * Changes only the spec; the hint and everything else keep what they showed for the
         * previous spec.
         */
        fun withFrameSpec(state: CaptureUiState, spec: CaptureFrameSpec): CaptureUiState =
            state.copy(captureFrameSpec = spec)

        /**
         * The common reset to scanning one side: no images, no counter, flash, dialog or button, a
         * neutral border, and the side's hint as the info model. It leaves alone the mode flags,
         * thresholds, loader, help button, analysing model and bottomButtonEnabled, which carry
         * over from prev.
         */
        private fun scanning(prev: CaptureUiState, spec: CaptureFrameSpec): CaptureUiState =
            prev.copy(
                captureFrameSpec = spec,
                captureFrameBorderColor = BorderColor.NEUTRAL,
                captureFrameImage = null,
                previewFrameImage = null,
                showImageAsBlurred = false,
                showCaptureFrame = true,
                showFillTheFrameAnimation = false,
                showCaptureFrameFlash = false,
                shooterCounterValue = null,
                transitionToBackIdShown = false,
                infoModel = CaptureUiStateKt.generateInfoModel(spec.documentType),
                suggestionBoxModel = null,
                bottomButton = null,
                showHelpDialog = false,
                isProcessing = false,
            )

        /** The analyzer rejected the frame: a hint on what to fix, over a red frame. */
        private fun frameRejected(prev: CaptureUiState, titleResId: Int): CaptureUiState =
            prev.copy(
                captureFrameBorderColor = BorderColor.ERROR,
                showFillTheFrameAnimation = false,
                suggestionBoxModel = SuggestionBoxModel(
                    titleResId,
                    CaptureUiStateKt.generateInfoModel(prev.captureFrameSpec.documentType).titleResId,
                    R.drawable.onboard_sdk_snackbar_icon_warn,
                ),
            )
    }
}
