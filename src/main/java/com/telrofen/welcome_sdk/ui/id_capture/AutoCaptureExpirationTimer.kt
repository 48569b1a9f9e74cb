/*
 * Logs a message built from the handler's prefix and the configured timeout, suspends for that
 * many seconds, logs a second message, then calls onExpired. The text appended to each log line
 * comes from decrypt, which builds characters through methods loaded by reflection and kept in
 * CipherMethodLoader.methodCache, then may rotate and reverse them. methodName supplies the names
 * of those reflective methods. Calls happen in a fixed order: first log, delay, second log,
 * callback.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherMethodLoader
import com.telrofen.welcome_sdk.StringCipherState
import java.lang.reflect.Method
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

// Waits for the configured "no ID" timeout and then reports that auto capture expired.
internal class AutoCaptureExpirationTimer (
    private val handler: AutoCaptureTimeoutHandler,
    private val onExpired: () -> Unit
) {

    /**
     * If the calling coroutine is cancelled during the delay, delay throws CancellationException,
     * so the second log line and onExpired are both skipped.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val prefix: String = handler.autoCaptureUnclassifiedIdPrefix
        val timeout: Int = handler.idScan.autoCaptureNoIdTimeout
        // 0x35 is only the starting capacity; the builder grows if the prefix, decoded text and
        // timeout need more room.
        val sb: StringBuilder = StringBuilder(0x35).append(prefix)
        var array = arrayOfNulls<Any>(1)
        // The decoded fragment is written into array[0], which is why a fresh one-element array is
        // allocated before each decrypt call.
        decrypt(
            true,
            24 - KeyEvent.getDeadChar(0, 0),
            "",
            170 - TextUtils.indexOf("", '0', 0, 0),
            6 - (KeyEvent.getMaxKeyCode() shr 16),
            array
        )
        // The fragment is followed by the timeout value read above, so the first log line reads
        // prefix, fragment, timeout.
        sb.append((array[0] as String).intern()).append(timeout)
        val maxVolume: Float = AudioTrack.getMaxVolume()
        // The sign of the maximum volume (1, 0 or -1) is subtracted from 3 to give the length
        // passed to the next decrypt call.
        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
        array = arrayOfNulls(1)
        decrypt(
            false,
            3 - volumeSign,
            "",
            (ViewConfiguration.getLongPressTimeout() shr 16) + 161,
            TextUtils.getCapsMode("", 0, 0) + 1,
            array
        )
        Timber.d(sb.append((array[0] as String).intern()).toString())

        // The timeout is read from idScan again rather than reusing the local value. Per
        // kotlinx.coroutines, a zero or negative duration returns at once, so expiry follows
        // immediately.
        delay(handler.idScan.autoCaptureNoIdTimeout.toDuration(DurationUnit.SECONDS))

        val expiredSb: StringBuilder = StringBuilder(0x36).append(handler.autoCaptureUnclassifiedIdPrefix)
        val fraction: Float = TypedValue.complexToFloat(0)
        val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
        array = arrayOfNulls(1)
        decrypt(
            true,
            38 - fractionSign,
            "",
            174 - (ViewConfiguration.getPressedStateDuration() shr 16),
            2 - (ViewConfiguration.getLongPressTimeout() shr 16),
            array
        )
        Timber.d(expiredSb.append((array[0] as String).intern()).toString())
        // The callback runs on the same coroutine, after the expiry message has been logged.
        onExpired()
    }

    companion object {
        /**
         * Passed unchanged as the second argument to the per-character reflective method in
         * decrypt.
         */
        private const val setCaptureStatusMutablePrivacy = 375702728

        /**
         * methodName reads this table only when it builds names longer than one character.
         */
        private val methodNameBytes: ByteArray = byteArrayOf()

        // Builds the name of a reflectively looked-up cipher method.
        private fun methodName(lengthSeed: Short, offsetSeed: Byte, valueSeed: Short): String {
            // With lengthSeed 0, length is 1, so the loop stores one byte and returns before
            // reading methodNameBytes. For example, valueSeed 1 gives value 109 and valueSeed 0
            // gives 111, each producing a one-character name.
            var value = 111 - valueSeed * 2
            val data = methodNameBytes
            var offset = offsetSeed * 4 + 4
            val length = 1 - lengthSeed * 3
            val result = ByteArray(length)
            var index = 0
            while (true) {
                result[index++] = value.toByte()
                if (index == length) {
                    // Each byte is masked with 0xff so values above 127 become chars 128–255
                    // rather than negative codes.
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                value -= data[offset++]
            }
        }

        // Decodes an obfuscated string literal and stores the result in out[0].
        private fun decrypt(
            reverse: Boolean,
            length: Int,
            encoded: String?,
            shift: Int,
            rotation: Int,
            out: Array<Any?>
        ) {
            val source: CharArray? = encoded?.toCharArray()
            val state = StringCipherState()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this method increments state.index. Progress through the loop depends on
            // the second reflective call, which receives state.
            while (state.index < length) {
                val index = state.index
                state.current = source!![index]
                // Each source character is first offset by shift, and then the reflective method
                // replaces that stored value.
                val shifted = (shift + state.current.code).toChar()
                chars[index] = shifted
                val cache = CipherMethodLoader.methodCache
                val decoded: Char
                try {
                    // Methods are cached under fixed integer keys, so the class lookup and
                    // getMethod run only on the first miss for each key.
                    var method = cache.get(534455569)
                    if (method == null) {
                        val cls = CipherMethodLoader.loadClass(
                            (15948 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            1921 - (ViewConfiguration.getEdgeSlop() shr 16),
                            77 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                        method = cls.getMethod(
                            methodName(0, 0, 1),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache.put(534455569, method)
                    }
                    decoded = (method as Method).invoke(null, shifted.code, setCaptureStatusMutablePrivacy) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException; rethrowing the
                    // cause surfaces the underlying error instead.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    var method = cache.get(707133035)
                    if (method == null) {
                        val cls = CipherMethodLoader.loadClass(
                            (57791 - Drawable.resolveOpacity(0, 0)).toChar(),
                            2454 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            TextUtils.getOffsetAfter("", 0) + 91
                        ) as Class<*>
                        method = cls.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(707133035, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation by rotation places. For example, "abcde" with rotation 2
            // copies "ab" to the end and "cde" to the front, giving "cdeab".
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal is applied after rotation. The loop again relies on the reflective call to
            // advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = chars[length - index - 1]
                    try {
                        val cache = CipherMethodLoader.methodCache
                        var method = cache.get(707133035)
                        if (method == null) {
                            val cls = CipherMethodLoader.loadClass(
                                (Color.rgb(0, 0, 0) + 16835007).toChar(),
                                TextUtils.indexOf("", "") + 2454,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 91
                            ) as Class<*>
                            method = cls.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            cache.put(707133035, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The result goes into the caller-supplied slot because the method returns Unit.
            out[0] = String(chars)
        }
    }
}
