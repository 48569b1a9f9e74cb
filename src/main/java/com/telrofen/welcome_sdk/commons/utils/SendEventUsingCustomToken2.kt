/*
 * Writes an error log line when an event send fails. invoke receives the Throwable and calls
 * logError, which puts two decoded fragments around the event and logs them with the throwable
 * through Timber.e. decodeChars decodes each fragment in two passes. The first pass turns each
 * char into a Long through a reflected method and masks it with keyMask. The second pass keeps the
 * low 16 bits of each Long as a char. A CharCipherState carries the seed and position between the
 * reflected calls, and each Method is looked up once and reused from ClassRegistry.methodCache.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.ClassRegistry
import com.telrofen.welcome_sdk.data.Event
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class SendEventUsingCustomToken2(
    private val event: Event,
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    companion object {
        private var callIndex = 1
        private var lastIndex = 0
        /**
         * Applied only after being XORed with a second constant, so the effective mask is keyMask
         * xor 0x5b061f33ee7c233b.
         */
        private var keyMask: Long = 1145092404581434796L
        private var encodedSeed: Int = 0
        private var encodedData: ByteArray? = null
        private var stateA: Int = 0
        private var stateB: Int = 1

        init {
            changeDataToAlpha()
        }

        @JvmStatic
        private fun changeDataToAlpha() {
            encodedData = byteArrayOf(
            )
            encodedSeed = 16
        }
    }

    // Rebuilds a reflected method name from the encoded byte table.
    private fun decodeName(intValues: Int, bytes: Byte, intValues2: Byte): String {
        // Same rebuild as the other callback, but the first byte is 122 - intValues*2, and a
        // one-byte result again never reads the table.
        var current = 122 - (intValues * 2)
        var position = 0
        var offset = bytes.toInt() * 4 + 4
        val bytesTable = encodedData
        val targetArray = ByteArray((intValues2.toInt() * 4) + 1)
        if (bytesTable == null) {
            position = 0
            offset++
            current += targetArray.size
        }
        while (true) {
            targetArray[position++] = current.toByte()
            if (position == targetArray.size) {
                break
            }
            current += bytesTable!![offset++]
        }
        return String(targetArray, Charsets.ISO_8859_1)
    }

    private fun logError(e: Throwable) {
        val event = this.event
        val builder = StringBuilder(32)
        val prefix = arrayOfNulls<Any?>(1)
        // The seed passed here selects the prefix fragment; the suffix below uses a different
        // seed.
        decodeChars("", (KeyEvent.getMaxKeyCode() shr 16) + 37643, prefix)
        builder.append((prefix[0] as String).intern()).append(event)
        val suffix = arrayOfNulls<Any?>(1)
        decodeChars("", ImageFormat.getBitsPerPixel(0) + 62214, suffix)
        Timber.e(e, builder.append((suffix[0] as String).intern()).toString())
        // stateB stays odd and stateA even, as in invoke, so next is odd and the branch is not
        // taken; e.g. stateB=1 gives stateA=68 and next=157.
        val next = stateA + 89
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes the given characters with a keystream resolved at runtime.
    private fun decodeChars(s: String, seed: Int, result: Array<Any?>) {
        val charArray = s.toCharArray()
        // The state object carries the seed and current index between the reflected calls, which
        // receive it as their state arguments.
        val button = CharCipherState()
        button.seed = seed
        val length = charArray.size
        val codes = LongArray(length)
        button.index = 0
        // First pass: each char code is turned into a Long through a reflected method that also
        // gets the state.
        while (button.index < charArray.size) {
            val i = button.index
            val counter = lastIndex + 49
            callIndex = counter % 128
            val c = charArray[i]
            val code = try {
                val cache = ClassRegistry.methodCache
                var method = cache[-1776818412]
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = (ClassRegistry.loadClass(
                        (37799 - TextUtils.indexOf("", '0', 0)).toChar(),
                        uptimeMillis.compareTo(0L) + 668,
                        73 - TextUtils.indexOf("", '0')
                    ) as Class<*>).getMethod(decodeName(0, 0, 0), Int::class.java, Any::class.java, Any::class.java)
                    cache[-1776818412] = method
                }
                (method as Method).invoke(null, c.code, button, button) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Removes the combined mask from the reflected result before the value is stored.
            codes[i] = code xor (keyMask xor 0x5b061f33ee7c233bL)
            // Reflected call that is passed the state after each char; index is never incremented
            // in the loop body, so the loop moves only if this call changes it.
            try {
                val cache = ClassRegistry.methodCache
                var method = cache[1807630302]
                if (method == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    method = (ClassRegistry.loadClass(
                        (currentThreadTimeMillis.compareTo(-1L) - 1).toChar(),
                        android.os.Process.getGidForName("") + 370,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 75
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    cache[1807630302] = method
                }
                (method as Method).invoke(null, button, button)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Second pass: index is reset and each stored Long keeps only its low 16 bits as a char.
        val chars = CharArray(length)
        button.index = 0
        while (button.index < charArray.size) {
            val i1 = button.index
            val counter = lastIndex + 121
            callIndex = counter % 128
            chars[i1] = codes[i1].toInt().toChar()
            try {
                val cache = ClassRegistry.methodCache
                var method = cache[1807630302]
                if (method == null) {
                    method = (ClassRegistry.loadClass(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        369 - View.combineMeasuredStates(0, 0),
                        75 - TextUtils.getTrimmedLength("")
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    cache[1807630302] = method
                }
                (method as Method).invoke(null, button, button)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val nextCounter = lastIndex + 33
            callIndex = nextCounter % 128
        }
        // The whole decoded char array becomes the result, so its length equals the input length.
        result[0] = String(chars)
    }

    override fun invoke(p1: Throwable) {
        // Updates the shared counters before and after logging; unlike the success callback,
        // nothing is checked afterward.
        val first = stateB + 67
        stateA = first % 128
        logError(p1)
        val second = stateB + 25
        stateA = second % 128
    }
}
