/*
 * An exception type whose message, when none is given, is built at runtime by defaultMessage.
 * defaultMessage derives a shift and a length from platform values and hands them to decode.
 * decode turns chars into output two at a time through a grid of chars whose width it computes,
 * then XORs every output char with 0x359a. The grid mapping, the width and some cell positions
 * come from static methods found by reflection through ReflectionRegistry.resolveClass and cached
 * in ReflectionRegistry.methodCache under integer keys. The companion's init sets the name table,
 * counters, grid and width key, and this runs before the first defaultMessage call.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CharPairState
import com.telrofen.welcome_sdk.ReflectionRegistry
import java.lang.reflect.Method

/**
 * When message is omitted, defaultMessage() is evaluated again for every construction; cause
 * defaults to null.
 */
@Keep
class IncodeGenericError(message: String? = defaultMessage(), cause: Throwable? = null) :
    Exception(message, cause) {

    /**
     * A call with a single String argument takes this constructor, which passes a null cause.
     */
    constructor(message: String) : this(message, null)

    companion object {
        // Byte table that decodeMethodName reads at advancing positions; set by initMethodNames.
        private var methodNameBytes: ByteArray? = null

        private var methodNameSeed = 0

        // Char passed through the reflected int-to-char method; the code of the returned char
        // becomes the grid width in decode.
        private var gridWidthKey: Char = '\u0000'

        // Grid cells laid out row by row, so row r and column c sit at index r * width + c; decode
        // maps each char through the reflected method before use.
        private var gridChars: CharArray? = null

        // Counters that steer some of the branches below
        private var counterA = 0

        private var counterB = 0

        private var counterC = 0

        private var counterD = 0

        // initMethodNames and initKey fill the companion fields that decodeMethodName and decode
        // read.
        init {
            initMethodNames()
            counterA = 0
            counterB = 1
            counterC = 0
            counterD = 1
            initKey()
            // With counterD at 1, step is 94, so counterC becomes 94 and the odd branch below is
            // not entered.
            val step = counterD + 93
            counterC = step % 128
            if (step % 2 != 0) {
                55 / 0
            }
        }

        // Builds count * 2 + 1 bytes: the first is start + 113, and each later byte is the running
        // value minus the table byte at the next position. With count 0 the result is one byte and
        // the table is never read.
        private fun decodeMethodName(count: Int, start: Byte, offset: Byte): String {
            var position = offset + 4
            val bytes = methodNameBytes
            var value = start + 113
            val size = count * 2 + 1
            val encoded = ByteArray(size)
            var index = 0
            // Without a table, the first byte becomes position minus the start value.
            if (bytes == null) {
                value = -value + position
            }
            while (true) {
                encoded[index] = value.toByte()
                index++
                position++
                if (index == size) {
                    // Each byte becomes the char with the same unsigned value
                    return String(encoded, Charsets.ISO_8859_1)
                }
                // Reached only when more than one byte is wanted, which needs methodNameBytes to
                // be set.
                value = -bytes!![position] + value
            }
        }

        // The result is interned, so equal messages share one String instance.
        private fun defaultMessage(): String {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // shift is 92 plus the sign (-1, 0 or 1) of the scroll friction, so a positive
            // friction gives 93.
            val shift = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 92).toByte()
            // Shifting the key repeat timeout right by 16 bits gives 0 for any timeout under
            // 65536, which leaves a length of 63.
            val length = 63 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decode(shift, length, "", out)
            return (out[0] as String).intern()
        }

        /**
         * Decodes [length] chars of [encoded] pair by pair through a grid of chars
         * and stores the resulting string in out[0].
         */
        private fun decode(shift: Byte, length: Int, encoded: String?, out: Array<Any?>) {
            // input is read directly at every index below length, so a non-null input needs at
            // least length chars.
            val input: CharArray?
            if (encoded != null) {
                val step = counterA + 81
                counterB = step % 128
                if (step % 2 == 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                input = encoded.toCharArray()
            } else {
                input = null
            }
            val state = CharPairState()
            var alphabet = gridChars
            // Each grid char is mapped through the reflected method into a new array, which
            // replaces alphabet for this call only; gridChars keeps its chars.
            if (alphabet != null) {
                val step = counterB + 71
                counterA = step % 128
                val mapped = CharArray(alphabet.size)
                for (i in alphabet.indices) {
                    val c = alphabet[i]
                    val mappedChar = try {
                        // The Method is resolved only when the cache has no entry under this key,
                        // and later calls reuse it.
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-908312303]
                        if (method == null) {
                            val first = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            val second = 869 - Drawable.resolveOpacity(0, 0)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = ReflectionRegistry.resolveClass(
                                first,
                                second,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 78
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(0, 0, -1), Int::class.javaPrimitiveType)
                            cache[-908312303] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause, so an exception thrown inside the invoked method
                        // surfaces as itself rather than wrapped in an InvocationTargetException.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                alphabet = mapped
            }
            // Uses the same cache key and lookup as the grid mapping, applied to gridWidthKey, so
            // whichever path resolves first supplies the Method for both.
            val width = try {
                val cache = ReflectionRegistry.methodCache
                var method = cache[-908312303]
                if (method == null) {
                    val type = ReflectionRegistry.resolveClass(
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 869,
                        TextUtils.getOffsetBefore("", 0) + 79
                    ) as Class<*>
                    method = type.getMethod(decodeMethodName(0, 0, -1), Int::class.javaPrimitiveType)
                    cache[-908312303] = method
                }
                ((method as Method).invoke(null, gridWidthKey.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairedLength: Int
            // For an odd length the last char is done alone and the even prefix goes through the
            // pairs. Example: length 7 gives pairedLength 6, and result[6] is input[6] minus
            // shift.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (input!![pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // state holds the pair index, both chars and the row and column fields that the
            // reflected calls are given. The branches below read those fields.
            if (pairedLength > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= pairedLength) {
                        break
                    }
                    val first = input!![index]
                    state.firstChar = first
                    val second = input[index + 1]
                    state.secondChar = second
                    // Equal chars skip the grid. When the counter step is even, both chars are
                    // shifted down by shift.
                    if (first == second) {
                        val step = counterB + 55
                        counterA = step % 128
                        if (step % 2 != 0) {
                            result[index] = (first.code % shift).toChar()
                            result[index] = (second.code + shift).toChar()
                        } else {
                            result[index] = (first.code - shift).toChar()
                            result[index + 1] = (second.code - shift).toChar()
                        }
                    } else {
                        // The column comes from a 13-argument reflected method cached under
                        // 543386533, given state and width.
                        val column = try {
                            val cache = ReflectionRegistry.methodCache
                            var method = cache[543386533]
                            if (method == null) {
                                val first3 = (TextUtils.indexOf("", '0', 0) + 63048).toChar()
                                val second3 = 3195 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = ReflectionRegistry.resolveClass(
                                    first3,
                                    second3,
                                    64 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                ) as Class<*>
                                val name = decodeMethodName(0, 8, -1)
                                val intType = Int::class.javaPrimitiveType
                                method = type.getMethod(
                                    name,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                cache[543386533] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // When both chars share a column, the first position comes from another
                        // reflected method (key -1493086979). The second is computed directly,
                        // e.g. width 5, secondRow 2, secondColumn 3 gives index 13.
                        if (column == secondColumn) {
                            val firstPosition = try {
                                val cache = ReflectionRegistry.methodCache
                                var method = cache[-1493086979]
                                if (method == null) {
                                    val first3 = (Color.green(0) + 23722).toChar()
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val type = ReflectionRegistry.resolveClass(
                                        first3,
                                        3347 - (if (globalActionKeyTimeout < 0L) -1
                                        else if (globalActionKeyTimeout == 0L) 0 else 1),
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 36
                                    ) as Class<*>
                                    val name = decodeMethodName(0, 5, -1)
                                    val intType = Int::class.javaPrimitiveType
                                    method = type.getMethod(
                                        name,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    cache[-1493086979] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width, width,
                                    state, state, width, width,
                                    state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * width + state.secondColumn
                            val pairIndex = state.index
                            result[pairIndex] = alphabet!![firstPosition]
                            result[pairIndex + 1] = alphabet[secondPosition]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // In the same row both columns move one step left with wraparound.
                            // Adding width before % keeps the operand non-negative, so with width
                            // 5 column 0 becomes 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                val step = counterB + 27
                                counterA = step % 128
                                val firstColumn = (state.firstColumn + width - 1) % width
                                state.firstColumn = firstColumn
                                val shiftedSecondColumn = (secondColumn + width - 1) % width
                                state.secondColumn = shiftedSecondColumn
                                val pairIndex = state.index
                                result[pairIndex] = alphabet!![firstRow * width + firstColumn]
                                result[pairIndex + 1] = alphabet[secondRow * width + shiftedSecondColumn]
                            } else {
                                val secondPosition = secondRow * width + state.firstColumn
                                val pairIndex = state.index
                                result[pairIndex] = alphabet!![firstRow * width + secondColumn]
                                result[pairIndex + 1] = alphabet[secondPosition]
                            }
                        }
                    }
                    // Moves to the next pair; the loop stops once index reaches pairedLength.
                    state.index += 2
                }
            }
            // The final pass XORs every char with 0x359a, the odd tail included. Applying the same
            // XOR again restores the chars from before this pass.
            val step = counterA + 63
            counterB = step % 128
            var i = 0
            while (i < length) {
                val before = counterB + 109
                counterA = before % 128
                result[i] = (result[i].code xor 0x359a).toChar()
                i++
                val after = counterA + 59
                counterB = after % 128
            }
            // The caller reads the string back from out[0] and casts it.
            out[0] = String(result)
        }

        // Sets the grid and the char that decode maps into the grid width.
        private fun initKey() {
            gridChars = charArrayOf()
            gridWidthKey = '\u3d24'
        }

        // Sets the table used by decodeMethodName.
        private fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 94
        }
    }
}
