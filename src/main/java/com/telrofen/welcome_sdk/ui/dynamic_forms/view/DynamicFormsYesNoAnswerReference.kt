/*
 * Binds a DynamicFormsViewModel instance as the receiver of a two-argument Kotlin function
 * reference, and its invoke forwards a String and a Boolean to onYesNoAnswerSelected on that view
 * model. The reference's name and signature strings are built by the companion's decrypt routine
 * when the constructor arguments are evaluated. Accessing the companion runs its init block first,
 * so the decoder state is filled before decrypt reads it. decrypt resolves helper methods by
 * reflection through ClassResolver, caches them in ClassResolver.methodCache, and decodes
 * character pairs against a square table using one CipherState object.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlin.Unit

/**
 * Function reference to [DynamicFormsViewModel.onYesNoAnswerSelected].
 */
internal class DynamicFormsYesNoAnswerReference(o: Any?) : FunctionReferenceImpl(
    2,
    o,
    DynamicFormsViewModel::class.java,
    functionName(),
    functionSignature(),
    0
), Function2<Any?, Any?, Any?> {

    /**
     * Companion state is shared by every instance and is set once by the init block below; the
     * flow and invoke counters are rewritten on each pass but never feed the decoded characters.
     */
    companion object {
        /**
         * Source of the per-character increments that decodeName adds while it builds a member
         * name.
         */
        private var decoderBytes: ByteArray? = null
        private var decoderSeed = 0
        private var flowCounterA = 0
        private var flowCounterB = 0
        private var invokeCounterA = 0
        private var invokeCounterB = 0
        /**
         * Square table of width × width characters that decrypt indexes as row * width + column
         * after passing each entry through a reflective char mapping.
         */
        private var cipherTable: CharArray? = null
        /**
         * Not used directly as a character: decrypt maps it through the same reflective method,
         * and the resulting code becomes the table width.
         */
        private var cipherKey = '\u0000'

        /**
         * initData must run before any decodeName call, because decodeName reads decoderBytes as
         * its increment table.
         */
        init {
            initData()
            flowCounterA = 0
            flowCounterB = 1
            invokeCounterA = 0
            invokeCounterB = 1
            cipherTable = charArrayOf()
            cipherKey = '\u3d27'
        }

        private fun initData() {
            decoderBytes = byteArrayOf()
            decoderSeed = 216
        }

        /**
         * convertQuartSecToDecDegrees(0) gives 0.0, so the sign term is 0 and the decoded length
         * is 21; the result is interned because it becomes the function reference's name.
         */
        private fun functionName(): String {
            val shift = (TextUtils.indexOf("", "") + 92).toByte()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 21
            val out = arrayOfNulls<Any>(1)
            decrypt(shift, length, "", out)
            return (out[0] as String).intern()
        }

        /**
         * getPackedPositionGroup(0L) is 0, so shift is 44, and a touch slop below 256 shifted
         * right by 8 is 0, so length is 43.
         */
        private fun functionSignature(): String {
            val shift = (44 - ExpandableListView.getPackedPositionGroup(0L)).toByte()
            val length = 43 - (ViewConfiguration.getTouchSlop() shr 8)
            val out = arrayOfNulls<Any>(1)
            decrypt(shift, length, "", out)
            return (out[0] as String).intern()
        }

        // Builds a reflective member name from the running sums of the decoder bytes.
        private fun decodeName(lengthHalf: Byte, offset: Int, base: Byte): String {
            // Every call in this file passes lengthHalf 0, so length is 1 and the loop returns
            // after storing (base + 113) as a byte, without reading the table.
            val table = decoderBytes
            var value = base + 113
            val length = lengthHalf * 2 + 1
            var position = 4 - offset * 4
            val bytes = ByteArray(length)
            var index: Int
            // With no table the start value is reset to position + length; any later step would
            // then dereference a null table.
            if (table == null) {
                value = position + length
                index = 0
                position++
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    // Bytes are widened as unsigned values, so 0x80 to 0xff become chars 128 to
                    // 255 rather than negative codes.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each following character is the running sum of the previous value and the next
                // table byte.
                value += table!![position]
                position++
            }
        }

        // Decodes a string with a pair-substitution cipher over a square character table.
        private fun decrypt(shift: Byte, length: Int, data: String?, out: Array<Any?>) {
            // Counter bookkeeping only; neither counter affects the characters produced below.
            val entry = flowCounterA + 57
            flowCounterB = entry % 128
            val chars = data?.toCharArray()
            val state = CipherState()
            var table = cipherTable
            // cipherTable itself is left unchanged; a new array of mapped characters is built and
            // used for all later lookups.
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (position in 0 until size) {
                    val c = table[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ClassResolver.methodCache
                        // The resolved Method is cached under a fixed key, so class resolution and
                        // getMethod run only on the first lookup; the key char below uses the same
                        // key and therefore the same method.
                        var method = cache.get(-908312303)
                        if (method == null) {
                            val time = SystemClock.currentThreadTimeMillis()
                            val resolved = ClassResolver.resolveClass(
                                (1 - (if (time < -1L) -1 else if (time == -1L) 0 else 1)).toChar(),
                                Color.green(0) + 869,
                                79 - ExpandableListView.getPackedPositionType(0L)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = resolved.getMethod(
                                decodeName(zero, zero.toInt(), zero),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(-908312303, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException, so the cause is
                        // rethrown to expose the helper's own exception.
                        throw e.cause ?: e
                    }
                    decoded[position] = charValue
                }
                table = decoded
            }

            val c = cipherKey
            val charValue = try {
                val args = arrayOf<Any?>(c.code)
                val cache = ClassResolver.methodCache
                var method = cache.get(-908312303)
                if (method == null) {
                    val resolved = ClassResolver.resolveClass(
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        869 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        79 - View.resolveSize(0, 0)
                    ) as Class<*>
                    val zero: Byte = 0
                    method = resolved.getMethod(
                        decodeName(zero, zero.toInt(), zero),
                        Int::class.javaPrimitiveType
                    )
                    cache.put(-908312303, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // width is the side of the square table and is used as the modulus for every column
            // shift.
            val width = charValue.code

            val result = CharArray(length)
            val limit: Int
            // With an odd length the last character has no partner and is decoded by subtracting
            // shift alone; chars must therefore be non-null and at least length long.
            if (length % 2 != 0) {
                limit = length - 1
                result[limit] = (chars!![limit].code - shift).toChar()
            } else {
                limit = length
            }
            // Characters are decoded in pairs, and state.index holds the position of the first
            // character of the current pair.
            if (limit > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= limit) {
                        break
                    }
                    val step = flowCounterB + 29
                    flowCounterA = step % 128
                    val c1 = chars!![index]
                    state.first = c1
                    val c2 = chars[index + 1]
                    state.second = c2
                    // An identical pair skips the table and is decoded by subtracting shift from
                    // both characters.
                    if (c1 == c2) {
                        result[index] = (c1.code - shift).toChar()
                        result[index + 1] = (c2.code - shift).toChar()
                    } else {
                        val cache = ClassResolver.methodCache
                        // The helper receives state and width and returns the first character's
                        // column; the code below then reads the row and column fields of state, so
                        // these fields are filled by this call.
                        val column = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            )
                            var method = cache.get(543386533)
                            if (method == null) {
                                val first = (63047 - KeyEvent.normalizeMetaState(0)).toChar()
                                val second = 3195 - TextUtils.getCapsMode("", 0, 0)
                                val complex = TypedValue.complexToFloat(0)
                                val resolved = ClassResolver.resolveClass(
                                    first,
                                    second,
                                    (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 64
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = decodeName(zero, zero.toInt(), (zero.toInt() or 8).toByte())
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = resolved.getMethod(
                                    name,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType
                                )
                                cache.put(543386533, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // Same-column case: the first output comes from a second reflective
                        // helper, and the second output is read directly at secondRow,
                        // secondColumn.
                        if (column == secondColumn) {
                            val sameColumn = flowCounterB + 45
                            flowCounterA = sameColumn % 128
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = cache.get(-1493086979)
                                if (method == null) {
                                    val resolved = ClassResolver.resolveClass(
                                        (KeyEvent.getModifierMetaStateMask().toByte() + 23723).toChar(),
                                        3345 - ExpandableListView.getPackedPositionChild(0L),
                                        Color.green(0) + 36
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val name = decodeName(zero, zero.toInt(), (zero + 5).toByte())
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = resolved.getMethod(
                                        name,
                                        objectType, objectType, intType, intType,
                                        objectType, objectType, intType, intType,
                                        objectType, intType, objectType
                                    )
                                    cache.put(-1493086979, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            val target = state.index
                            result[target] = table!![firstIndex]
                            result[target + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same-row case: both columns move one step left with wraparound, for
                            // example width 5 and column 0 give (0 + 5 - 1) % 5 = 4, and the
                            // shifted columns are written back into state.
                            if (firstRow == secondRow) {
                                val sameRow = flowCounterA + 121
                                flowCounterB = sameRow % 128
                                val firstColumn = (state.firstColumn + width - 1) % width
                                state.firstColumn = firstColumn
                                val shiftedSecondColumn = (secondColumn + width - 1) % width
                                state.secondColumn = shiftedSecondColumn
                                val target = state.index
                                result[target] = table!![firstRow * width + firstColumn]
                                result[target + 1] = table[secondRow * width + shiftedSecondColumn]
                            } else {
                                val secondIndex = secondRow * width + state.firstColumn
                                val target = state.index
                                result[target] = table!![firstRow * width + secondColumn]
                                result[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Moves on to the next pair; the loop ends once index reaches limit, which is
                    // even.
                    state.index += 2
                    val next = flowCounterB + 87
                    flowCounterA = next % 128
                }
            }
            // The XOR runs after substitution over every position, including the odd trailing
            // character, so no output character skips it.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            // The string is returned through the out array because decrypt itself returns nothing.
            out[0] = String(result)
        }
    }

    /**
     * Generic Function2 entry point; p1 must be a non-null String and p2 a non-null Boolean,
     * otherwise the casts throw before the view model is reached.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val entry = invokeCounterA + 77
        invokeCounterB = entry % 128
        invoke(p1 as String, p2 as Boolean)
        // Function2 here returns Any?, so Unit is returned explicitly in place of the typed
        // overload's missing value.
        val result = Unit
        val exit = invokeCounterB + 29
        invokeCounterA = exit % 128
        if (exit % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO")
            val unreachable = 19 / 0
        }
        return result
    }

    /**
     * receiver is the object given to the constructor; a receiver that is not a
     * DynamicFormsViewModel makes the cast throw ClassCastException.
     */
    fun invoke(s: String, z: Boolean) {
        val entry = invokeCounterA + 25
        invokeCounterB = entry % 128
        if (entry % 2 == 0) {
            (receiver as DynamicFormsViewModel).onYesNoAnswerSelected(s, z)
            throw NullPointerException()
        }
        (receiver as DynamicFormsViewModel).onYesNoAnswerSelected(s, z)
    }
}
