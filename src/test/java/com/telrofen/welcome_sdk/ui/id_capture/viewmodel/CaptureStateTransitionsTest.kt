/*
 * Checks the reducers and state constructors that turn one CaptureUiState of the ID capture screen
 * into the next. Each test starts from the same Init state and applies a reducer, transition or
 * state class to it. It then reads back the frame colour, hint boxes, bottom button and flags the
 * screen draws from. Chains such as reject then retake, or photo then success, check that each
 * step sets its own fields and also clears those the previous step left behind.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.BorderColor
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.BottomButton
import com.telrofen.welcome_sdk.ui.id_capture.IdCapturePresentableError
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureUploadError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** How the ID capture screen's state moves on the analyzer's events, the capture and the user's clicks. */
class CaptureStateTransitionsTest {

    /**
     * A default CaptureUiState wrapped in Init; every test starts its chain from this one value.
     */
    private val scanningFront = CaptureUiState.Init(CaptureUiState())

    @Test
    fun analyzerRejectionsShowTheirHintOverARedFrameUntilTheScanIsRetaken() {
        // Each analyzer rejection reducer is paired with the title its suggestion box must show;
        // all four share the same fill-the-frame subtitle.
        val rejections = mapOf(
            EmitErrorBlurryId to R.string.onboard_sdk_id_capture_error_blur,
            EmitErrorGlareId to R.string.onboard_sdk_id_capture_error_glare,
            EmitErrorMisalignedId to R.string.onboard_sdk_id_capture_error_misaligned,
            EmitErrorTooDark to R.string.onboard_sdk_id_capture_error_too_dark,
        )
        for ((reducer, title) in rejections) {
            val rejected = reducer(scanningFront)
            assertEquals(BorderColor.ERROR, rejected.captureFrameBorderColor)
            assertEquals(title, rejected.suggestionBoxModel?.titleResId)
            assertEquals(R.string.onboard_sdk_id_capture_fill_the_frame_id, rejected.suggestionBoxModel?.subtitleResId)

            // Retaking clears the rejection: the frame goes back to neutral, the suggestion box
            // goes away and the info box returns to the fill-the-frame hint.
            val retaken = RetakeScanStateReducer(rejected)
            assertEquals(BorderColor.NEUTRAL, retaken.captureFrameBorderColor)
            assertNull(retaken.suggestionBoxModel)
            assertEquals(R.string.onboard_sdk_id_capture_fill_the_frame_id, retaken.infoModel?.titleResId)
        }
    }

    @Test
    fun theFrameAndHintFollowTheSideAndTheDocumentType() {
        // Moving to the back side switches the frame's document type and hint, and raises the flag
        // for the back-of-ID transition.
        val back = ScanIdBackStateReducer(scanningFront)
        assertEquals(DocumentType.BACK_ID, back.captureFrameSpec.documentType)
        assertEquals(R.string.onboard_sdk_id_capture_fill_the_frame_back_id, back.infoModel?.titleResId)
        assertTrue(back.transitionToBackIdShown)

        // The factory takes the new document type and returns a reducer; applied to the back
        // state, it switches to a passport and drops the back-side transition flag.
        val passport = IdCaptureViewModelChangeDocumentTypeIfNeeded1(DocumentType.PASSPORT)(back)
        assertEquals(DocumentType.PASSPORT, passport.captureFrameSpec.documentType)
        assertEquals(R.string.onboard_sdk_id_capture_fill_the_frame_passport, passport.infoModel?.titleResId)
        assertFalse(passport.transitionToBackIdShown)
        // The passport frame's ratio is smaller than the back-of-ID ratio, so the frame's
        // proportions follow the document type.
        assertTrue(passport.captureFrameSpec.ratio < back.captureFrameSpec.ratio)
    }

    @Test
    fun anAutoCaptureCountsDownThenFlashesTheFrame() {
        // The factory takes the counter value; with 2, the state shows 2 on the counter and no
        // flash yet.
        val counting = IdCaptureViewModelHandleAutoCaptureObtained2(2)(scanningFront)
        assertEquals(2, counting.shooterCounterValue)
        assertFalse(counting.showCaptureFrameFlash)

        // The next step clears the counter and turns on the flash, so the two never show together.
        val flash = IdCaptureViewModelHandleAutoCaptureObtained3(counting)
        assertNull(flash.shooterCounterValue)
        assertTrue(flash.showCaptureFrameFlash)
    }

