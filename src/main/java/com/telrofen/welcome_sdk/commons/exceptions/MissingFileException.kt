/*
 * An exception type whose message always comes from defaultMessage, with only the cause supplied
 * by the caller. decode asks CharStreamState.prepare for a char array keyed by streamKey XORed
 * with a constant. From index 4 on, each char is XORed with one of the first four chars and passed
 * with its offset and streamKey to a reflected static method, and the result replaces it. A second
 * reflected call then receives the shared state. The message is the array after its first four
 * chars, and the companion's init sets the key and table before decode runs.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.os.Process
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CharStreamState
import com.telrofen.welcome_sdk.ReflectionRegistry
import java.lang.reflect.Method

@Keep
class MissingFileException(cause: Throwable? = null) : Exception(
    defaultMessage(),
    cause
) {

    companion object {
        private var methodNameBytes: ByteArray? = null

        private var methodNameSeed = 0

        /**
         * Read twice by decode: XORed with a constant for prepare, and passed unchanged to the
         * per-char method.
         */
        private var streamKey = 0L

        // Counters that steer some of the branches below
        private var counterA = 0

        private var counterB = 0

        private var counterC = 0

        private var counterD = 0

        /**
         * With counterD at 1, counterC ends up as 96.
         */
        init {
            initMethodNames()
            counterA = 0
            counterB = 1
            counterC = 0
            counterD = 1
            initKey()
            val step = counterD + 95
            counterC = step % 128
        }

        /**
         * Builds count * 3 + 1 bytes: the first is 114 - 4 * start, and each later byte adds the
         * table byte at the next position. With count 0 one byte is produced and the table is not
         * read.
         */
        private fun decodeMethodName(start: Byte, count: Int, offset: Byte): String {
            val bytes = methodNameBytes
            var position = offset + 4
            var value = 114 - start * 4
            val last = count * 3
            val encoded = ByteArray(last + 1)
            var index = 0
            if (bytes == null) {
                value += position
            }
            while (true) {
                encoded[index] = value.toByte()
                position++
                if (index == last) {
                    // Each byte becomes the char with the same unsigned value
                    return String(encoded, Charsets.ISO_8859_1)
                }
                index++
                value += bytes!![position]
            }
        }

        private fun defaultMessage(): String {
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an Int is -16777216, so
            // length is 0.
            val length = Color.rgb(0, 0, 0) + 16777216
            val out = arrayOfNulls<Any>(1)
            decode("", length, out)
            return (out[0] as String).intern()
        }

        /**
         * Decodes [encoded] char by char from the fifth char on, keyed by [streamKey],
         * and stores the resulting string in out[0].
         */
        private fun decode(encoded: String?, length: Int, out: Array<Any?>) {
            val input = encoded?.toCharArray()
            val state = CharStreamState()
            val chars = CharStreamState.prepare(streamKey xor 0xfe685000cebaf12cUL.toLong(), input, length)
            // The first four chars are skipped because they form the repeating mask at position %
            // 4. Example: position 9 is XORed with char 1 and gets offset 5.
            state.position = 4
            while (true) {
                val position = state.position
                if (position >= chars.size) {
                    break
                }
                val step = counterA + 33
                counterB = step % 128
                val offset = position - 4
                state.offset = offset
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val offsetValue = offset.toLong()
                val key = streamKey
                // The per-char method takes three longs and is cached under 1991269357, so its
                // lookup happens once.
                val decoded = try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[1991269357]
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionRegistry.resolveClass(
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                            MotionEvent.axisFromString("") + 1572,
                            77 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        val name = decodeMethodName(0, 0, -1)
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod(name, longType, longType, longType)
                        cache[1991269357] = method
                    }
                    (method as Method).invoke(null, mixed, offsetValue, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded char overwrites its source in place, so later steps see decoded text
                // at earlier positions.
                chars[position] = decoded
                // Nothing else in the loop changes state.position, so the loop ends only if this
                // call moves it forward; its return value is ignored.
                try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[593258491]
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val elapsedCpuTime1 = Process.getElapsedCpuTime()
                        method = (ReflectionRegistry.resolveClass(
                            first,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3689,
                            (if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1) + 61
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[593258491] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val after = counterB + 37
                counterA = after % 128
            }
            // prepare must return at least four chars, or the count passed here is negative.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Sets the table used by decodeMethodName.
         */
        private fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 140
        }

        /**
         * Sets the key decode reads.
         */
        private fun initKey() {
            streamKey = -5951260043459323068L
        }
    }
}
