/*
 * Builds a RecogManager by extracting six model files from raw resources into app storage and
 * opening each one in its kit class, with every kit given the same thread count.
 * getRecogManagerInstance goes through the companion's dispatch to getRecogManager. That method
 * runs the six builders in a fixed order and wraps any Exception in one generic error. Each
 * builder reads a SharedPreferences check that feeds both the extraction call and whether a
 * matching update method runs afterwards. The update may delete a file from filesDir and then
 * always rewrites the stored value. Preference keys, values, file names and log text all come at
 * run time from decrypt, which reads a character table the companion loads once when the class
 * initializes.
 */
package com.telrofen.welcome_sdk.commons

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.core_light.R
import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid
import com.telrofen.recogkitandroid.FacePadKitAndroid
import com.telrofen.recogkitandroid.IdFaceDetectorKit
import com.telrofen.recogkitandroid.RecogKitAndroid
import com.telrofen.recogkitandroid.RecogKitInitException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.MethodRegistry
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import java.io.File
import java.lang.reflect.Method
import java.nio.ByteBuffer
import kotlin.math.max
import timber.log.Timber

class RecogManagerProvider(
    private val application: Application,
    private val preferences: SharedPreferences) {

    /**
     * Leaves four cores free but never goes below two threads: 8 cores give max(4, 2) = 4, while 4
     * cores give max(0, 2) = 2. Every kit opened here gets this same value through setNumThreads.
     */
    private val threadCount = Runtime.getRuntime().availableProcessors().let {
        max(it - 4, 2)
    }

    /**
     * Model files are extracted to, and deleted from, this directory. External app storage is used
     * when FileUtils reports it mounted, otherwise internal storage. The !! makes construction
     * throw a NullPointerException if getExternalFilesDir returns null.
     */
    private val filesDir: File =
        (if (FileUtils.isExternalStorageMounted) application.getExternalFilesDir(null) else application.filesDir)!!

    /**
     * Extracts the recognition model under a name from decrypt and opens it as a RecogKitAndroid.
     * Returns null when the extracted file does not exist or when a kit class cannot be loaded.
     * Kit init and process exceptions are not caught here; they propagate to getRecogManager,
     * which wraps them. The result of isIdBlurEnabled is passed to extraction, and a second call
     * after the kit is opened decides whether updateRecogKitPreference runs.
     */
    @Throws(RecogKitInitException::class, RecogKitProcessException::class)
    private fun buildRecogKit(): RecogKitAndroid? {
        stateSeed = (stateIndex + 89) % 128
        // Stays null unless the exists() branch runs to the end, so every other path returns null.
        var recogKit: RecogKitAndroid? = null
        try {
            // The returned File is checked with exists() below rather than assumed present, so a
            // missing file yields null instead of a kit.
            val file = FileUtils.extractRawResource(
                    application,
                    filesDir,
                    decrypt(
                        android.os.Process.getGidForName("") + 36,
                        (View.resolveSizeAndState(0, 0, 0) + 47199).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 56
                    ).intern(),
                    com.telrofen.model_face_recognition.R.raw.incode_resnet15_elu_v2,
                    isIdBlurEnabled()
            )

            if (!file.exists()) {
                stateSeed = (stateIndex + 33) % 128
            } else {
                // The kit is opened from the file path with false as its second argument, and
                // template sets are set up on it before it is returned.
                val kit = RecogKitAndroid(file.path, false)
                // Each template set is created once; a failed creation clears it instead.
                try {
                    // Each of the three sets has its own try, so a failure in one does not stop
                    // the later sets or the return of the kit. The first passes 50_000 as its
                    // numeric argument and the next two pass 5_000.
                    kit.createTemplateSet(
                        decrypt(
                            11 - (android.os.Process.myTid() shr 22),
                            (Color.argb(0, 0, 0, 0) + 12952).toChar(),
                            Color.argb(0, 0, 0, 0) + 91
                        ).intern(), 50_000
                    )
                } catch (e: Exception) {
                    kit.clear(
                        decrypt(
                            (ViewConfiguration.getTouchSlop() shr 8) + 11,
                            (12952 - (android.os.Process.myTid() shr 22)).toChar(),
                            91 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ).intern()
                    )
                }
                try {
                    kit.createTemplateSet(
                        decrypt(
                            12 - ViewConfiguration.getScrollFriction().compareTo(0f),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            103 - SystemClock.elapsedRealtime().compareTo(0L)
                        ).intern(), 5_000
                    )
                } catch (e: Exception) {
                    kit.clear(
                        decrypt(
                            Gravity.getAbsoluteGravity(0, 0) + 11,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 103
                        ).intern()
                    )
                }
                try {
                    kit.createTemplateSet(
                        decrypt(
                            TextUtils.indexOf("", '0', 0, 0) + 10,
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23010).toChar(),
                            113 - ExpandableListView.getPackedPositionType(0L)
                        ).intern(), 5_000
                    )
                } catch (e: Exception) {
                    kit.clear(
                        decrypt(
                            9 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (23010 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            112 - TextUtils.indexOf("", '0')
                        ).intern()
                    )
                }

                // The thread count is applied only after template setup. The second argument is 0
                // here, as in every other builder.
                kit.setNumThreads(threadCount, 0)
                // isIdBlurEnabled reads the preference again rather than reusing the earlier
                // result. The update therefore runs only if the stored value still fails the
                // case-insensitive match at this point.
                if (isIdBlurEnabled()) {
                    stateIndex = (stateSeed + 97) % 128
                    updateRecogKitPreference()
                }

                recogKit = kit
            }
        } catch (e: NoClassDefFoundError) {
            // A NoClassDefFoundError means a kit class is absent at run time. It is logged at
            // debug level, and the method falls through to return null; other Errors are not
            // caught.
            Timber.d(
                decrypt(
                    KeyEvent.normalizeMetaState(0) + 80,
                    (47727 - KeyEvent.getDeadChar(0, 0)).toChar(),
                    121 - TextUtils.indexOf("", '0', 0, 0)
                ).intern()
            )
        }
        stateSeed = (stateIndex + 7) % 128
        return recogKit
    }

    /**
     * Uses the same extract-then-open pattern for the FacePadKitAndroid model, driven by
     * needsFacePadRefresh. It returns null if the extracted file is missing or the kit class
     * cannot be loaded, while RecogKitInitException propagates. No template sets are created for
     * this kit.
     */
    @Throws(RecogKitInitException::class)
    private fun buildFacePadKit(): FacePadKitAndroid? {
        return try {
            val file = FileUtils.extractRawResource(
                    application,
                    filesDir,
                    decrypt(
                        44 - TextUtils.lastIndexOf("", '0', 0, 0),
                        View.combineMeasuredStates(0, 0).toChar(),
                        AudioTrack.getMinVolume().compareTo(0f) + 202
                    ).intern(),
                    com.telrofen.model_liveness_detection.R.raw.pad_model_fused_070521_optimized,
                    needsFacePadRefresh()
            )

            // This early return is inside the try. The catch below handles only class-loading
            // failure, not a missing file.
            if (!file.exists()) {
                stateSeed = (stateIndex + 47) % 128
                return null
            }

            val kit = FacePadKitAndroid(file.path)
            kit.setNumThreads(threadCount, 0)
            // After a successful open while the stored value fails the match,
            // updateFacePadPreference may delete a file from filesDir and then records a new
            // value.
            if (needsFacePadRefresh()) {
                stateSeed = (stateIndex + 5) % 128
                updateFacePadPreference()
            }
            kit
        } catch (e: NoClassDefFoundError) {
            // The error is logged at debug level and the method yields null, as in the other
            // builders.
            Timber.d(
                decrypt(
                    74 - Color.blue(0),
                    (ExpandableListView.getPackedPositionType(0L) + 21615).toChar(),
                    ViewConfiguration.getScrollFriction().compareTo(0f) + 246
                ).intern()
            )
            null
        }
    }

    /**
     * Builds the FaceAttributesDetectorKitAndroid, with isSpoofThresholdEnabled as the flag passed
     * to extraction and as the trigger for updateFaceAttributesPreference. The kit is returned
     * only from inside the exists() branch. A missing file and a NoClassDefFoundError both end in
     * null.
     */
    @Throws(RecogKitInitException::class)
    private fun buildFaceAttributesKit(): FaceAttributesDetectorKitAndroid? {
        stateSeed = (stateIndex + 107) % 128
        try {
            val file = FileUtils.extractRawResource(
                    application,
                    filesDir,
                    decrypt(
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 57,
                        (63884 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 322
                    ).intern(),
                    R.raw.bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0,
                    isSpoofThresholdEnabled()
            )

            if (file.exists()) {
                val kit = FaceAttributesDetectorKitAndroid(file.path)
                kit.setNumThreads(threadCount, 0)
                if (isSpoofThresholdEnabled()) {
                    updateFaceAttributesPreference()
                }
                // Because this return sits inside the if, the lines after the try run only when
                // the file is missing.
                return kit
            }
        } catch (e: NoClassDefFoundError) {
            Timber.d(
                decrypt(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 96,
                    (TextUtils.indexOf("", "", 0) + 59960).toChar(),
                    379 - ViewConfiguration.getScrollFriction().compareTo(0f)
                ).intern()
            )
            return null
        }
        stateSeed = (stateIndex + 97) % 128
        return null
    }

    /**
     * Builds the IdFaceDetectorKit from its raw resource, gated by needsIdFaceDetectorRefresh. kit
     * starts null and is assigned only after the detector is opened and configured, so both the
     * missing-file path and the NoClassDefFoundError path return null.
     */
    private fun buildIdFaceDetectorKit(): IdFaceDetectorKit? {
        stateSeed = (stateIndex + 37) % 128
        var kit: IdFaceDetectorKit? = null
        return try {
            val file = FileUtils.extractRawResource(
                    application,
                    filesDir,
                    decrypt(
                        SystemClock.uptimeMillis().compareTo(0L) + 29,
                        (35170 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                        Color.green(0) + 474
                    ).intern(),
                    com.telrofen.model_id_face_detection.R.raw.scrfd_face_det_id,
                    needsIdFaceDetectorRefresh()
            )

            if (file.exists()) {
                val step = stateIndex + 79
                stateSeed = step % 128
                if (step % 2 == 0) {
                    val crash = 61 / 0
                }

                val detector = IdFaceDetectorKit(file.path)
                detector.setNumThreads(threadCount, 0)
                // updateIdFaceDetectorPreference runs only when the stored value differs from the
                // expected one, ignoring case.
                if (needsIdFaceDetectorRefresh()) {
                    val next = stateSeed + 47
                    stateIndex = next % 128
                    updateIdFaceDetectorPreference()
                    if (next % 2 != 0) {
                        val crash = 78 / 0
                    }
                }
                kit = detector
            }
            kit
        } catch (e: NoClassDefFoundError) {
            Timber.d(
                decrypt(
                    82 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    (63219 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                    504 - View.MeasureSpec.getMode(0)
                ).intern()
            )
            kit
        }
    }

    /**
     * Goes through dispatch with first + second = -1698965308 + 1698965310 = 2, which selects
     * createSelfieFaceDetectorKit for this provider.
     */
    private fun buildSelfieFaceDetectorKit(): SelfieFaceDetectorKit? =
        dispatch(arrayOf<Any?>(this), -1698965308, 1698965310, System.identityHashCode(this)) as SelfieFaceDetectorKit?

    private fun buildSelfieFaceQualityKit(): SelfieFaceQualityKitAndroid? {
        // Opens the SelfieFaceQualityKitAndroid from its model with a fixed 0.63f second argument.
        // isRecognitionThresholdEnabled feeds both extraction and the follow-up
        // updateSelfieQualityPreference. A missing file or an absent kit class gives null.
        return try {
            val file = FileUtils.extractRawResource(
                    application,
                    filesDir,
                    decrypt(
                        69 - TextUtils.getOffsetAfter("", 0),
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 712
                    ).intern(),
                    R.raw.mls_regressor_4773007c657b4f05a460321456740d0f_v1_0_fp16,
                    isRecognitionThresholdEnabled()
            )
            if (!file.exists()) {
                stateIndex = (stateSeed + 93) % 128
                return null
            }
            val step = stateSeed + 31
            stateIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }

            val kit = SelfieFaceQualityKitAndroid(file.path, 0.63f)
            kit.setNumThreads(threadCount, 0)
            // The update goes through dispatch's first branch, which follows the same read,
            // optional delete and write sequence as the other update methods.
            if (isRecognitionThresholdEnabled()) {
                updateSelfieQualityPreference()
            }

            kit
        } catch (e: NoClassDefFoundError) {
            Timber.d(
                decrypt(
                    AndroidCharacter.getMirror('0').code + 41,
                    (TextUtils.indexOf("", '0', 0, 0) + 32682).toChar(),
                    781 - TextUtils.getOffsetBefore("", 0)
                ).intern()
            )
            null
        }
    }

    /**
     * Here first + second is 913098131 + -913098131 = 0, which reaches dispatch's else branch and
     * so getRecogManager. Nothing is cached, so every call runs all six builders again.
     */
    fun getRecogManagerInstance(): RecogManager =
        dispatch(arrayOf<Any?>(this), 913098131, -913098131, System.identityHashCode(this)) as RecogManager

    /**
     * Returns false only when the stored string equals the expected value from decrypt, ignoring
     * case, and true otherwise. SharedPreferences.getString returns the given default when the key
     * is absent, so before anything is written the default is what gets compared.
     */
    private fun isRecognitionThresholdEnabled(): Boolean {
        stateSeed = (stateIndex + 49) % 128
        val expected = decrypt(
            ExpandableListView.getPackedPositionGroup(0L) + 1,
            (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
            1206 - SystemClock.uptimeMillis().compareTo(0L)
        ).intern()
        val key = decrypt(
            20 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f),
            (48038 - AndroidCharacter.getMirror('0').code).toChar(),
            1185 - (android.os.Process.myTid() shr 22)
        ).intern()
        val defaultValue = decrypt(
            1 - View.MeasureSpec.getSize(0),
            View.combineMeasuredStates(0, 0).toChar(),
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 1205
        ).intern()
        if (expected.equals(preferences.getString(key, defaultValue), true)) {
            val step = stateSeed + 51
            stateIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    /**
     * Makes the same comparison with its own key, expected value and default: true when the stored
     * string differs, false when it matches.
     */
    private fun isSpoofThresholdEnabled(): Boolean {
        stateIndex = (stateSeed + 53) % 128
        val expected = decrypt(
            4 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
            ((ViewConfiguration.getEdgeSlop() shr 16) + 16878).toChar(),
            KeyEvent.keyCodeFromString("") + 1129
        ).intern()
        val key = decrypt(
            (ViewConfiguration.getEdgeSlop() shr 16) + 19,
            (3058 - (android.os.Process.myTid() shr 22)).toChar(),
            View.MeasureSpec.getMode(0) + 1134
        ).intern()
        val defaultValue = decrypt(
            5 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
            958 - Color.argb(0, 0, 0, 0)
        ).intern()
        // Because a non-null default is passed, a missing key yields the default here rather than
        // null.
        val value = preferences.getString(key, defaultValue)!!
        if (!expected.equals(value, ignoreCase = true)) {
            return true
        }
        val step = stateSeed + 39
        stateIndex = step % 128
        if (step % 2 != 0) {
            val crash = 17 / 0
        }
        return false
    }

    /**
     * Feeds both buildRecogKit's extraction and its decision to call updateRecogKitPreference.
     * Returns false on a case-insensitive match of the stored value and true otherwise.
     */
    private fun isIdBlurEnabled(): Boolean {
        stateSeed = (stateIndex + 113) % 128
        val expected = decrypt(
            TextUtils.getTrimmedLength("") + 5,
            (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1013
        ).intern()
        val key = decrypt(
            19 - (android.os.Process.myTid() shr 22),
            (android.os.Process.myTid() shr 22).toChar(),
            1081 - SystemClock.elapsedRealtime().compareTo(0L)
        ).intern()
        val defaultValue = decrypt(
            6 - ViewConfiguration.getScrollFriction().compareTo(0f),
            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
            AudioTrack.getMinVolume().compareTo(0f) + 958
        ).intern()
        val value = preferences.getString(key, defaultValue)!!
        if (expected.equals(value, true)) {
            return false
        }
        stateSeed = (stateIndex + 17) % 128
        return true
    }

    /**
     * Decides the extraction flag and the follow-up update for the FacePadKitAndroid model.
     * Returns true when the stored value does not match the expected one.
     */
    private fun needsFacePadRefresh(): Boolean {
        val expected = decrypt(
            (ViewConfiguration.getLongPressTimeout() shr 16) + 5,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
            TextUtils.indexOf("", "") + 1013
        ).intern()
        val key = decrypt(
            20 - ViewConfiguration.getScrollFriction().compareTo(0f),
            (23061 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1018
        ).intern()
        val defaultValue = decrypt(
            TextUtils.indexOf("", "", 0) + 5,
            (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
            958 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
        ).intern()
        val value = preferences.getString(key, defaultValue)!!
        if (!expected.equals(value, true)) {
            stateSeed = (stateIndex + 69) % 128
            val step = stateSeed + 5
            stateIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        return false
    }

    /**
     * buildIdFaceDetectorKit calls this twice: once for extraction and once to decide on
     * updateIdFaceDetectorPreference. Returns true on a mismatch.
     */
    private fun needsIdFaceDetectorRefresh(): Boolean {
        stateIndex = (stateSeed + 67) % 128
        val expected = decrypt(
            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 4,
            (45820 - TextUtils.lastIndexOf("", '0')).toChar(),
            KeyEvent.getDeadChar(0, 0) + 932
        ).intern()
        val key = decrypt(
            21 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            (33396 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
            937 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        ).intern()
        val defaultValue = decrypt(
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5,
            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
            View.MeasureSpec.getSize(0) + 958
        ).intern()
        val value = preferences.getString(key, defaultValue)!!
        if (expected.equals(value, true)) {
            return false
        }
        stateIndex = (stateSeed + 125) % 128
        return true
    }

    /**
     * Consulted by createSelfieFaceDetectorKit in the companion. Like the other checks, it returns
     * false only on a case-insensitive match.
     */
    private fun needsSelfieDetectorRefresh(): Boolean {
        val expected = decrypt(
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2,
            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2146).toChar(),
            869 - KeyEvent.getModifierMetaStateMask().toByte()
        ).intern()
        val key = decrypt(
            ExpandableListView.getPackedPositionChild(0L) + 20,
            (Color.blue(0) + 43791).toChar(),
            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 871
        ).intern()
        val defaultValue = decrypt(
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2,
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 891
        ).intern()
        val value = preferences.getString(key, defaultValue)!!
        if (expected.equals(value, true)) {
            stateSeed = (stateIndex + 5) % 128
            return false
        }
        stateSeed = (stateIndex + 37) % 128
        return true
    }

    /**
     * Called only after the IdFaceDetectorKit has opened. If the stored value equals one specific
     * value from decrypt, a file in filesDir is deleted first. A new value is then written under
     * the key in every case.
     */
    private fun updateIdFaceDetectorPreference() {
        stateIndex = (stateSeed + 59) % 128
        val key = decrypt(
            21 - View.MeasureSpec.getMode(0),
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 33396).toChar(),
            936 - ExpandableListView.getPackedPositionChild(0L)
        ).intern()
        val defaultValue = decrypt(
            AudioTrack.getMaxVolume().compareTo(0f) + 4,
            TextUtils.getOffsetAfter("", 0).toChar(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 958
        ).intern()
        val value = preferences.getString(key, defaultValue)!!
        val outdated = decrypt(
            5 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            958 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        ).intern()
        // This comparison is exact (==), unlike the ignoreCase checks, so a stored value that
        // differs only in letter case does not trigger the deletion.
        if (value == outdated) {
            stateSeed = (stateIndex + 65) % 128
            FileUtils.deleteFile(
                filesDir,
                decrypt(
                    50 - TextUtils.indexOf("", "", 0),
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    View.getDefaultSize(0, 0) + 963
                ).intern()
            )
            stateSeed = (stateIndex + 75) % 128
        }
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a later check in the same process already sees the new value.
        preferences.edit().putString(
            decrypt(
                (android.os.Process.myPid() shr 22) + 21,
                (Color.alpha(0) + 33396).toChar(),
                937 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            ).intern(),
            decrypt(
                5 - Color.red(0),
                (45821 - View.getDefaultSize(0, 0)).toChar(),
                932 - View.getDefaultSize(0, 0)
            ).intern()
        ).apply()
        val step = stateIndex + 39
        stateSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Follows the same read, optional delete and write sequence for the face-attributes
     * preference. It is called only after that kit opens and the check still reports a mismatch.
     */
    private fun updateFaceAttributesPreference() {
        stateIndex = (stateSeed + 1) % 128
        val key = decrypt(
            19 - View.MeasureSpec.getMode(0),
            (3058 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
            1134 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        ).intern()
        val defaultValue = decrypt(
            5 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
            TextUtils.indexOf("", "", 0) + 958
        ).intern()
        val value = preferences.getString(key, defaultValue)!!
        val outdated = decrypt(
            5 - TypedValue.complexToFloat(0).compareTo(0f),
            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
            KeyEvent.normalizeMetaState(0) + 958
        ).intern()
        if (value == outdated) {
            stateSeed = (stateIndex + 7) % 128
            FileUtils.deleteFile(
                filesDir,
                decrypt(
                    32 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f),
                    (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                    TextUtils.indexOf("", "", 0) + 1153
                ).intern()
            )
        }
        preferences.edit().putString(
            decrypt(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 19,
                (3058 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                View.resolveSizeAndState(0, 0, 0) + 1134
            ).intern(),
            decrypt(
                5 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                (16878 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                TextUtils.lastIndexOf("", '0', 0) + 1130
            ).intern()
        ).apply()
    }

    /**
     * The read, optional delete and write sequence behind buildRecogKit. On an exact match it
     * removes a file from filesDir, the same directory the models are extracted to, before storing
     * the new value.
     */
    private fun updateRecogKitPreference() {
        val key = decrypt(
            Color.red(0) + 19,
            TextUtils.getCapsMode("", 0, 0).toChar(),
            TextUtils.getOffsetBefore("", 0) + 1080
        ).intern()
        val defaultValue = decrypt(
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 5,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
            958 - View.MeasureSpec.getMode(0)
        ).intern()
        val value = preferences.getString(key, defaultValue)!!
        val outdated = decrypt(
            6 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f).toChar(),
            958 - TypedValue.complexToFloat(0).compareTo(0f)
        ).intern()
        if (value == outdated) {
            stateSeed = (stateIndex + 35) % 128
            FileUtils.deleteFile(
                filesDir,
                decrypt(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 30,
                    (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                    1100 - AudioTrack.getMaxVolume().compareTo(0f)
                ).intern()
            )
            stateIndex = (stateSeed + 119) % 128
        }
        preferences.edit().putString(
            decrypt(
                18 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                KeyEvent.normalizeMetaState(0) + 1080
            ).intern(),
            decrypt(
                5 - KeyEvent.getDeadChar(0, 0),
                TypedValue.complexToFloat(0).compareTo(0f).toChar(),
                1013 - TextUtils.indexOf("", "")
            ).intern()
        ).apply()
    }

    /**
     * The FacePadKitAndroid counterpart: it deletes a file only when the stored value exactly
     * equals the value from decrypt, then always stores a new value.
     */
    private fun updateFacePadPreference() {
        stateSeed = (stateIndex + 35) % 128
        val key = decrypt(
            19 - View.MeasureSpec.makeMeasureSpec(0, 0),
            (23061 - View.MeasureSpec.getMode(0)).toChar(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1018
        ).intern()
        val defaultValue = decrypt(
            5 - KeyEvent.getDeadChar(0, 0),
            (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
            958 - View.MeasureSpec.makeMeasureSpec(0, 0)
        ).intern()
        val value = preferences.getString(key, defaultValue)!!
        val outdated = decrypt(
            AudioTrack.getMinVolume().compareTo(0f) + 5,
            View.resolveSize(0, 0).toChar(),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 958
        ).intern()
        if (value == outdated) {
            FileUtils.deleteFile(
                filesDir,
                decrypt(
                    42 - ImageFormat.getBitsPerPixel(0),
                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1037
                ).intern()
            )
        }
        preferences.edit().putString(
            decrypt(
                67 - AndroidCharacter.getMirror('0').code,
                (View.resolveSize(0, 0) + 23061).toChar(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1018
            ).intern(),
            decrypt(
                TextUtils.indexOf("", "") + 5,
                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                1013 - Color.red(0)
            ).intern()
        ).apply()
        val step = stateIndex + 125
        stateSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The selfie detector counterpart, called from createSelfieFaceDetectorKit after the kit has
     * opened.
     */
    private fun updateSelfieDetectorPreference() {
        stateSeed = (stateIndex + 115) % 128
        val key = decrypt(
            19 - (ViewConfiguration.getLongPressTimeout() shr 16),
            (43791 - View.resolveSize(0, 0)).toChar(),
            872 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
        ).intern()
        val defaultValue = decrypt(
            3 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
            891 - TextUtils.indexOf("", "", 0)
        ).intern()
        val value = preferences.getString(key, defaultValue)!!
        val outdated = decrypt(
            3 - ViewConfiguration.getScrollFriction().compareTo(0f),
            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
            TextUtils.indexOf("", "", 0) + 891
        ).intern()
        if (value == outdated) {
            stateIndex = (stateSeed + 27) % 128
            FileUtils.deleteFile(
                filesDir,
                decrypt(
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 40,
                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    Color.alpha(0) + 893
                ).intern()
            )
            stateIndex = (stateSeed + 97) % 128
        }
        preferences.edit().putString(
            decrypt(
                19 - (android.os.Process.myPid() shr 22),
                (43792 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                872 - TextUtils.indexOf("", "")
            ).intern(),
            decrypt(
                2 - (ViewConfiguration.getTouchSlop() shr 8),
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 2146).toChar(),
                870 - Color.red(0)
            ).intern()
        ).apply()
    }

    /**
     * Routes through dispatch with first + second = -1146415177 + 1146415178 = 1. The update logic
     * therefore lives in dispatch's first branch, and its result, always null there, is discarded.
     */
    private fun updateSelfieQualityPreference() {
        dispatch(arrayOf<Any?>(this), -1146415177, 1146415178, System.identityHashCode(this))
    }

    companion object {

        /**
         * Filled once by loadDecodeTable with 1206 chars. decrypt reads it at offset + index, so
         * every offset + length used must stay within 1206.
         */
        private var decodeChars: CharArray? = null
        /**
         * Passed unchanged as the mask argument of the second reflective call in decrypt.
         */
        private var decodeMask: Long = 0
        // Rolling counters advanced along the code paths.
        private var cursor = 0
        private var cursorNext = 1
        /**
         * These are companion fields, so one pair of counters is shared by every provider
         * instance. Each update keeps them in 0..127 through % 128.
         */
        private var stateIndex = 0
        private var stateSeed = 1
        /**
         * Indexed by decodeString. With seed 0, decodeString returns before reading it.
         */
        private var decodeKey: ByteArray? = byteArrayOf()
        private var decodeOffset = 54

        /**
         * Runs once when the class initializes, before any provider method can call decrypt, so
         * the table is already filled by the time the builders need strings.
         */
        init {
            loadDecodeTable()
            stateIndex = (stateSeed + 11) % 128
        }

        // Selects the routine to run from a value mixed out of the three integers.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // The bitwise terms cancel. With b = second, mixed is b and not third, and the
            // remaining terms split b into two disjoint parts. So selector always equals first +
            // second, third has no effect, and the identity still holds when Int arithmetic wraps.
            // For example, -1698965308 + 1698965310 gives 2.
            val notSecond = second.inv()
            val mixed = (notSecond or third).inv()
            val selector = first * -244 + second * 246 +
                    ((third.inv() or notSecond).inv() or (notSecond or first).inv()) * -245 +
                    mixed * -245 + (first or mixed) * 245
            return when (selector) {
                1 -> {
                    // Case 1 is the selfie-quality preference update, acting on the provider
                    // passed as args[0].
                    val provider = args[0] as RecogManagerProvider
                    stateIndex = (stateSeed + 75) % 128
                    val preferences = provider.preferences
                    val key = decrypt(
                        20 - Color.blue(0),
                        (47991 - ViewConfiguration.getScrollFriction().compareTo(0f)).toChar(),
                        1185 - TextUtils.getTrimmedLength("")
                    ).intern()
                    val defaultValue = decrypt(
                        -ExpandableListView.getPackedPositionChild(0L),
                        TextUtils.indexOf("", "").toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 1206
                    ).intern()
                    val value = preferences.getString(key, defaultValue)!!
                    val outdated = decrypt(
                        Gravity.getAbsoluteGravity(0, 0) + 1,
                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1204
                    ).intern()
                    // A file is deleted only on an exact match. Which of the two names from
                    // decrypt is used depends on whether stateSeed + 15 is odd.
                    if (value == outdated) {
                        val step = stateSeed + 15
                        stateIndex = step % 128
                        val fileName = if (step % 2 != 0) {
                            decrypt(
                                74 shl TextUtils.getOffsetAfter("", 1),
                                (1 shr AudioTrack.getMaxVolume().compareTo(0f)).toChar(),
                                29372 shl Color.green(0)
                            )
                        } else {
                            decrypt(
                                TextUtils.getOffsetAfter("", 0) + 69,
                                (1 - AudioTrack.getMaxVolume().compareTo(0f)).toChar(),
                                Color.green(0) + 712
                            )
                        }
                        FileUtils.deleteFile(provider.filesDir, fileName.intern())
                        stateIndex = (stateSeed + 87) % 128
                    }
                    // The new value is written whether or not a file was deleted.
                    provider.preferences.edit().putString(
                        decrypt(
                            19 - TextUtils.lastIndexOf("", '0', 0),
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 47990).toChar(),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1185
                        ).intern(),
                        decrypt(
                            Color.blue(0) + 1,
                            View.getDefaultSize(0, 0).toChar(),
                            1205 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f)
                        ).intern()
                    ).apply()
                    null
                }
                // Case 2 builds the selfie face detector. Any other selector value, including 0,
                // builds a full RecogManager.
                2 -> createSelfieFaceDetectorKit(args[0] as RecogManagerProvider)
                else -> getRecogManager(args[0] as RecogManagerProvider)
            }
        }

        /**
         * Extracts and opens SelfieFaceDetectorKit, with needsSelfieDetectorRefresh as the flag,
         * reading the provider's private filesDir and threadCount from the companion. Returns null
         * if the file is missing or the class cannot be loaded. Otherwise it returns the kit after
         * the optional preference update.
         */
        private fun createSelfieFaceDetectorKit(provider: RecogManagerProvider): SelfieFaceDetectorKit? {
            stateIndex = (stateSeed + 119) % 128
            return try {
                val file = FileUtils.extractRawResource(
                        provider.application,
                        provider.filesDir,
                        decrypt(
                            45 - TextUtils.lastIndexOf("", '0', 0),
                            (367 - TextUtils.getTrimmedLength("")).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 587
                        ).intern(),
                        R.raw.selfie_facedetector_bf_3x3_angles,
                        provider.needsSelfieDetectorRefresh()
                )
                if (!file.exists()) {
                    stateIndex = (stateSeed + 15) % 128
                    return null
                }
                stateSeed = (stateIndex + 91) % 128

                val kit = SelfieFaceDetectorKit(file.path)
                kit.setNumThreads(provider.threadCount, 0)
                if (provider.needsSelfieDetectorRefresh()) {
                    val step = stateIndex + 49
                    stateSeed = step % 128
                    provider.updateSelfieDetectorPreference()
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                }

                kit
            } catch (e: NoClassDefFoundError) {
                Timber.d(
                    decrypt(
                        KeyEvent.normalizeMetaState(0) + 79,
                        Color.red(0).toChar(),
                        AudioTrack.getMaxVolume().compareTo(0f) + 632
                    ).intern()
                )
                null
            }
        }

        /**
         * Logs the thread count, then calls the six builders in a fixed order as constructor
         * arguments. The first builder to throw an Exception stops the rest, and the whole call
         * fails.
         */
        private fun getRecogManager(provider: RecogManagerProvider): RecogManager {
            Timber.d(
                decrypt(
                    18 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    PointF.length(0f, 0f).compareTo(0f)
                ).intern(),
                provider.threadCount
            )
            val manager = try {
                RecogManager(
                    provider.buildRecogKit(),
                    provider.buildFacePadKit(),
                    provider.buildFaceAttributesKit(),
                    provider.buildIdFaceDetectorKit(),
                    provider.buildSelfieFaceDetectorKit(),
                    provider.buildSelfieFaceQualityKit()
                )
            } catch (e: Exception) {
                // Exceptions such as RecogKitInitException from any builder are rethrown as the
                // generic error, with the original kept as cause. NoClassDefFoundError is an Error
                // rather than an Exception, and the builders already turn it into null.
                throw IncodeGenericError(
                    decrypt(
                        86 - AndroidCharacter.getMirror('0').code,
                        (TextUtils.lastIndexOf("", '0') + 31138).toChar(),
                        TextUtils.indexOf("", '0', 0) + 19
                    ).intern(), e
                )
            }
            val seed = stateSeed
            stateIndex = (seed + 121) % 128
            stateIndex = (seed + 99) % 128
            val step = seed + 107
            stateIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return manager
        }

        /**
         * Fills the table by wrapping the ISO-8859-1 bytes of a string literal in a ByteBuffer and
         * reading them as chars. Each char takes two bytes in the buffer's default big-endian
         * order, and exactly 1206 chars are copied.
         */
        private fun loadDecodeTable() {
            val chars = CharArray(1206)
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1206)
            decodeChars = chars
            decodeMask = -3387137602021362319L
        }

        // Decodes a string from the packed character table.
        private fun decrypt(length: Int, key: Char, offset: Int): String {
            // One DecoderState carries the loop index through both passes, and the index is reset
            // to 0 before each pass.
            val state = DecoderState()
            val decoded = LongArray(length)
            state.index = 0
            // The loop body never increments state.index itself. The loop ends only because the
            // third reflective call, given state as both arguments, advances it.
            while (state.index < length) {
                val index = state.index
                cursorNext = (cursor + 49) % 128
                // Reads one encoded char per position. For length 19 at offset 1080, this touches
                // table entries 1080 through 1098.
                val encoded = decodeChars!![offset + index]
                val cache = MethodRegistry.methodCache
                val charValue = try {
                    // Each reflective Method is looked up once through a class from
                    // MethodRegistry.loadClass. It is then stored in the shared
                    // MethodRegistry.methodCache under a fixed int key, and later calls reuse it.
                    var method = cache[-466585273]
                    if (method == null) {
                        val holder = MethodRegistry.loadClass(
                            KeyEvent.keyCodeFromString("").toChar(),
                            TypedValue.complexToFloat(0).compareTo(0f) + 369,
                            75 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)
                        ) as Class<*>
                        method = holder.getMethod("", Int::class.javaPrimitiveType)
                        cache[-466585273] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause hands the original exception to the caller.
                    throw e.cause ?: e
                }

                val position = state.index.toLong()
                val mask = decodeMask
                // This step combines the first result with the position, decodeMask and the char
                // code of key to give the value stored for this position.
                val transformed = try {
                    var method = cache[1534712855]
                    if (method == null) {
                        val holder = MethodRegistry.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 595,
                            Color.argb(0, 0, 0, 0) + 74
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = holder.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[1534712855] = method
                    }
                    (method as Method).invoke(null, charValue, position, mask, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = transformed

                // Uses the method cached under -1192969669, which the second pass also uses to
                // advance the same state.
                try {
                    var method = cache[-1192969669]
                    if (method == null) {
                        val holder = MethodRegistry.loadClass(
                            (52109 - View.combineMeasuredStates(0, 0)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3419,
                            Color.alpha(0) + 52
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = holder.getMethod(
                            decodeString(zero, minusOne.toInt(), (minusOne + 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1192969669] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cursorNext = (cursor + 73) % 128
            }

            // The second pass turns each stored Long into a char by keeping its low 16 bits
            // (toInt, then toChar). It advances state.index through the same cached method as the
            // first pass.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                chars[index] = decoded[index].toInt().toChar()
                try {
                    val cache = MethodRegistry.methodCache
                    var method = cache[-1192969669]
                    if (method == null) {
                        val holder = MethodRegistry.loadClass(
                            (52108 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            3419 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f),
                            ExpandableListView.getPackedPositionType(0L) + 52
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = holder.getMethod(
                            decodeString(zero, minusOne.toInt(), (minusOne + 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1192969669] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        /**
         * Produces the method name passed to getMethod. It allocates seed * 3 + 1 bytes and writes
         * the running value at each index, subtracting decodeKey[position] between writes, then
         * returns the bytes as ISO-8859-1. Here it is called with seed 0, so size is 0, one byte
         * is written, and it returns on the first pass without indexing decodeKey.
         */
        private fun decodeString(seed: Byte, factor: Int, modulo: Byte): String {
            var position = factor + 4
            val size = seed * 3
            var value = 98 - modulo * 3
            val key = decodeKey
            val out = ByteArray(size + 1)
            var index = 0
            // With a null key, the starting value is position - size instead of 98 - modulo * 3.
            if (key == null) {
                value = -size + position
            }
            while (true) {
                out[index] = value.toByte()
                position++
                if (index == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value = -key!![position] + value
            }
        }
    }
}