    @Test
    fun manualCaptureAndHelpChangeTheBottomOfTheScreen() {
        // Starts from a vertical front-of-ID frame with a glare rejection on top, to see what
        // switching to manual capture resets.
        val vertical = CaptureUiState.withFrameSpec(scanningFront, CaptureUiState.CaptureFrameSpec.from(DocumentType.FRONT_ID, true))
        // Manual capture shows the Capture button, makes the frame horizontal and drops the
        // rejection's suggestion box.
        val manual = UpdateUiStateToManualCapture(EmitErrorGlareId(vertical))
        assertEquals(BottomButton.Capture, manual.bottomButton)
        assertFalse(manual.captureFrameSpec.vertical)
        assertNull(manual.suggestionBoxModel)
        // A manual-capture click from the plain scanning state gives the same Capture button.
        assertEquals(BottomButton.Capture, HandleManualCaptureClickTransform(scanningFront).bottomButton)

        // Help opens the dialog and hides the help button; the "Let's scan" click closes the
        // dialog and removes the bottom button.
        val help = HandleHelpClickTransform(manual)
        assertTrue(help.showHelpDialog)
        assertFalse(help.showHelpButton)
        val scanning = HandleHelpLetsScanClickTransform(help)
        assertFalse(scanning.showHelpDialog)
        assertNull(scanning.bottomButton)
    }

    @Test
    fun anUploadedSideShowsSuccessAndTheButtonForTheNextStep() {
        // Taking the photo over a loading screen marks the state as processing with no bottom
        // button; each success below starts from this state.
        val uploading = CaptureUiState.Transitions.TakingPhotoFlash(
            CaptureUiState.ScreenState.Loading(scanningFront, scanningFront.captureFrameSpec)
        )
        assertTrue(uploading.isProcessing)
        assertNull(uploading.bottomButton)
        // Each success transition is paired with the button for the next step: scan the back, scan
        // the front, or confirm the images.
        val next = mapOf(
            CaptureUiState.Transitions.SuccessfullyProcessedScanBack(uploading) to BottomButton.Back,
            CaptureUiState.Transitions.SuccessfullyProcessedScanFront(uploading) to BottomButton.Front,
            CaptureUiState.Transitions.SuccessfullyProcessedContinue(uploading) to BottomButton.ConfirmImages,
        )
        // Every success sets the frame to SUCCESS and clears processing, the flash and the info
        // box.
        for ((done, button) in next) {
            assertEquals(button, done.bottomButton)
            assertEquals(BorderColor.SUCCESS, done.captureFrameBorderColor)
            assertFalse(done.isProcessing)
            assertFalse(done.showCaptureFrameFlash)
            assertNull(done.infoModel)
        }
    }

    @Test
    fun anEmptyFrameAsksToFillItWithTheHintForTheSide() {
        val back = CaptureUiState.ShowTheBackOfYourId(scanningFront)
        val loading = CaptureUiState.ScreenState.Loading(back, back.captureFrameSpec)
        // A fill-the-frame error over a loading, too-dark back-side state shows the animation and
        // keeps the delay flag. It also stops processing, drops the suggestion box and leaves a
        // neutral frame with the back-side hint.
        val empty = CaptureUiState.CameraFacing.ErrorFillTheFrame(EmitErrorTooDark(loading), delayAnimation = true)
        assertTrue(empty.showFillTheFrameAnimation)
        assertTrue(empty.delayFillTheFrameAnimation)
        assertFalse(empty.isProcessing)
        assertNull(empty.suggestionBoxModel)
        assertEquals(BorderColor.NEUTRAL, empty.captureFrameBorderColor)
        assertEquals(R.string.onboard_sdk_id_capture_fill_the_frame_back_id, empty.infoModel?.titleResId)
    }

    // The no-connectivity case can't be built here: NoConnectivityException's constructor reads its hidden message.
    @Test
    fun uploadFailuresBecomeAnErrorWithTheRightTextAndButton() {
        // Each upload failure is paired with the subtitle it maps to; a retry-limit failure and a
        // plain exception both fall back to the unknown server error text.
        val cases = listOf(
            IdCaptureUploadError.Glare() to R.string.onboard_sdk_id_capture_error_glare,
            IdCaptureUploadError.WrongSide() to R.string.onboard_sdk_id_capture_error_side,
            IdCaptureUploadError.RetryCountLimit(RuntimeException()) to R.string.onboard_sdk_unknown_server_error,
            RuntimeException() to R.string.onboard_sdk_unknown_server_error,
        )
        for ((failure, subtitle) in cases) {
            val error = IdCapturePresentableError.from(failure)
            val shown = CaptureUiState.ErrorThereWasAProblem(scanningFront, error, scanningFront.captureFrameSpec)
            assertEquals(R.string.onboard_sdk_id_capture_error_title, shown.infoModel?.titleResId)
            assertEquals(subtitle, shown.infoModel?.subtitleResId)
            assertEquals(BorderColor.ERROR, shown.captureFrameBorderColor)
            assertEquals(BottomButton.Retry, shown.bottomButton)
            // The presentable error keeps the original failure as its cause.
            assertEquals(failure, error.cause)
        }
    }
}
