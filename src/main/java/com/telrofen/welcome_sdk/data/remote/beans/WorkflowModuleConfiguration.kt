/*
 * Defines an immutable set of settings for one workflow module and parses it from a JSONObject
 * through fromJson. For each setting, fromJson first builds the JSON key at run time with one of
 * two decoders, which write into a one-element array; it interns that key and reads the value with
 * optBoolean, optInt, optString or optJSONArray. String values become enums through fromValue or
 * IdRank.valueOf, and a form array is parsed by DynamicFormsResponseParser. Both decoders share
 * mutable companion counters and tables, and they call helper methods that ReflectionCache loads
 * by reflection and caches under fixed int ids. The constructor receives the parsed values by
 * position, in declaration order.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeIndex
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Equality, hashCode, copy and componentN come from the primary constructor, so they cover every
 * parameter, including the defaulted ones at the end.
 */
data class WorkflowModuleConfiguration(
    val enabled: Boolean,
    val name: String,
    val label: String,
    val identificationHelpText: String,
    val consentType: MachineLearningConsent.ConsentType,
    val permanentConsentVisible: Boolean,
    val thresholdEnabled: Boolean,
    val temporaryConsentVisible: Boolean,
    val noticeEnabled: Boolean,
    val cameraSelectionButtonEnabled: Boolean,
    val frontCameraFaceCount: Int,
    val backCameraFaceCount: Int,
    val idCaptureTimeout: Int,
    val allowedIdRanks: IdRank?,
    val hologramEnabled: Boolean,
    val frontSideEnabled: Boolean,
    val backSideEnabled: Boolean,
    val ocrEnabled: Boolean,
    val manualOcrEnabled: Boolean,
    val documentClassificationEnabled: Boolean,
    val facingGuideEnabled: Boolean,
    val livenessTimeoutSeconds: Int,
    val secondIdCaptureTimeout: Int,
    val cameraMicroModuleEnabled: Boolean,
    val screenBrightnessMicroModuleEnabled: Boolean,
    val photoTipsMicroModuleEnabled: Boolean,
    val alternateDeviceMicroModuleEnabled: Boolean,
    val cameraFacing: FaceMatch.MatchType?,
    val multimodalEnabled: Boolean,
    val hologramMicroModuleEnabled: Boolean,
    val countDownMicroModuleEnabled: Boolean,
    val reviewEnabled: Boolean,
    val manualEnabled: Boolean,
    val fallbackFilterEnabled: Boolean,
    val cameraPermissionMicroscopeEnabled: Boolean,
    val livenessRetries: Int,
    val manualCaptureDisabled: Boolean,
    val noticeAcceptDeniedVisible: Boolean,
    val photoMicroscopeEnabled: Boolean,
    val retryButtonEnabled: Boolean,
    val frontVisible: Boolean,
    val frontEnabled: Boolean,
    val backVisible: Boolean,
    val backEnabled: Boolean,
    val dataInputSource: EKYC.DataInputSource?,
    val hologramReviewMicroscopeEnabled: Boolean,
    val microModuleDataInputSource: EKYC.DataInputSource?,
    val automaticCancellationEnabled: Boolean,
    val automaticCancellationSource: EKYC.DataInputSource?,
    val faceFieldVisible: Boolean,
    val faceFieldSource: EKYC.DataInputSource?,
    val faceFieldEnabled: Boolean,
    val faceHelpText: EKYC.DataInputSource?,
    val initialEnvironmentMicroscopeEnabled: Boolean,
    val documentFieldSource: EKYC.DataInputSource?,
    val documentFieldVisible: Boolean,
    val ocrBypassField: EKYC.DataInputSource?,
    val documentFieldEnabled: Boolean,
    val isDynamicFormsEnabled: Boolean,
    val forceCaptureEnabled: Boolean,
    val allowCustodyOfChain: Boolean,
    val faceMatchEnabled: Boolean,
    val multipleFramesEnabled: Boolean,
    val dynamicForms: List<DynamicForms.Screen>,
    // The settings the workflow mapper hands to each module's builder; fromJson reads none of them.
    val combinedConsentsId: String? = null,
    val otpVerificationEnabled: Boolean = false,
    val verifyName: Boolean = false,
    val nameSource: EKYC.DataInputSource? = null,
    val verifyEmail: Boolean = false,
    val verifyAddress: Boolean = false,
    val addressDataSource: EKYC.DataInputSource? = null,
    val verifyPhone: Boolean = false,
    val verifyTaxId: Boolean = false,
    val verifyDateOfBirth: Boolean = false,
    val dateOfBirthSource: EKYC.DataInputSource? = null,
    val verifyNationality: Boolean = false,
    val editableOcr: Boolean = false,
    val downloadDocument: Boolean = false,
    val uploadDocument: Boolean = false,
    val skipAnimation: Boolean = false,
    val processNFCData: Boolean = false,
    val showNFCSymbolConfirmationScreen: Boolean = false,
    val showInitialDataConfirmationScreen: Boolean = false,
    val showTutorials: Boolean = false,
    val lensesCheckEnabled: Boolean = false,
    val maskCheckEnabled: Boolean = false,
    val streamFramesEnabled: Boolean = false,
    val autoCaptureTimeout: Int = 0,
    val captureAttempts: Int = 0,
    val assistedOnboarding: Boolean = false,
    val matchType: FaceMatch.MatchType = FaceMatch.MatchType.ID_SELFIE,
    val faceMatchAnimationEnabled: Boolean = false,
    val livenessEnabled: Boolean = false,
    val idScanEnabled: Boolean = false,
    val documentScanEnabled: Boolean = false,
    val voiceConsentEnabled: Boolean = false,
    val frontIdComparisonEnabled: Boolean = false,
    val frontIdOcrComparisonEnabled: Boolean = false,
    val backIdComparisonEnabled: Boolean = false,
    val backIdOcrComparisonEnabled: Boolean = false,
    val randomQuestionsCount: Int = 0,
    val faceMatchSelfie: Boolean = false,
    val idStreamFramesEnabled: Boolean = false,
    val showIdTutorials: Boolean = false,
    val showIdTypeChooser: Boolean = false,
    val idEnabled: Boolean = false,
    val passportEnabled: Boolean = false,
    val autoCaptureNoIdTimeout: Int = 0,
    val idCaptureAttempts: Int = 0,
    val showAddress: Boolean = false,
    val showBusinessName: Boolean = false,
    val showTaxId: Boolean = false,
    val title: String? = null,
    val content: String? = null,
) {
    /** The ID's rank and the forms' screens, under the names the workflow mapper reads. */
    val idRank: IdRank? get() = allowedIdRanks
    val screen: List<DynamicForms.Screen> get() = dynamicForms

    // All companion state is shared by every fromJson call, and each decoder call updates the step
    // counters.
    companion object {
        /**
         * flowCounter, flowCounterResult and flowSeed are step counters that the decoders and
         * fromJson rewrite, each time modulo 128.
         */
        private var flowCounter = 0
        private var flowCounterResult = 0
        private var tableSeed = 0L
        private var tableOffset = 0
        /**
         * The source table for decodeCharsFromLongs. charTable!! throws NullPointerException while
         * it is null.
         */
        private var charTable: CharArray? = null
        /**
         * Passed to the mixing helper in decodeCharsFromLongs for every char.
         */
        private var tableKey = 0L
        private var flowSeed: Int = 0
        /**
         * longKey, intKey and charKey are folded into every output char of the six-argument
         * decodeString.
         */
        private var longKey: Long = 0L
        private var intKey: Int = 0
        private var charKey: Char = '\u0000'
        /**
         * The byte table read by the three-argument decodeString.
         */
        private var decoderBytes: ByteArray? = null

        // Every JSON key is stored encoded; it is decoded at runtime into a one-element holder before the lookup.
        fun fromJson(jsonObject: JSONObject): WorkflowModuleConfiguration {
            // Each setting follows one pattern: create a one-element holder, let a decoder write
            // the key string into holder[0], then read the JSON value under decodedKey(holder).
            // The decode must run before the lookup, because decodedKey fails on an empty holder.
            val enabledKey = arrayOfNulls<Any>(1)
            // In the six-argument form, the four-char table, the key mask char and the int shift
            // all feed the key and table setup at the start of decodeString; the two "" arguments
            // are the data and key strings.
            decodeString("\u0000\u0000\u0000\u0000", (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 5576).toChar(), "", "",
                1213274155 - (ViewConfiguration.getTapTimeout() shr 16), enabledKey)
            // optBoolean gives false when the key is missing or its value cannot be read as a
            // boolean, so an absent flag means disabled.
            val enabled = jsonObject.optBoolean(decodedKey(enabledKey))

            val nameKey = arrayOfNulls<Any>(1)
            // The four-argument decoder takes an offset into charTable, a key char and a length,
            // so this key is the charTable slice from the offset of that length.
            decodeCharsFromLongs(ExpandableListView.getPackedPositionGroup(0L), (51742 - floatSign(PointF.length(0.0f, 0.0f))).toChar(),
                17 - SystemClock.elapsedRealtimeNanos().compareTo(0L), nameKey)
            // optString gives "" for a missing key, so name and the other text fields are non-null
            // even when the JSON omits them.
            val name = jsonObject.optString(decodedKey(nameKey))

            val labelKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (TextUtils.indexOf("", "", 0) + 43774).toChar(), "", "",
                -512664217 - KeyEvent.normalizeMetaState(0), labelKey)
            val label = jsonObject.optString(decodedKey(labelKey))

            val identificationHelpTextKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (35951 - floatSign(AudioTrack.getMinVolume())).toChar(), "", "",
                Color.red(0), identificationHelpTextKey)
            // Stored as read; an absent key leaves "" rather than null.
            val identificationHelpText = jsonObject.optString(decodedKey(identificationHelpTextKey))

            val consentTypeKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (KeyEvent.getMaxKeyCode() shr 16).toChar(), "", "",
                TextUtils.getOffsetBefore("", 0) - 1450161897, consentTypeKey)
            // The raw text is read first and then mapped by
            // MachineLearningConsent.ConsentType.fromValue, whose result goes into the non-null
            // consentType parameter.
            val consentTypeValue = jsonObject.optString(decodedKey(consentTypeKey))
            val consentType = MachineLearningConsent.ConsentType.fromValue(consentTypeValue)

            val permanentConsentVisibleKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", View.resolveSizeAndState(0, 0, 0).toChar(), "", "",
                floatSign(ViewConfiguration.getScrollFriction()) - 1, permanentConsentVisibleKey)
            // A missing key or a non-boolean value both give false.
            val permanentConsentVisible = jsonObject.optBoolean(decodedKey(permanentConsentVisibleKey))

            val thresholdEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 16, floatSign(TypedValue.complexToFloat(0)).toChar(),
                android.os.Process.getGidForName("") + 9, thresholdEnabledKey)
            // Uses the same charTable decoder as the name key; only the offset, key char and
            // length differ.
            val thresholdEnabled = jsonObject.optBoolean(decodedKey(thresholdEnabledKey))

            val temporaryConsentVisibleKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 23, (KeyEvent.keyCodeFromString("") + 49983).toChar(),
                14 - TextUtils.indexOf("", "", 0), temporaryConsentVisibleKey)
            // Same default as the other flags: false when absent.
            val temporaryConsentVisible = jsonObject.optBoolean(decodedKey(temporaryConsentVisibleKey))

            val noticeEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (-1 - ImageFormat.getBitsPerPixel(0)).toChar(), "", "",
                Color.green(0), noticeEnabledKey)
            // The key mask here comes from the ImageFormat.getBitsPerPixel result, and the shift
            // from Color.green.
            val noticeEnabled = jsonObject.optBoolean(decodedKey(noticeEnabledKey))

            val cameraSelectionButtonEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), "", "",
                -1145197884 - (ViewConfiguration.getEdgeSlop() shr 16), cameraSelectionButtonEnabledKey)
            // Flag lookup; false when absent.
            val cameraSelectionButtonEnabled = jsonObject.optBoolean(decodedKey(cameraSelectionButtonEnabledKey))

            val frontCameraFaceCountKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(38 - Color.red(0), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                19 - SystemClock.elapsedRealtimeNanos().compareTo(0L), frontCameraFaceCountKey)
            // The -1 fallback lets a consumer tell a missing count from an explicit 0, for example
            // {"x": 0} gives 0 while an absent key gives -1.
            val frontCameraFaceCount = jsonObject.optInt(decodedKey(frontCameraFaceCountKey), -1)

            val backCameraFaceCountKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs((ViewConfiguration.getScrollBarSize() shr 8) + 56, (View.resolveSize(0, 0) + 2576).toChar(),
                18 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), backCameraFaceCountKey)
            // Same -1 fallback as the front camera count.
            val backCameraFaceCount = jsonObject.optInt(decodedKey(backCameraFaceCountKey), -1)

            val idCaptureTimeoutKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", ((KeyEvent.getMaxKeyCode() shr 16) + 42454).toChar(), "", "",
                -1364096434 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), idCaptureTimeoutKey)
            // A missing timeout reads as -1, not 0.
            val idCaptureTimeout = jsonObject.optInt(decodedKey(idCaptureTimeoutKey), -1)

            val allowedIdRanksKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 74, (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                6 - (ViewConfiguration.getFadingEdgeLength() shr 16), allowedIdRanksKey)
            // Read as text first, because the conversion below depends on whether it is empty.
            val allowedIdRanksValue = jsonObject.optString(decodedKey(allowedIdRanksKey))
            // Null when the JSON holds no value or an empty string, so the data class field is
            // nullable.
            val allowedIdRanks: IdRank?
            if (!allowedIdRanksValue.isNullOrEmpty()) {
                // IdRank.valueOf matches the exact enum constant name and throws
                // IllegalArgumentException for any other non-empty text, which aborts the whole
                // fromJson call.
                allowedIdRanks = IdRank.valueOf(allowedIdRanksValue)
            } else {
                val counter = flowCounter + 47
                flowCounterResult = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
                allowedIdRanks = null
            }

            val hologramEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(Color.argb(0, 0, 0, 0) + 80, (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                TextUtils.getOffsetAfter("", 0) + 17, hologramEnabledKey)
            // Flag; false when absent or not a boolean.
            val hologramEnabled = jsonObject.optBoolean(decodedKey(hologramEnabledKey))

            val frontSideEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs((ViewConfiguration.getPressedStateDuration() shr 16) + 97, (android.os.Process.getGidForName("") + 1).toChar(),
                12 - View.MeasureSpec.getSize(0), frontSideEnabledKey)
            // Front side flag, read with the charTable decoder.
            val frontSideEnabled = jsonObject.optBoolean(decodedKey(frontSideEnabledKey))

            val backSideEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(TextUtils.indexOf("", "") + 109, (View.resolveSizeAndState(0, 0, 0) + 14251).toChar(),
                25 - floatSign(TypedValue.complexToFloat(0)), backSideEnabledKey)
            // Back side flag; the same lookup rules apply.
            val backSideEnabled = jsonObject.optBoolean(decodedKey(backSideEnabledKey))

            val ocrEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (ViewConfiguration.getScrollBarSize() shr 8).toChar(), "", "",
                (KeyEvent.getMaxKeyCode() shr 16) + 2051349636, ocrEnabledKey)
            // False when the key is missing.
            val ocrEnabled = jsonObject.optBoolean(decodedKey(ocrEnabledKey))

            val manualOcrEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", TextUtils.indexOf("", "", 0).toChar(), "", "",
                ViewConfiguration.getJumpTapTimeout() shr 16, manualOcrEnabledKey)
            // The tableShift argument comes from ViewConfiguration.getJumpTapTimeout shifted right
            // 16 bits.
            val manualOcrEnabled = jsonObject.optBoolean(decodedKey(manualOcrEnabledKey))

            val documentClassificationEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(134 - (ViewConfiguration.getLongPressTimeout() shr 16), (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                Color.alpha(0) + 18, documentClassificationEnabledKey)
            // Classification flag, defaulting to false.
            val documentClassificationEnabled = jsonObject.optBoolean(decodedKey(documentClassificationEnabledKey))

            val facingGuideEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 152, (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 19, facingGuideEnabledKey)
            // Facing guide flag, defaulting to false.
            val facingGuideEnabled = jsonObject.optBoolean(decodedKey(facingGuideEnabledKey))

            val livenessTimeoutSecondsKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(TextUtils.indexOf("", "") + 38, (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 18, livenessTimeoutSecondsKey)
            // -1 marks a missing liveness timeout.
            val livenessTimeoutSeconds = jsonObject.optInt(decodedKey(livenessTimeoutSecondsKey), -1)

            val secondIdCaptureTimeoutKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (42453 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), "", "",
                Color.blue(0) - 1364096434, secondIdCaptureTimeoutKey)
            // Uses the same -1 fallback as idCaptureTimeout.
            val secondIdCaptureTimeout = jsonObject.optInt(decodedKey(secondIdCaptureTimeoutKey), -1)

            val cameraMicroModuleEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs((android.os.Process.myTid() shr 22) + 152, View.MeasureSpec.getSize(0).toChar(),
                19 - (ViewConfiguration.getDoubleTapTimeout() shr 16), cameraMicroModuleEnabledKey)
            // Camera micro-module flag; false when absent.
            val cameraMicroModuleEnabled = jsonObject.optBoolean(decodedKey(cameraMicroModuleEnabledKey))

            val screenBrightnessMicroModuleEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(floatSign(AudioTrack.getMinVolume()) + 171, (View.resolveSizeAndState(0, 0, 0) + 52004).toChar(),
                16 - SystemClock.currentThreadTimeMillis().compareTo(-1L), screenBrightnessMicroModuleEnabledKey)
            // Brightness micro-module flag; false when absent.
            val screenBrightnessMicroModuleEnabled = jsonObject.optBoolean(decodedKey(screenBrightnessMicroModuleEnabledKey))

            val photoTipsMicroModuleEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(186 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), (Color.blue(0) + 56366).toChar(),
                TextUtils.indexOf("", "", 0) + 14, photoTipsMicroModuleEnabledKey)
            // Photo tips micro-module flag; false when absent.
            val photoTipsMicroModuleEnabled = jsonObject.optBoolean(decodedKey(photoTipsMicroModuleEnabledKey))

            val alternateDeviceMicroModuleEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (MotionEvent.axisFromString("") + 27798).toChar(), "", "",
                floatSign(AudioTrack.getMaxVolume()) - 1, alternateDeviceMicroModuleEnabledKey)
            // Alternate device flag; false when absent.
            val alternateDeviceMicroModuleEnabled = jsonObject.optBoolean(decodedKey(alternateDeviceMicroModuleEnabledKey))

            val cameraFacingKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (AndroidCharacter.getMirror('0').code - 48).toChar(), "", "",
                ViewConfiguration.getWindowTouchSlop() shr 8, cameraFacingKey)
            // The text goes straight into FaceMatch.MatchType.fromValue, so a missing key passes
            // "" to that lookup, and the field is typed as nullable.
            val cameraFacing = FaceMatch.MatchType.fromValue(jsonObject.optString(decodedKey(cameraFacingKey)))

            val multimodalEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (TextUtils.indexOf("", '0') + 1).toChar(), "", "",
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1955635588, multimodalEnabledKey)
            val multimodalEnabled: Boolean
            if (!jsonObject.optBoolean(decodedKey(multimodalEnabledKey))) {
                val counter = flowCounter + 75
                flowCounterResult = counter % 128
                multimodalEnabled = true
            } else {
                multimodalEnabled = false
            }

            val hologramMicroModuleEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), "", "",
                1646389511 - TextUtils.indexOf("", '0'), hologramMicroModuleEnabledKey)
            // Hologram micro-module flag; false when absent.
            val hologramMicroModuleEnabled = jsonObject.optBoolean(decodedKey(hologramMicroModuleEnabledKey))

            val countDownMicroModuleEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(Color.alpha(0) + 200, (Color.rgb(0, 0, 0) + 16777216).toChar(),
                13 - ExpandableListView.getPackedPositionType(0L), countDownMicroModuleEnabledKey)
            // Countdown flag; false when absent.
            val countDownMicroModuleEnabled = jsonObject.optBoolean(decodedKey(countDownMicroModuleEnabledKey))

            val reviewEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (floatSign(AudioTrack.getMinVolume()) + 59507).toChar(), "", "",
                -154369386 - (ViewConfiguration.getKeyRepeatDelay() shr 16), reviewEnabledKey)
            // Review flag; false when absent.
            val reviewEnabled = jsonObject.optBoolean(decodedKey(reviewEnabledKey))

            val manualEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(214 - SystemClock.elapsedRealtimeNanos().compareTo(0L), Color.argb(0, 0, 0, 0).toChar(),
                Color.alpha(0) + 11, manualEnabledKey)
            // Manual flag; false when absent.
            val manualEnabled = jsonObject.optBoolean(decodedKey(manualEnabledKey))

            val fallbackFilterEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(224 - TextUtils.getOffsetBefore("", 0), (9050 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                floatSign(PointF.length(0.0f, 0.0f)) + 17, fallbackFilterEnabledKey)
            // Fallback filter flag; false when absent.
            val fallbackFilterEnabled = jsonObject.optBoolean(decodedKey(fallbackFilterEnabledKey))

            val cameraPermissionMicroscopeEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs((ViewConfiguration.getLongPressTimeout() shr 16) + 241, (android.os.Process.getGidForName("") + 2347).toChar(),
                17 - TextUtils.getOffsetAfter("", 0), cameraPermissionMicroscopeEnabledKey)
            // Permission screen flag; false when absent.
            val cameraPermissionMicroscopeEnabled = jsonObject.optBoolean(decodedKey(cameraPermissionMicroscopeEnabledKey))

            val livenessRetriesKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs((ViewConfiguration.getTapTimeout() shr 16) + 258, (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 21, livenessRetriesKey)
            // Unlike the other int settings, this uses optInt's own fallback, so a missing retry
            // count reads as 0 rather than -1.
            val livenessRetries = jsonObject.optInt(decodedKey(livenessRetriesKey))

            val manualCaptureDisabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(KeyEvent.getDeadChar(0, 0) + 279, (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                16 - ExpandableListView.getPackedPositionType(0L), manualCaptureDisabledKey)
            // Manual capture flag; false when absent.
            val manualCaptureDisabled = jsonObject.optBoolean(decodedKey(manualCaptureDisabledKey))

            val noticeAcceptDeniedVisibleKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (21635 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(), "", "",
                1026902185 - SystemClock.uptimeMillis().compareTo(0L), noticeAcceptDeniedVisibleKey)
            // Notice visibility flag; false when absent.
            val noticeAcceptDeniedVisible = jsonObject.optBoolean(decodedKey(noticeAcceptDeniedVisibleKey))

            val photoMicroscopeEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", TextUtils.getTrimmedLength("").toChar(), "", "",
                Color.red(0), photoMicroscopeEnabledKey)
            // Photo screen flag; false when absent.
            val photoMicroscopeEnabled = jsonObject.optBoolean(decodedKey(photoMicroscopeEnabledKey))

            val retryButtonEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(), "", "",
                ExpandableListView.getPackedPositionGroup(0L) - 195423229, retryButtonEnabledKey)
            // Retry button flag; false when absent.
            val retryButtonEnabled = jsonObject.optBoolean(decodedKey(retryButtonEnabledKey))

            val frontVisibleKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(295 - (ViewConfiguration.getTapTimeout() shr 16), (1 - floatSign(AudioTrack.getMaxVolume())).toChar(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 17, frontVisibleKey)
            // Front visibility flag; false when absent.
            val frontVisible = jsonObject.optBoolean(decodedKey(frontVisibleKey))

            val frontEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(), "", "",
                ExpandableListView.getPackedPositionGroup(0L), frontEnabledKey)
            // Front enabled flag; false when absent.
            val frontEnabled = jsonObject.optBoolean(decodedKey(frontEnabledKey))

            val backVisibleKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(312 - View.getDefaultSize(0, 0), (59839 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 10, backVisibleKey)
            // Back visibility flag; false when absent.
            val backVisible = jsonObject.optBoolean(decodedKey(backVisibleKey))

            val backEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(AndroidCharacter.getMirror('0').code + 274, (12608 - Color.green(0)).toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 9, backEnabledKey)
            // Back enabled flag; false when absent.
            val backEnabled = jsonObject.optBoolean(decodedKey(backEnabledKey))

            val dataInputSourceKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(331 - (ViewConfiguration.getWindowTouchSlop() shr 8), TextUtils.indexOf("", "", 0).toChar(),
                ExpandableListView.getPackedPositionType(0L) + 10, dataInputSourceKey)
            // Kept as raw text; EKYC.DataInputSource.fromValue converts it only inside the
            // constructor call at the end, together with the other source strings.
            val dataInputSourceValue = jsonObject.optString(decodedKey(dataInputSourceKey))

            val hologramReviewMicroscopeEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), "", "",
                1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), hologramReviewMicroscopeEnabledKey)
            // Hologram review flag; false when absent.
            val hologramReviewMicroscopeEnabled = jsonObject.optBoolean(decodedKey(hologramReviewMicroscopeEnabledKey))

            val microModuleDataInputSourceKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs((ViewConfiguration.getEdgeSlop() shr 16) + 341, (16708 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                11 - (ViewConfiguration.getLongPressTimeout() shr 16), microModuleDataInputSourceKey)
            // Raw source text, converted to EKYC.DataInputSource at construction.
            val microModuleDataInputSourceValue = jsonObject.optString(decodedKey(microModuleDataInputSourceKey))

            val automaticCancellationEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(), "", "",
                ViewConfiguration.getKeyRepeatTimeout() shr 16, automaticCancellationEnabledKey)
            // Cancellation flag; false when absent.
            val automaticCancellationEnabled = jsonObject.optBoolean(decodedKey(automaticCancellationEnabledKey))

            val automaticCancellationSourceKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (View.MeasureSpec.getSize(0) + 9115).toChar(), "", "",
                ExpandableListView.getPackedPositionChild(0L) - 617569520, automaticCancellationSourceKey)
            // Raw cancellation source text, converted at construction.
            val automaticCancellationSourceValue = jsonObject.optString(decodedKey(automaticCancellationSourceKey))

            val faceFieldVisibleKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(351 - ImageFormat.getBitsPerPixel(0), View.combineMeasuredStates(0, 0).toChar(),
                Gravity.getAbsoluteGravity(0, 0) + 10, faceFieldVisibleKey)
            // Face field visibility flag; false when absent.
            val faceFieldVisible = jsonObject.optBoolean(decodedKey(faceFieldVisibleKey))

            val faceFieldSourceKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(TextUtils.lastIndexOf("", '0', 0, 0) + 363, (floatSign(AudioTrack.getMaxVolume()) - 1).toChar(),
                11 - TextUtils.getOffsetBefore("", 0), faceFieldSourceKey)
            // Raw face field source text, converted at construction.
            val faceFieldSourceValue = jsonObject.optString(decodedKey(faceFieldSourceKey))

            val faceFieldEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(), "", "",
                Color.rgb(0, 0, 0) + 16777216, faceFieldEnabledKey)
            // Face field enabled flag; false when absent.
            val faceFieldEnabled = jsonObject.optBoolean(decodedKey(faceFieldEnabledKey))

            val faceHelpTextKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (MotionEvent.axisFromString("") + 1).toChar(), "", "",
                -1964217757 - (ViewConfiguration.getWindowTouchSlop() shr 8), faceHelpTextKey)
            // This text is also passed through EKYC.DataInputSource.fromValue at construction.
            val faceHelpTextValue = jsonObject.optString(decodedKey(faceHelpTextKey))

            val initialEnvironmentMicroscopeEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", TextUtils.getOffsetBefore("", 0).toChar(), "", "",
                ViewConfiguration.getLongPressTimeout() shr 16, initialEnvironmentMicroscopeEnabledKey)
            // Environment screen flag; false when absent.
            val initialEnvironmentMicroscopeEnabled = jsonObject.optBoolean(decodedKey(initialEnvironmentMicroscopeEnabledKey))

            val documentFieldSourceKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs((ViewConfiguration.getTouchSlop() shr 8) + 373, (51420 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                KeyEvent.keyCodeFromString("") + 9, documentFieldSourceKey)
            // Raw document field source text, converted at construction.
            val documentFieldSourceValue = jsonObject.optString(decodedKey(documentFieldSourceKey))

            val documentFieldVisibleKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(Color.red(0) + 382, TextUtils.indexOf("", "").toChar(),
                floatSign(PointF.length(0.0f, 0.0f)) + 16, documentFieldVisibleKey)
            // Document field visibility flag; false when absent.
            val documentFieldVisible = jsonObject.optBoolean(decodedKey(documentFieldVisibleKey))

            val ocrBypassFieldKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(397 - ExpandableListView.getPackedPositionChild(0L), KeyEvent.keyCodeFromString("").toChar(),
                18 - SystemClock.uptimeMillis().compareTo(0L), ocrBypassFieldKey)
            // Raw text, converted with the other sources at construction.
            val ocrBypassFieldValue = jsonObject.optString(decodedKey(ocrBypassFieldKey))

            val documentFieldEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (KeyEvent.normalizeMetaState(0) + 16223).toChar(), "", "",
                (ViewConfiguration.getKeyRepeatDelay() shr 16) - 726852436, documentFieldEnabledKey)
            // Document field enabled flag; false when absent.
            val documentFieldEnabled = jsonObject.optBoolean(decodedKey(documentFieldEnabledKey))

            val isDynamicFormsEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(415 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), (29755 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                12 - TextUtils.indexOf("", '0', 0, 0), isDynamicFormsEnabledKey)
            // Dynamic forms flag; it is read separately from the form array below, so either can
            // be present without the other.
            val isDynamicFormsEnabled = jsonObject.optBoolean(decodedKey(isDynamicFormsEnabledKey))

            val forceCaptureEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(), "", "",
                TextUtils.indexOf("", '0', 0, 0) + 827467988, forceCaptureEnabledKey)
            // Force capture flag; false when absent.
            val forceCaptureEnabled = jsonObject.optBoolean(decodedKey(forceCaptureEnabledKey))

            val allowCustodyOfChainKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (floatSign(AudioTrack.getMaxVolume()) + 55184).toChar(), "", "",
                floatSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)), allowCustodyOfChainKey)
            // Chain of custody flag; false when absent.
            val allowCustodyOfChain = jsonObject.optBoolean(decodedKey(allowCustodyOfChainKey))

            val faceMatchEnabledKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", (6400 - View.resolveSizeAndState(0, 0, 0)).toChar(), "", "",
                ViewConfiguration.getLongPressTimeout() shr 16, faceMatchEnabledKey)
            // Face match flag; false when absent.
            val faceMatchEnabled = jsonObject.optBoolean(decodedKey(faceMatchEnabledKey))

            val multipleFramesEnabledKey = arrayOfNulls<Any>(1)
            decodeCharsFromLongs(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 427, View.resolveSize(0, 0).toChar(),
                19 - (ViewConfiguration.getFadingEdgeLength() shr 16), multipleFramesEnabledKey)
            // Multiple frames flag; false when absent.
            val multipleFramesEnabled = jsonObject.optBoolean(decodedKey(multipleFramesEnabledKey))

            val dynamicFormsKey = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", ExpandableListView.getPackedPositionType(0L).toChar(), "", "",
                -1647422423 - (ViewConfiguration.getScrollBarSize() shr 8), dynamicFormsKey)
            // optJSONArray returns null both when the key is missing and when the value is not a
            // JSON array.
            val fieldsList: JSONArray? = jsonObject.optJSONArray(decodedKey(dynamicFormsKey))
            val dynamicForms: List<DynamicForms.Screen>
            if (fieldsList != null) {
                val counter = flowCounter + 109
                flowCounterResult = counter % 128
                if (counter % 2 == 0) {
                    DynamicFormsResponseParser.parseScreens(fieldsList)
                    throw NullPointerException()
                }
                // The screens come only from DynamicFormsResponseParser.parseScreens; any
                // exception it throws propagates out of fromJson.
                dynamicForms = DynamicFormsResponseParser.parseScreens(fieldsList)
            } else {
                // An absent or non-array value yields an empty list, so the dynamicForms field is
                // never null.
                dynamicForms = emptyList()
            }

            // Arguments are positional and must follow the declaration order above. The defaulted
            // parameters after dynamicForms are not passed, so a parsed instance keeps their
            // defaults until copy changes them.
            return WorkflowModuleConfiguration(
                enabled,
                name,
                label,
                identificationHelpText,
                consentType,
                permanentConsentVisible,
                thresholdEnabled,
                temporaryConsentVisible,
                noticeEnabled,
                cameraSelectionButtonEnabled,
                frontCameraFaceCount,
                backCameraFaceCount,
                idCaptureTimeout,
                allowedIdRanks,
                hologramEnabled,
                frontSideEnabled,
                backSideEnabled,
                ocrEnabled,
                manualOcrEnabled,
                documentClassificationEnabled,
                facingGuideEnabled,
                livenessTimeoutSeconds,
                secondIdCaptureTimeout,
                cameraMicroModuleEnabled,
                screenBrightnessMicroModuleEnabled,
                photoTipsMicroModuleEnabled,
                alternateDeviceMicroModuleEnabled,
                cameraFacing,
                multimodalEnabled,
                hologramMicroModuleEnabled,
                countDownMicroModuleEnabled,
                reviewEnabled,
                manualEnabled,
                fallbackFilterEnabled,
                cameraPermissionMicroscopeEnabled,
                livenessRetries,
                manualCaptureDisabled,
                noticeAcceptDeniedVisible,
                photoMicroscopeEnabled,
                retryButtonEnabled,
                frontVisible,
                frontEnabled,
                backVisible,
                backEnabled,
                EKYC.DataInputSource.fromValue(dataInputSourceValue),
                hologramReviewMicroscopeEnabled,
                EKYC.DataInputSource.fromValue(microModuleDataInputSourceValue),
                automaticCancellationEnabled,
                EKYC.DataInputSource.fromValue(automaticCancellationSourceValue),
                faceFieldVisible,
                EKYC.DataInputSource.fromValue(faceFieldSourceValue),
                faceFieldEnabled,
                EKYC.DataInputSource.fromValue(faceHelpTextValue),
                initialEnvironmentMicroscopeEnabled,
                EKYC.DataInputSource.fromValue(documentFieldSourceValue),
                documentFieldVisible,
                EKYC.DataInputSource.fromValue(ocrBypassFieldValue),
                documentFieldEnabled,
                isDynamicFormsEnabled,
                forceCaptureEnabled,
                allowCustodyOfChain,
                faceMatchEnabled,
                multipleFramesEnabled,
                dynamicForms
            )
        }

        // Decodes the data chars against a rotating key and table, stepping through
        // helper methods that are loaded reflectively and cached by id.
        private fun decodeString(table: String?, keyMask: Char, data: String?, key: String?, tableShift: Int, out: Array<Any?>) {
            // The data, table and key strings must all be non-null: a null one leaves its char
            // array null, and the !! operators below then throw NullPointerException.
            val keyChars = key?.toCharArray()
            val dataChars: CharArray?
            if (data != null) {
                dataChars = data.toCharArray()
                // Converting data also advances flowCounter from flowSeed, modulo 128.
                val step = flowSeed + 9
                flowCounter = step % 128
                val parity = step % 2
            } else {
                dataChars = null
            }
            val tableChars: CharArray?
            if (table != null) {
                val step = flowSeed + 81
                flowCounter = step % 128
                if (step % 2 != 0) {
                    table.toCharArray()
                    throw NullPointerException()
                }
                tableChars = table.toCharArray()
            } else {
                tableChars = null
            }
            // DecodeState carries the loop index and the value the helpers produce. The helpers
            // receive the state object itself and read or write it between steps.
            val state = DecodeState()
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            // Working on copies leaves the caller's strings untouched, so the table and key edits
            // below affect only this decode.
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // Only the first key char is masked; for example, 'A' (0x41) xored with a mask of 1
            // gives '@' (0x40).
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            // Shifts the third table char, so the table needs at least three chars. The sum wraps
            // modulo 65536 on toChar; for example, 'a' (97) plus 3 gives 'd'.
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val cache = ReflectionCache.methodCache
                // Each pass first asks two cached helpers for a table index and a key index, both
                // computed from the current state.
                val tableIndex = try {
                    var method: Any? = cache[-1905834742]
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            TextUtils.indexOf("", '0', 0) + 870,
                            ExpandableListView.getPackedPositionType(0L) + 79
                        ) as Class<*>
                        val zero: Byte = 0
                        method = helperClass.getMethod(decodeString(zero, zero.toShort(), (zero.toInt() or 0x15).toShort()), Any::class.java)
                        cache[-1905834742] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method: Any? = cache[1808040764]
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            (Process.myTid() shr 22) + 2043,
                            32 - (Process.myTid() shr 22)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = helperClass.getMethod(decodeString(zero, zero.toShort(), (zero.toInt() or 0x13).toShort()), Any::class.java)
                        cache[1808040764] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Multiplies the key char at index % 4 by 32718 and hands it, with the chosen
                // table char, to a third helper that updates state.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    var method: Any? = cache[1278871097]
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val classChar = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                        val classOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1812
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val helperClass = ReflectionCache.loadClass(
                            classChar,
                            classOffset,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 34
                        ) as Class<*>
                        val zero: Byte = 0
                        val methodName = decodeString(zero, zero.toShort(), (zero.toInt() or 0x16).toShort())
                        method = helperClass.getMethod(methodName, Any::class.java, Int::class.java, Int::class.java)
                        cache[1278871097] = method
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The fourth helper combines the scaled key char with the table char. Its Char
                // result overwrites the table at keyIndex, so later positions see the updated
                // table.
                val keyMixed = keyCopy[keyIndex].code * 32718
                val shiftedChar = tableCopy[tableIndex]
                val newChar = try {
                    var method: Any? = cache[-1206062489]
                    if (method == null) {
                        val classChar = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        val classOffset = Color.alpha(0) + 71
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val helperClass = ReflectionCache.loadClass(
                            classChar,
                            classOffset,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 78
                        ) as Class<*>
                        method = helperClass.getMethod("", Int::class.java, Int::class.java)
                        cache[-1206062489] = method
                    }
                    (method as Method).invoke(null, keyMixed, shiftedChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[keyIndex] = newChar
                // Writes the helper-produced state.value into the key at keyIndex, so the key
                // changes as decoding proceeds.
                keyCopy[keyIndex] = state.value
                val keyChar = keyCopy[keyIndex]
                val position = state.index
                // Each output char is the data char xored with the updated key char and three
                // terms built from longKey, intKey and charKey. Each term is xored with the same
                // long constant; the intKey term is cut to 32 bits and the charKey term to 16
                // bits. The final toInt().toChar() keeps only the low 16 bits of the total.
                result[position] = ((keyChar.code xor dataChars[position].code).toLong() xor
                        (longKey xor 0xc5d785653d09c4eL) xor
                        (intKey.toLong() xor 0xc5d785653d09c4eL).toInt().toLong() xor
                        (charKey.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
                // The index is advanced here, after the output char is written, rather than by a
                // helper.
                state.index = position + 1
                val step = flowCounter + 89
                flowSeed = step % 128
                val parity = step % 2
            }
            // The caller reads the finished string from out[0] through decodedKey.
            out[0] = String(result)
        }

        // Decodes a run of the char table into a string through reflectively loaded helper methods.
        private fun decodeCharsFromLongs(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // Uses DecodeIndex as the cursor, which the third helper receives twice on each pass.
            val state = DecodeIndex()
            val decoded = LongArray(length)
            state.index = 0
            // Nothing in this loop increments state.index directly. Only the helper call that
            // receives state can move it forward, so the loop's end relies on that call.
            while (state.index < length) {
                val position = state.index
                // Reads charTable[offset] through charTable[offset + length - 1]; that range must
                // lie inside the table.
                val tableChar = charTable!![offset + position]
                val cache = ReflectionCache.methodCache
                val charValue = try {
                    var method: Any? = cache[-466585273]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (Process.myPid() shr 22).toChar(),
                            369 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            TextUtils.getTrimmedLength("") + 75
                        ) as Class<*>).getMethod("", Int::class.java)
                        cache[-466585273] = method
                    }
                    (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = state.index.toLong()
                val currentKey = tableKey
                // Mixes each char's long value with its index, tableKey and the key char code
                // through a four-argument cached helper.
                val mixedValue = try {
                    var method: Any? = cache[1534712855]
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val helperClass = ReflectionCache.loadClass(
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                            TextUtils.lastIndexOf("", '0') + 596,
                            74 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>
                        method = helperClass.getMethod("", Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        cache[1534712855] = method
                    }
                    (method as Method).invoke(null, charValue, index, currentKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = mixedValue
                try {
                    var method: Any? = cache[-1192969669]
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (52109 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            3419 - View.getDefaultSize(0, 0),
                            ExpandableListView.getPackedPositionType(0L) + 52
                        ) as Class<*>
                        val zero: Byte = 0
                        // The helper's method name comes from the three-argument decodeString with
                        // all zero arguments; the Method is cached under the same id used in the
                        // second pass.
                        method = helperClass.getMethod(decodeString(zero, zero.toShort(), zero.toShort()), Any::class.java, Any::class.java)
                        cache[-1192969669] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = flowSeed + 115
                flowCounter = step % 128
                val parity = step % 2
            }
            // Narrows each long to its low 16 bits; for example, 0x20062L becomes 0x62, the char
            // 'b'.
            val chars = CharArray(length)
            state.index = 0
            // The second pass again depends on the shared helper to advance state.index.
            while (state.index < length) {
                val position = state.index
                val step = flowSeed + 27
                flowCounter = step % 128
                val parity = step % 2
                chars[position] = decoded[position].toInt().toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    var method: Any? = cache[-1192969669]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val classChar = (52109 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                        val classOffset = 3419 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val uptime = SystemClock.uptimeMillis()
                        val helperClass = ReflectionCache.loadClass(
                            classChar,
                            classOffset,
                            53 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = helperClass.getMethod(decodeString(zero, zero.toShort(), zero.toShort()), Any::class.java, Any::class.java)
                        cache[-1192969669] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // With length 0 both loops are skipped and out[0] is an empty string.
            out[0] = String(chars)
        }

        // Builds a string from a slice of the decoder table.
        private fun decodeString(length: Byte, offset: Short, base: Short): String {
            val table = decoderBytes
            // index starts at offset * 3 + 4, and value starts at base + 98.
            var index = offset * 3 + 4
            val scaled = length * 4
            var value = base + 98
            // The output holds 1 − 4·length bytes, so length 0 gives one byte and length −1 gives
            // five. The loop stops when position reaches last, which is 4·−length.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (table == null) {
                position = 0
                index++
                value = last + -value
            } else {
                position = 0
            }
            while (true) {
                // Each later byte is the previous value minus the next decoderBytes entry,
                // truncated to a byte on storage.
                out[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has as many
                    // chars as the array has bytes.
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                val chunk = table!![index]
                index++
                value += -chunk
            }
        }

        /**
         * The cast fails if the decoder left holder[0] unset or stored a non-String. intern
         * returns the canonical instance for equal text, so repeated parses share one key string
         * per name.
         */
        private fun decodedKey(holder: Array<Any?>): String = (holder[0] as String).intern()

        // Sign of a float as -1, 0 or 1; NaN counts as -1.
        private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
    }
}
