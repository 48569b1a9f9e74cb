/*
 * Holds a workflow module's settings in private read-only fields and exposes them through getters
 * whose names do not match the field each one returns. Most getters read one field directly and
 * also advance two counters in the companion object that every instance shares. Some getters take
 * the sum of one counter and a constant, and throw NullPointerException when that sum has a given
 * parity. Four getters pass this object, two integer constants and its identity hash code to
 * getCameraFacing, and cast the result to their own return type.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC

class WorkflowModuleConfiguration {
    private val getCameraFacing: Boolean
    private val isShowCloseButton: Int
    private val isShowExitConfirmation: IdRank?
    private val getThemeConfiguration: Boolean
    private val isShowDelayedOnboardingIntroScreen: Boolean
    private val accessgetIdGlareThresholdp: Int
    private val setSpoofThresholdonboard_recogKitFullRelease: Boolean
    private val setRecognitionThresholdonboard_recogKitFullRelease: Boolean
    private val setIdGlareThresholdonboard_recogKitFullRelease: Boolean
    private val setShowCloseButtononboard_recogKitFullRelease: Boolean
    private val getIdBlurThresholdonboard_recogKitFullRelease: Int
    private val setIdBlurThresholdonboard_recogKitFullRelease: Boolean
    private val getThemeConfigurationonboard_recogKitFullRelease: Boolean
    private val setShowExitConfirmationonboard_recogKitFullRelease: Boolean
    private val setThemeConfigurationonboard_recogKitFullRelease: Boolean
    private val setLocalizationLanguageonboard_recogKitFullRelease: Boolean
    private val setShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease: EKYC.DataInputSource?
    private val setRecognitionThreshold: Boolean
    private val setThemeConfigonboard_recogKitFullRelease: EKYC.DataInputSource?
    private val setIdGlareThreshold: Boolean
    private val setIdBlurThreshold: EKYC.DataInputSource?
    private val setSpoofThreshold: Boolean
    private val setMaskThreshold: EKYC.DataInputSource?
    private val setShowCloseButton: Boolean
    private val setShowExitConfirmation: EKYC.DataInputSource?
    private val setThemeConfiguration: Boolean
    private val DelayedOnboardingHandler: Boolean
    private val DelayedOnboardingHandlerCompanion: Boolean
    private val build: Boolean
    private val from: Boolean
    private val CommonConfigBuilderCompanion: List<DynamicForms.Screen>?

    fun isShowCloseButton(): Boolean {
        // Takes the sum from companionInstanceIndex and stores it in completeFaceMatchIndex. For
        // example, 0 gives 77, and both branches then read the getThemeConfiguration field.
        val sum = companionInstanceIndex + 77
        completeFaceMatchIndex = sum % 128
        val getThemeConfiguration: Boolean
        if (sum % 2 != 0) {
            getThemeConfiguration = this.getThemeConfiguration
            val trap = 28 / 0
        } else {
            getThemeConfiguration = this.getThemeConfiguration
        }
        return getThemeConfiguration
    }

    /**
     * Returns the accessgetIdGlareThresholdp field. The second write wins, so
     * completeFaceMatchIndex ends as (companionInstanceIndex + 93) % 128; a start of 40 leaves 5.
     */
    fun isShowDelayedOnboardingIntroScreen(): Int {
        val base = companionInstanceIndex
        val first = base + 125
        completeFaceMatchIndex = first % 128
        val firstParity = first % 2
        val accessgetIdGlareThresholdp = this.accessgetIdGlareThresholdp
        val second = base + 93
        completeFaceMatchIndex = second % 128
        val secondParity = second % 2
        return accessgetIdGlareThresholdp
    }

    fun isShowExitConfirmation(): IdRank? {
        // If base + 1 is odd, meaning companionInstanceIndex is even, the call throws before it
        // reads the field. Starting from 3 it returns the field and leaves completeFaceMatchIndex
        // at 34.
        var base = companionInstanceIndex
        val first = base + 1
        completeFaceMatchIndex = first % 128
        if (first % 2 != 0) {
            throw NullPointerException()
        }
        val isShowExitConfirmation = this.isShowExitConfirmation
        base += 31
        completeFaceMatchIndex = base % 128
        val parity = base % 2
        return isShowExitConfirmation
    }

    fun setIdBlurThreshold(): Boolean {
        // Returns the build field only when completeFaceMatchIndex + 47 is odd. From 0 the sum is
        // 47, so companionInstanceIndex becomes 47 and the call returns.
        val sum = completeFaceMatchIndex + 47
        companionInstanceIndex = sum % 128
        if (sum % 2 == 0) {
            throw NullPointerException()
        }
        return build
    }

    // Resolved through the class's dispatcher
    fun setIdBlurThresholdonboard_recogKitFullRelease(): Boolean {
        return getCameraFacing(arrayOf<Any?>(this), 269617883, -269617876, System.identityHashCode(this)) as Boolean
    }

    fun setIdGlareThreshold(): Boolean {
        // Returns the from field. companionInstanceIndex ends as (completeFaceMatchIndex + 15) %
        // 128, and the call throws when completeFaceMatchIndex is odd, because that makes the
        // second sum even.
        val base = completeFaceMatchIndex
        val first = base + 125
        companionInstanceIndex = first % 128
        val firstParity = first % 2
        val from = this.from
        val second = base + 15
        companionInstanceIndex = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return from
    }

    fun setIdGlareThresholdonboard_recogKitFullRelease(): Int {
        // Returns getIdBlurThresholdonboard_recogKitFullRelease and writes both counters. From
        // completeFaceMatchIndex 20 the sum is 127, which is odd, so the call goes on; 127 + 115 =
        // 242 leaves completeFaceMatchIndex at 114.
        val sum = completeFaceMatchIndex + 107
        var next = sum % 128
        companionInstanceIndex = next
        if (sum % 2 == 0) {
            throw NullPointerException()
        }
        val getIdBlurThresholdonboard_recogKitFullRelease = this.getIdBlurThresholdonboard_recogKitFullRelease
        next += 115
        completeFaceMatchIndex = next % 128
        val parity = next % 2
        return getIdBlurThresholdonboard_recogKitFullRelease
    }

    // Resolved through the class's dispatcher
    fun setLocalizationLanguageonboard_recogKitFullRelease(): EKYC.DataInputSource? {
        return getCameraFacing(arrayOf<Any?>(this), -210634406, 210634415,
                System.identityHashCode(this)) as EKYC.DataInputSource?
    }

    fun setMaskThreshold(): Boolean {
        // Returns DelayedOnboardingHandlerCompanion, and whether it throws depends on the second
        // sum. From 0: 51, then 150 % 128 = 22, which is even, so it throws. From 1: 52, then 23,
        // which is odd, so it returns.
        val sum = companionInstanceIndex + 51
        val next = sum % 128
        completeFaceMatchIndex = next
        val parity = sum % 2
        val value = DelayedOnboardingHandlerCompanion
        val second = next + 99
        companionInstanceIndex = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    // Resolved through the class's dispatcher
    fun setRecognitionThreshold(): Boolean {
        return getCameraFacing(arrayOf<Any?>(this), 614015024, -614015024, System.identityHashCode(this)) as Boolean
    }

    fun setRecognitionThresholdonboard_recogKitFullRelease(): Boolean {
        // Returns the getThemeConfigurationonboard_recogKitFullRelease field. The last write
        // leaves companionInstanceIndex at (completeFaceMatchIndex + 111) % 128.
        val base = completeFaceMatchIndex
        val first = base + 125
        companionInstanceIndex = first % 128
        val firstParity = first % 2
        val getThemeConfigurationonboard_recogKitFullRelease = this.getThemeConfigurationonboard_recogKitFullRelease
        val second = base + 111
        companionInstanceIndex = second % 128
        if (second % 2 == 0) {
            val trap = 75 / 0
        }
        return getThemeConfigurationonboard_recogKitFullRelease
    }

    fun setShowCloseButton(): Boolean {
        // Returns DelayedOnboardingHandler when the second sum is even. From 0: 61, then 78, so it
        // returns and completeFaceMatchIndex becomes 78.
        val sum = completeFaceMatchIndex + 61
        val next = sum % 128
        companionInstanceIndex = next
        val parity = sum % 2
        val value = DelayedOnboardingHandler
        val second = next + 17
        completeFaceMatchIndex = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    fun setShowCloseButtononboard_recogKitFullRelease(): EKYC.DataInputSource? {
        // Returns the setShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease field; both
        // branches read the same field. completeFaceMatchIndex ends as (companionInstanceIndex +
        // 77) % 128.
        var base = companionInstanceIndex
        val first = base + 79
        completeFaceMatchIndex = first % 128
        val setShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease: EKYC.DataInputSource?
        if (first % 2 != 0) {
            setShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease = this.setShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease
            val trap = 43 / 0
        } else {
            setShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease = this.setShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease
        }
        base += 77
        completeFaceMatchIndex = base % 128
        val parity = base % 2
        return setShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease
    }

    fun setShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease(): EKYC.DataInputSource? {
        // Returns the setShowExitConfirmation field and leaves companionInstanceIndex at
        // (completeFaceMatchIndex + 29) % 128. The call throws when completeFaceMatchIndex is odd.
        val base = completeFaceMatchIndex
        val first = base + 1
        companionInstanceIndex = first % 128
        val firstParity = first % 2
        val setShowExitConfirmation = this.setShowExitConfirmation
        val second = base + 29
        companionInstanceIndex = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return setShowExitConfirmation
    }

    fun setShowExitConfirmationonboard_recogKitFullRelease(): Boolean {
        // Both checks fail for the same inputs, because base + 117 and base + 69 are odd exactly
        // when base is even. The setSpoofThreshold field is therefore returned only for an odd
        // companionInstanceIndex; for example, 1 leaves completeFaceMatchIndex at 70.
        var base = companionInstanceIndex
        val first = base + 117
        completeFaceMatchIndex = first % 128
        if (first % 2 != 0) {
            throw NullPointerException()
        }
        val setSpoofThreshold = this.setSpoofThreshold
        base += 69
        completeFaceMatchIndex = base % 128
        if (base % 2 != 0) {
            throw NullPointerException()
        }
        return setSpoofThreshold
    }

    fun setSpoofThreshold(): List<DynamicForms.Screen>? {
        // Returns the CommonConfigBuilderCompanion screen list, which may be null, when
        // completeFaceMatchIndex + 43 is odd. From 0 it returns and companionInstanceIndex becomes
        // 43.
        val sum = completeFaceMatchIndex + 43
        companionInstanceIndex = sum % 128
        if (sum % 2 == 0) {
            throw NullPointerException()
        }
        return CommonConfigBuilderCompanion
    }

    // Resolved through the class's dispatcher
    fun setSpoofThresholdonboard_recogKitFullRelease(): Boolean {
        return getCameraFacing(arrayOf<Any?>(this), -1208319419, 1208319429, System.identityHashCode(this)) as Boolean
    }

    fun setThemeConfigonboard_recogKitFullRelease(): Boolean {
        // Returns the setThemeConfiguration field and feeds the first sum into the second. From 0:
        // completeFaceMatchIndex becomes 71, then 168 % 128 = 40 goes into companionInstanceIndex.
        val sum = companionInstanceIndex + 71
        val next = sum % 128
        completeFaceMatchIndex = next
        val parity = sum % 2
        val setThemeConfiguration = this.setThemeConfiguration
        val second = next + 97
        companionInstanceIndex = second % 128
        val secondParity = second % 2
        return setThemeConfiguration
    }

    fun setThemeConfigurationonboard_recogKitFullRelease(): Boolean {
        // Returns the setRecognitionThreshold field. The second write replaces the first, so
        // completeFaceMatchIndex ends as (companionInstanceIndex + 15) % 128.
        val base = companionInstanceIndex
        val first = base + 77
        completeFaceMatchIndex = first % 128
        val firstParity = first % 2
        val setRecognitionThreshold = this.setRecognitionThreshold
        val second = base + 15
        completeFaceMatchIndex = second % 128
        val secondParity = second % 2
        return setRecognitionThreshold
    }

    companion object {
        // Branch counters updated by every accessor
        private var completeFaceMatchIndex: Int = 0
        /**
         * Every write is a non-negative sum taken modulo 128, so both counters stay within 0..127.
         * Because they live in the companion object, calls on any instance change the paths later
         * calls take.
         */
        private var companionInstanceIndex: Int = 0
    }
}
