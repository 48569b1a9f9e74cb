/*
 * Answers whether screen-recording consent was granted and builds the system screen-capture
 * intent. hasRecordingPermission reads the result code stored on
 * IncodeWelcome.recordingPermissionData. createCaptureIntent first gets a system-service name from
 * decrypt, looks up MediaProjectionManager with it, and asks it for a capture intent. decrypt
 * resolves its per-character helpers through ReflectionLoader and caches them in
 * ReflectionLoader.methodCache under fixed int keys, so later calls reuse them; decodeName
 * supplies one helper's method name. Both public methods and decrypt update shared counters that
 * are plain mutable fields of this object, with no synchronisation.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionLoader
import java.lang.reflect.Method

object ScreenRecordingUtils {
    /**
     * Source table read by decodeName. It starts as an empty array from init, so the null branch
     * in decodeName is not taken with this data.
     */
    private var nameBytes: ByteArray? = null
    private var nameBase: Int = 0
    /**
     * Table read by decrypt at index offset + position for each output character.
     */
    private var encryptedChars: CharArray = CharArray(0)
    /**
     * Passed unchanged to the transform helper for every character decrypt produces.
     */
    private var cipherKey: Long = 0L
    /**
     * decryptCounter/decryptStep are used by decrypt, and flowCounter/flowStep by the public
     * methods. Each stored value is reduced with % 128, and every addend is positive, so each
     * stays in 0..127.
     */
    private var decryptCounter: Int = 0
    private var decryptStep: Int = 0
    private var flowCounter: Int = 0
    private var flowStep: Int = 0

    /**
     * Runs after the property initialisers and overrides them. The last two lines give flowCounter
     * an initial value of 1 + 23 = 24.
     */
    init {
        nameBytes = byteArrayOf()
        nameBase = 138
        decryptCounter = 0
        decryptStep = 1
        flowCounter = 0
        flowStep = 1
        encryptedChars = charArrayOf()
        cipherKey = -132081886094059368L
        val i = flowStep + 23
        flowCounter = i % 128
    }

    // Rebuilds a reflected method name from the byte table; each byte becomes one char.
    private fun decodeName(first: Short, second: Short, third: Short): String {
        // The running value starts at third * 3 + 98, and source bytes are read from index first *
        // 2 + 4.
        val source = nameBytes
        var value = third * 3 + 98
        var sourceIndex = first * 2 + 4
        val doubled = second * 2
        // The output length is 1 - 2 * second, so second must not be positive. For example, second
        // = 0 gives one byte and second = -3 gives seven.
        val output = ByteArray(1 - doubled)
        val last = 0 - doubled
        var outputIndex = 0
        if (source == null) {
            sourceIndex++
            value = last + -value
        }
        // Each pass stores the running value and stops once the last slot is written. Otherwise it
        // subtracts the next source byte. A one-byte result therefore never reads the source.
        while (true) {
            output[outputIndex] = value.toByte()
            if (outputIndex == last) {
                // Masking with 0xff maps bytes above 127 to chars 128..255 instead of negative
                // codes.
                return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
            }
            outputIndex++
            val b = source!![sourceIndex]
            sourceIndex++
            value += -b
        }
    }

    @JvmStatic
    fun hasRecordingPermission(): Boolean {
        val i = flowStep + 49
        flowCounter = i % 128
        val recordingPermissionData = IncodeWelcome.recordingPermissionData
        // If no permission data is stored, control falls through to return false.
        if (recordingPermissionData != null) {
            val step = flowCounter + 15
            flowStep = step % 128
            if (step % 2 == 0) {
                recordingPermissionData.resultCode
                throw NullPointerException()
            }
            // -1 equals Activity.RESULT_OK. Any other result code leads to false.
            if (recordingPermissionData.resultCode == -1) {
                return true
            }
        }
        val step = flowCounter + 101
        flowStep = step % 128
        if (step % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val crash = 44 / 0
        }
        return false
    }

    // Decrypts a string from the encrypted char table through reflectively loaded helpers.
    private fun decrypt(length: Int, key: Char, offset: Int, result: Array<Any?>) {
        // Only state.index is the loop position. Neither loop increments it directly: the advance
        // helper receives the state as both arguments and must move it forward, or the loop never
        // ends.
        val state = DecryptState()
        // In the first pass, one long per character is produced from the table char, its position,
        // cipherKey and key.
        val decoded = LongArray(length)
        state.index = 0
        try {
            while (true) {
                val position = state.index
                if (position >= length) {
                    break
                }
                // decryptStep is only read in this code and stays 1, so step is 92 and the else
                // branch runs. Both branches make the same three calls and differ only in the
                // arguments used to find classes on a cache miss.
                val step = decryptStep + 91
                decryptCounter = step % 128
                if (step % 2 != 0) {
                    val encrypted = encryptedChars[offset + position]
                    val methodCache = ReflectionLoader.methodCache
                    var toLong = methodCache.get(-466585273)
                    if (toLong == null) {
                        toLong = (ReflectionLoader.loadClass(
                            Color.red(0).toChar(),
                            369 - TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getTouchSlop() shr 8) + 75
                        ) as Class<*>).getMethod("", Int::class.java)
                        // Caching under a fixed key means the class and method lookup happens
                        // once. Later characters and later decrypt calls reuse the Method.
                        methodCache.put(-466585273, toLong)
                    }
                    val value = (toLong as Method).invoke(null, encrypted.code) as Long

                    var transform = methodCache.get(1534712855)
                    if (transform == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                        transform = (ReflectionLoader.loadClass(
                            (volumeSign - 1).toChar(),
                            (Process.myTid() shr 22) + 595,
                            (ViewConfiguration.getTouchSlop() shr 8) + 74
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java
                        )
                        methodCache.put(1534712855, transform)
                    }
                    decoded[position] = (transform as Method).invoke(
                        null,
                        value,
                        state.index.toLong(),
                        cipherKey,
                        key.code
                    ) as Long

                    var advance = methodCache.get(-1192969669)
                    if (advance == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                        advance = (ReflectionLoader.loadClass(
                            (52109 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            3419 - (ViewConfiguration.getTouchSlop() shr 8),
                            degreesSign + 52
                        ) as Class<*>).getMethod(
                            decodeName(0, 0, 0),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache.put(-1192969669, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } else {
                    val encrypted = encryptedChars[offset + position]
                    val methodCache = ReflectionLoader.methodCache
                    var toLong = methodCache.get(-466585273)
                    if (toLong == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val volumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                        toLong = (ReflectionLoader.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            369 - volumeSign,
                            75 - Color.green(0)
                        ) as Class<*>).getMethod("", Int::class.java)
                        methodCache.put(-466585273, toLong)
                    }
                    // Converts the table char's code to a long through the reflected helper.
                    val value = (toLong as Method).invoke(null, encrypted.code) as Long

                    var transform = methodCache.get(1534712855)
                    if (transform == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val positionSign = if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1
                        transform = (ReflectionLoader.loadClass(
                            Color.alpha(0).toChar(),
                            595 - positionSign,
                            View.MeasureSpec.getSize(0) + 74
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java
                        )
                        methodCache.put(1534712855, transform)
                    }
                    // The current index is passed as a long, so each output character depends on
                    // its position as well as on cipherKey and key.
                    decoded[position] = (transform as Method).invoke(
                        null,
                        value,
                        state.index.toLong(),
                        cipherKey,
                        key.code
                    ) as Long

                    var advance = methodCache.get(-1192969669)
                    if (advance == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val elapsedSign = if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1
                        advance = (ReflectionLoader.loadClass(
                            (52110 - elapsedSign).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 3419,
                            TextUtils.indexOf("", '0', 0) + 53
                        ) as Class<*>).getMethod(
                            decodeName(0, 0, 0),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache.put(-1192969669, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                }
            }

            // The second pass keeps the low 16 bits of each decoded long as one char.
            val chars = CharArray(length)
            state.index = 0
            while (true) {
                val position = state.index
                if (position >= length) {
                    // The string is returned through slot 0 of the caller's array, which
                    // createCaptureIntent reads and casts to String.
                    result[0] = String(chars)
                    return
                }
                val step = decryptStep + 35
                decryptCounter = step % 128
                chars[position] = decoded[position].toInt().toChar()
                val methodCache = ReflectionLoader.methodCache
                var advance = methodCache.get(-1192969669)
                if (advance == null) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val timeoutSign = if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1
                    advance = (ReflectionLoader.loadClass(
                        (52110 - timeoutSign).toChar(),
                        3419 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        51 - MotionEvent.axisFromString("")
                    ) as Class<*>).getMethod(
                        decodeName(0, 0, 0),
                        Any::class.java,
                        Any::class.java
                    )
                    methodCache.put(-1192969669, advance)
                }
                (advance as Method).invoke(null, state, state)
            }
        } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException. Rethrowing
            // the cause lets callers see the helper's own exception, and a throwable with no cause
            // is rethrown unchanged.
            throw e.cause ?: e
        }
    }

    @JvmStatic
    fun createCaptureIntent(context: Context): Intent? {
        // The parity of i picks between two decrypt calls that use different lengths and keys.
        // Both read from offset 0, since getPackedPositionGroup(0L) is 0.
        val i = flowCounter + 67
        flowStep = i % 128
        val systemService: MediaProjectionManager?
        if (i % 2 == 0) {
            val length = 29 - TextUtils.indexOf("", "", 1)
            val key = (17759 shl (ViewConfiguration.getWindowTouchSlop() - 23)).toChar()
            val offset = ExpandableListView.getPackedPositionGroup(0L)
            val result = arrayOfNulls<Any>(1)
            decrypt(length, key, offset, result)
            // The decrypted name is interned and used as the service name. If the system returns
            // no service, the method returns null. If the service is not a MediaProjectionManager,
            // the cast throws ClassCastException.
            systemService = context.getSystemService((result[0] as String).intern()) as MediaProjectionManager?
            if (systemService == null) {
                return null
            }
        } else {
            val length = TextUtils.indexOf("", "", 0) + 16
            val key = (3635 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
            val offset = ExpandableListView.getPackedPositionGroup(0L)
            val result = arrayOfNulls<Any>(1)
            decrypt(length, key, offset, result)
            systemService = context.getSystemService((result[0] as String).intern()) as MediaProjectionManager?
            if (systemService == null) {
                return null
            }
        }
        // MediaProjectionConfig exists from API 34. createConfigForDefaultDisplay limits the
        // consent dialog to capturing the default display.
        if (Build.VERSION.SDK_INT >= 34) {
            val step = flowCounter + 33
            flowStep = step % 128
            if (step % 2 == 0) {
                systemService.createScreenCaptureIntent(MediaProjectionConfig.createConfigForDefaultDisplay())
                throw NullPointerException()
            }
            return systemService.createScreenCaptureIntent(MediaProjectionConfig.createConfigForDefaultDisplay())
        }
        // Below API 34, the no-argument intent lets the system decide what may be captured. The
        // counter update after it does not change the returned intent.
        val intent = systemService.createScreenCaptureIntent()
        val step = flowCounter + 49
        flowStep = step % 128
        return intent
    }
}
