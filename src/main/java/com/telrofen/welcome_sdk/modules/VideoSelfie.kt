/*
 * Holds the settings of the video selfie step, which reports itself as the VIDEO_ONBOARDING
 * module. Because the constructor is private, the Builder is the only way to make one: each setter
 * changes one field and returns the builder for chaining, and build copies every field once, in
 * the constructor's order.
 */
package com.telrofen.welcome_sdk.modules

/** The recorded video selfie: which checks it runs while it records. */
class VideoSelfie private constructor(
    val showTutorials: Boolean,
    val livenessEnabled: Boolean,
    val idScanEnabled: Boolean,
    val documentScanEnabled: Boolean,
    val voiceConsentEnabled: Boolean,
    val frontIdComparisonEnabled: Boolean,
    val frontIdOcrComparisonEnabled: Boolean,
    val backIdComparisonEnabled: Boolean,
    val backIdOcrComparisonEnabled: Boolean,
    val randomQuestionsEnabled: Boolean,
    val randomQuestionsCount: Int,
    val selfieMode: SelfieMode?,
) : BaseModule(Modules.VIDEO_ONBOARDING) {

    /** How the selfie taken in the video is used; unset, it is a plain selfie. */
    enum class SelfieMode { FACE_MATCH }

    class Builder {
        /**
         * Every check starts off and the tutorials hidden, so an unconfigured builder gives a
         * video selfie with none of them.
         */
        private var showTutorials = false
        private var livenessEnabled = false
        private var idScanEnabled = false
        private var documentScanEnabled = false
        private var voiceConsentEnabled = false
        private var frontIdComparisonEnabled = false
        private var frontIdOcrComparisonEnabled = false
        private var backIdComparisonEnabled = false
        private var backIdOcrComparisonEnabled = false
        private var randomQuestionsEnabled = false
        /**
         * Stored as given, with no range check, and kept even while randomQuestionsEnabled is
         * false.
         */
        private var randomQuestionsCount = 0
        /**
         * Null until setSelfieMode is called; that setter takes only a non-null mode, so once set
         * it can't be cleared on this builder.
         */
        private var selfieMode: SelfieMode? = null

        fun setShowTutorials(enabled: Boolean) = apply { showTutorials = enabled }

        fun setLivenessEnabled(enabled: Boolean) = apply { livenessEnabled = enabled }

        fun setIdScanEnabled(enabled: Boolean) = apply { idScanEnabled = enabled }

        fun setDocumentScanEnabled(enabled: Boolean) = apply { documentScanEnabled = enabled }

        fun setVoiceConsentEnabled(enabled: Boolean) = apply { voiceConsentEnabled = enabled }

        fun setFrontIdComparisonEnabled(enabled: Boolean) = apply { frontIdComparisonEnabled = enabled }

        fun setFrontIdOcrComparisonEnabled(enabled: Boolean) = apply { frontIdOcrComparisonEnabled = enabled }

        fun setBackIdComparisonEnabled(enabled: Boolean) = apply { backIdComparisonEnabled = enabled }

        fun setBackIdOcrComparisonEnabled(enabled: Boolean) = apply { backIdOcrComparisonEnabled = enabled }

        fun setRandomQuestionsEnabled(enabled: Boolean) = apply { randomQuestionsEnabled = enabled }

        fun setRandomQuestionsCount(count: Int) = apply { randomQuestionsCount = count }

        fun setSelfieMode(mode: SelfieMode) = apply { selfieMode = mode }

        /**
         * The arguments are positional and most of them are Booleans, so two swapped neighbours
         * would still compile; keep this order matched to the constructor's.
         */
        fun build(): VideoSelfie = VideoSelfie(
            showTutorials, livenessEnabled, idScanEnabled, documentScanEnabled, voiceConsentEnabled,
            frontIdComparisonEnabled, frontIdOcrComparisonEnabled, backIdComparisonEnabled,
            backIdOcrComparisonEnabled, randomQuestionsEnabled, randomQuestionsCount, selfieMode,
        )
    }
}
