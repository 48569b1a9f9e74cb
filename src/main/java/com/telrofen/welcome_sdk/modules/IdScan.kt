package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory

/** The ID capture module: which document, which sides, and which of its screens to show. */
@Keep
class IdScan private constructor(
    val idType: IdType?,
    val scanStep: ScanStep,
    val showIdTutorials: Boolean,
    val waitForTutorials: Boolean,
    val showRetakeScreen: Boolean,
    /** Which of the user's documents the capture stands for (the ID capture's uploads send it). */
    val idCategory: IdCategory = IdCategory.FIRST,
    /** The workflow's capture settings: frame streaming, the type chooser and attempts. */
    val isStreamFramesEnabled: Boolean = false,
    val showIdTypeChooser: Boolean = true,
    val captureAttempts: Int? = null,
    /** Seconds the auto capture waits for an ID in view, then for a capture once one is seen. */
    val autoCaptureNoIdTimeout: Int = 15,
    val autoCaptureTimeout: Int = 15,
    /** Whether the capture checks that the side shown is the side asked for (no file sets them: off). */
    val isEnabledBackShownAsFrontCheck: Boolean = false,
    val isEnabledFrontShownAsBackCheck: Boolean = false,
    /** Whether the capture's stream and recording take the microphone too (no file sets it: off). */
    val isStreamAudioEnabled: Boolean = false,
    /** Whether the capture's sides are screen-recorded (no file sets it: off). */
    val isRecordingSupported: Boolean = false,
) : BaseModule(Modules.ID) {

    @Keep
    enum class IdType {
        ID,
        PASSPORT,
    }

    /** The sides of an ID that a scan takes. */
    @Keep
    enum class ScanStep {
        FRONT,
        BACK,
        BOTH,
    }

    /** How the ID capture tells the user it is about to take the picture on its own. */
    sealed class AutocaptureUXMode {
        /** It asks the user to hold the ID still. */
        class HoldStill : AutocaptureUXMode()

        /** It counts down before the picture is taken. */
        class Countdown : AutocaptureUXMode()
    }

    @Keep
    class Builder {
        private var idType: IdType? = null
        private var scanStep = ScanStep.BOTH
        private var showIdTutorials = true
        private var waitForTutorials = true
        private var showRetakeScreen = true
        private var idCategory = IdCategory.FIRST
        private var autoCaptureNoIdTimeout = 15
        private var autoCaptureTimeout = 15

        fun setIdType(idType: IdType?) = apply { this.idType = idType }

        fun setScanStep(scanStep: ScanStep) = apply { this.scanStep = scanStep }

        fun setShowIdTutorials(showIdTutorials: Boolean) = apply { this.showIdTutorials = showIdTutorials }

        fun setWaitForTutorials(waitForTutorials: Boolean) = apply { this.waitForTutorials = waitForTutorials }

        fun setShowRetakeScreen(showRetakeScreen: Boolean) = apply { this.showRetakeScreen = showRetakeScreen }

        fun setIdCategory(idCategory: IdCategory) = apply { this.idCategory = idCategory }

        private var streamFramesEnabled = false
        private var showIdTypeChooser = true
        private var captureAttempts: Int? = null

        fun setStreamFramesEnabled(enabled: Boolean) = apply { streamFramesEnabled = enabled }

        fun setShowIdTypeChooser(show: Boolean) = apply { showIdTypeChooser = show }

        fun setCaptureAttempts(attempts: Int) = apply { captureAttempts = attempts }

        fun setAutoCaptureNoIdTimeout(seconds: Int) = apply { this.autoCaptureNoIdTimeout = seconds }

        fun setAutoCaptureTimeout(seconds: Int) = apply { this.autoCaptureTimeout = seconds }

        fun build() = IdScan(
            idType, scanStep, showIdTutorials, waitForTutorials, showRetakeScreen, idCategory,
            streamFramesEnabled, showIdTypeChooser, captureAttempts, autoCaptureNoIdTimeout, autoCaptureTimeout,
        )
    }
}

/** A passport has one side to capture; an ID (or a type not known) has a back too. */
val IdScan.IdType?.isSingleSided: Boolean
    get() = this == IdScan.IdType.PASSPORT
