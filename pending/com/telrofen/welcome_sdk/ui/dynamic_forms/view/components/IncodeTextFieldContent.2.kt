/*
 * Supplies the body of a two-argument lambda with arity 2. The generic invoke casts its arguments
 * to a Composer and an int mask and hands them to the typed invoke. The typed invoke either skips
 * through the composer or passes state, a color set built around
 * IncodeLegacyTheme.Color.borderColor, mfaChallenge and two h_2.s(2.0f) sizes to z1_2.a. When
 * c_2.I() is true, it first gets a string from decode for c_2.U. The companion's counters are
 * updated modulo 128 by the invoke methods and by decode.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import e1.z1_2
import g3.h_2
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import ms.y_2
import n0.m_2
import v0.g_2

/**
 * Both constructor values are held only so the typed invoke can pass them to defaults.a: state as
 * the third argument and mfaChallenge after the color set.
 */
internal class IncodeTextFieldContent(
    private val state: m_2,
    private val mfaChallenge: g_2,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * A p1 that is not a Composer or a p2 that is not a Number fails the casts with
     * ClassCastException before any work is done.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each counter write takes the sum modulo 128, so the counters stay in 0..127; for example
        // invokeCounterNext = 1 gives 92 here.
        val next = invokeCounterNext + 91
        invokeCounter = next % 128
        val odd = next % 2
        invoke(p1 as Composer, (p2 as Number).toInt())
        if (odd != 0) {
            throw NullPointerException()
        }
        // After the typed call finishes, y_2.a is the value handed back to the caller.
        return y_2.a
    }

    /**
     * changed is the bit mask that the generic invoke forwards from its second argument.
     */
    fun invoke(composer: Composer, changed: Int) {
        var skipped = false
        // Only masks whose bits 0, 1 and 3 read exactly 2 can skip: changed = 2 gives 2 & 11 = 2,
        // while changed = 3 gives 3 and always runs the body.
        if ((changed and 0xb) == 2) {
            val next = invokeCounterNext + 87
            invokeCounter = next % 128
            // Skipping also needs composer.i() to be true; in that case composer.J() is called and
            // the whole body, including the c_2 calls, is bypassed.
            if (composer.i()) {
                composer.J()
                skipped = true
            }
        }
        if (!skipped) {
            if (c_2.I()) {
                val next = invokeCounter + 51
                invokeCounterNext = next % 128
                // The offset computed here is the one that decode adds to each byte, or subtracts
                // from each char or code, before indexing its table.
                val offset = TextUtils.lastIndexOf("", '0', 0, 0) + 128
                val result = arrayOfNulls<Any>(1)
                // decode writes its string into result[0], which is why a one-element array is
                // passed as the out slot.
                decode("", null, null, offset, result)
                // The interned decoded string is passed to c_2.U along with a fixed key and the
                // caller's change mask.
                c_2.U(1412714969, changed, -1, (result[0] as String).intern())
                val after = invokeCounterNext + 125
                invokeCounter = after % 128
            }
            // The result of defaults.d is passed as the fourth argument of defaults.a. It is built
            // from zero longs, null and borderColor given twice, followed by the composer and the
            // integer flags.
            val defaults = z1_2.a
            defaults.a(
                true, false, state,
                defaults.d(
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, IncodeLegacyTheme.Color.borderColor,
                    IncodeLegacyTheme.Color.borderColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 432, 0, 0, 3072,
                    2147477503, 4095
                ),
                mfaChallenge, h_2.s(2.0f), h_2.s(2.0f), composer, 14352822, 0
            )
            // When c_2.I() is true, c_2.T() is paired with the earlier c_2.U and the method
            // returns, so the counter update below runs only on the other paths.
            if (c_2.I()) {
                c_2.T()
                return
            }
        }
        val next = invokeCounter + 97
        invokeCounterNext = next % 128
        if (next % 2 == 0) {
            val quotient = 34 / 0
        }
    }

    private companion object {

        /**
         * methodName reads this as a list of successive differences, starting at index 4 - 2 *
         * second.
         */
        private var nameBytes: ByteArray? = ByteArray(0)

        private val nameSeed = 209

        /**
         * decodeCounter and decodeCounterNext are updated by decode only, and invokeCounter and
         * invokeCounterNext by the invoke methods only.
         */
        private var decodeCounter = 0

        private var decodeCounterNext = 1

        private var invokeCounter = 0

        private var invokeCounterNext = 1

        /**
         * decode maps every entry through a reflective call before use, so the stored chars are
         * never indexed directly.
         */
        private var charTable: CharArray? = CharArray(0)

        /**
         * decode passes this value to a reflective method, and the integer it gets back is the key
         * subtracted from every looked-up char.
         */
        private var charKey = -1633322601

        /**
         * decode checks useByteInput first, then useCharInput, and uses the int codes only when
         * both are false.
         */
        private var useCharInput = true

        private var useByteInput = true

        // Builds a reflective method name from [nameBytes].
        private fun methodName(first: Byte, second: Byte, third: Int): String {
            // Worked example: third = 1 gives start 104 and third = 0 gives 102. With first = 0
            // the result is one byte long and accumulator is 0, so the method returns just after
            // storing start, and nameBytes is never indexed.
            val start = third * 2 + 102
            val source = nameBytes
            var position = 4 - second * 2
            val doubled = first * 2
            val result = ByteArray(1 - doubled)
            // accumulator starts at -2 * first, and last keeps this value, which is the final
            // index of the result array of size 1 - 2 * first.
            var accumulator = 0 - doubled
            var step: Int
            var written: Int
            val last: Int
            if (source == null) {
                step = position
                written = 0
                last = accumulator
            } else {
                result[0] = start.toByte()
                written = 1
                if (accumulator == 0) {
                    return String(result, Charsets.ISO_8859_1)
                }
                step = source[position].toInt()
                last = accumulator
                accumulator = start
            }
            // Each pass subtracts the current source byte from the running value and stores the
            // low byte. Input is read forward from position until the index equal to last has been
            // written.
            while (true) {
                position++
                val current = written
                accumulator -= step
                result[current] = accumulator.toByte()
                written = current + 1
                if (current == last) {
                    break
                }
                step = source!![position].toInt()
            }
            return String(result, Charsets.ISO_8859_1)
        }

        // Decodes the given source in reverse order through [charTable], shifted by a reflectively obtained key.
        private fun decode(
            byteSource: String?,
            charSource: String?,
            codes: IntArray?,
            offset: Int,
            out: Array<Any?>,
        ) {
            val chars = charSource?.toCharArray()
            // ISO_8859_1 encodes chars up to 0xFF as one byte each, so the byte branch reads one
            // byte per char of byteSource.
            val bytes: ByteArray? = if (byteSource != null) {
                val next = decodeCounter + 5
                decodeCounterNext = next % 128
                byteSource.toByteArray(Charsets.ISO_8859_1)
            } else {
                null
            }
            // decodeState holds the length and the current index for the byte and char loops, and
            // those loops read both back on every pass.
            val decodeState = DecodeState()
            var table = charTable
            if (table != null) {
                val original: CharArray = table
                val translated = CharArray(original.size)
                for (index in original.indices) {
                    val next = decodeCounter + 97
                    decodeCounterNext = next % 128
                    translated[index] = try {
                        // Methods are cached in ReflectionCache.methodCache under fixed integer
                        // keys, so the class load and getMethod lookup happen only on the first
                        // call.
                        var method = ReflectionCache.methodCache[1031906840]
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtime()
                            method = (ReflectionCache.loadClass(
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                TextUtils.lastIndexOf("", '0') + 72,
                                (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 77,
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[1031906840] = method
                        }
                        (method as Method).invoke(null, original[index].code) as Char
                    } catch (e: Throwable) {
                        // The cause of a failed reflective call is rethrown when one is present,
                        // or else the Throwable itself, so the underlying exception reaches the
                        // caller.
                        throw e.cause ?: e
                    }
                }
                // Every later lookup indexes this translated copy; charTable itself stays
                // unchanged.
                table = translated
            }
            val key = try {
                var method = ReflectionCache.methodCache[-1746523774]
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val elapsed = SystemClock.elapsedRealtime()
                    method = (ReflectionCache.loadClass(
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                        (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 3018,
                        TextUtils.indexOf("", "") + 45,
                    ) as Class<*>).getMethod(methodName(0, 0, 1), Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-1746523774] = method
                }
                (method as Method).invoke(null, charKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                val next = decodeCounterNext + 21
                decodeCounter = next % 128
                // This branch needs a non-null byteSource, since bytes!! throws otherwise.
                decodeState.length = bytes!!.size
                val result = CharArray(decodeState.length)
                decodeState.index = 0
                while (true) {
                    val current = decodeState.index
                    var last = decodeState.length
                    if (current >= last) {
                        break
                    }
                    val step = decodeCounter + 117
                    decodeCounterNext = step % 128
                    last--
                    result[current] = (table!![bytes[last - current] + offset].code - key).toChar()
                    try {
                        var method = ReflectionCache.methodCache[-1236962569]
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                1812 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                35 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1236962569] = method
                        }
                        (method as Method).invoke(null, decodeState, decodeState)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val after = decodeCounterNext + 67
                    decodeCounter = after % 128
                }
                // The early return keeps the char and code branches from running after the byte
                // branch.
                out[0] = String(result)
                return
            }
            if (useCharInput) {
                val next = decodeCounter + 53
                decodeCounterNext = next % 128
                // Both parity arms size the result from chars, and a null charSource throws at
                // chars!!.
                val result = if (next % 2 == 0) {
                    decodeState.length = chars!!.size
                    CharArray(decodeState.length)
                } else {
                    decodeState.length = chars!!.size
                    CharArray(decodeState.length)
                }
                decodeState.index = 0
                while (true) {
                    val current = decodeState.index
                    var last = decodeState.length
                    if (current >= last) {
                        out[0] = String(result)
                        return
                    }
                    val step = decodeCounter + 45
                    decodeCounterNext = step % 128
                    last--
                    result[current] = (table!![chars[last - current].code - offset].code - key).toChar()
                    try {
                        var method = ReflectionCache.methodCache[-1236962569]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (Process.myPid() shr 22).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1812,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 34,
                            ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1236962569] = method
                        }
                        (method as Method).invoke(null, decodeState, decodeState)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // In this branch the local current advances the index itself, without the reflective
            // step.
            var current = 0
            decodeState.length = codes!!.size
            val result = CharArray(decodeState.length)
            while (true) {
                decodeState.index = current
                current = decodeState.index
                var last = decodeState.length
                if (current >= last) {
                    break
                }
                last--
                result[current] = (table!![codes[last - current] - offset].code - key).toChar()
                current++
            }
            out[0] = String(result)
        }
    }
}
