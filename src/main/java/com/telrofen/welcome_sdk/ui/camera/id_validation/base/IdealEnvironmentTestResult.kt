/*
 * Holds the outcome of an ideal-environment check (an integer result, an optional bitmap and an
 * optional source string) and turns it into text whose field labels are built at run time instead
 * of being written as literals. toString calls the private decrypt routine four times. Each call
 * fills a one-slot array with a label, which is interned and appended before the matching field.
 * decrypt depends on the companion state that the init block sets up. It resolves static helpers
 * by reflection through ClassResolver, caching each Method in ClassResolver.methodCache under a
 * fixed integer key. It tracks each character pair in a CipherState that it creates fresh on every
 * call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ClassResolver
import java.lang.reflect.Method
import kotlin.math.sign

data class IdealEnvironmentTestResult(val result: Int, val bitmap: Bitmap?, val source: String?) {

    override fun toString(): String {
        // The capacity of 96 only presizes the buffer; the builder still grows if the labels and
        // values run longer.
        val builder = StringBuilder(96)
        // decrypt returns nothing and writes its output into element 0, so the label is read back
        // from there and cast to String.
        val resultLabel = arrayOfNulls<Any>(1)
        // The byte argument is subtracted from characters during decoding, and the Int argument
        // sets how many characters the label has.
        decrypt((65 - Drawable.resolveOpacity(0, 0)).toByte(), TextUtils.indexOf("", "", 0) + 34, "", resultLabel)
        builder.append((resultLabel[0] as String).intern()).append(result)
        val bitmapLabel = arrayOfNulls<Any>(1)
        decrypt((ViewConfiguration.getZoomControlsTimeout().sign + 74).toByte(), 9 - KeyEvent.keyCodeFromString(""), "", bitmapLabel)
        builder.append((bitmapLabel[0] as String).intern()).append(bitmap)
        val sourceLabel = arrayOfNulls<Any>(1)
        decrypt((39 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(), SystemClock.uptimeMillis().sign + 8, "", sourceLabel)
        builder.append((sourceLabel[0] as String).intern()).append(source)
        val suffix = arrayOfNulls<Any>(1)
        decrypt((49 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(), 49 - AndroidCharacter.getMirror('0').code, "", suffix)
        // The fourth decoded piece is appended after the source field, so it closes the text.
        return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
        /**
         * Only read by methodName, which rebuilds reflective method names from it.
         */
        private var methodNameKey: ByteArray? = null
        private var alphabet: CharArray? = null
        /**
         * Passed through the resolved helper in decrypt to get the substitution grid's width.
         */
        private var gridKey: Char = '\u0000'

        /**
         * Runs once, when the companion class is initialised, so alphabet and gridKey are already
         * set before any toString call reaches decrypt.
         */
        init {
            initMethodNameKey()
            initAlphabet()
        }

        private fun initMethodNameKey() {
            methodNameKey = byteArrayOf()
        }

        private fun initAlphabet() {
            alphabet = charArrayOf()
            gridKey = '\u3d24'
        }

        // Rebuilds a reflective method name from running sums over methodNameKey
        private fun methodName(count: Short, keyOffset: Short, seed: Byte): String {
            // Every call shown passes count 0, so length is 0, the array has 1 slot and last is 0.
            val length = count * 3
            var value = 121 - seed
            val key = methodNameKey
            var keyIndex = keyOffset + 4
            // Sized 1 - length, so with count 0 the loop writes bytes[0], sees position == last
            // and returns a one-character name without reading the key.
            val bytes = ByteArray(1 - length)
            val last = 0 - length
            var position = 0
            if (key == null) {
                // With no key, the start value comes from the key index and end position instead
                // of from seed.
                value = keyIndex + last
            }
            while (true) {
                keyIndex++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += key!![keyIndex]
            }
        }

        // Decodes an obfuscated string with a two-character substitution table and stores it in objArray[0]
        private fun decrypt(b: Byte, s: Int, string: String?, objArray: Array<Any?>) {
            // A null input leaves cArr null.
            val cArr: CharArray? = string?.toCharArray()
            // A new CipherState on each call keeps the pair positions and rows from leaking
            // between label decodes.
            val state = CipherState()
            var table: CharArray? = alphabet
            if (table != null) {
                val length = table.size
                val transformed = CharArray(length)
                // Every table character is mapped through the same resolved one-int helper, and
                // the mapped copy replaces table for the grid lookups below.
                for (index in 0 until length) {
                    transformed[index] = try {
                        val args = arrayOf<Any?>(table[index].code)
                        val cache = ClassResolver.methodCache
                        // On the first miss the class and method are resolved and stored. Later
                        // calls, including the width lookup under the same key, reuse that Method.
                        var method = cache[-908312303]
                        if (method == null) {
                            val cls = ClassResolver.resolveClass(TextUtils.getOffsetAfter("", 0).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 869,
                                79 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>
                            method = cls.getMethod(methodName(0, -1, 8), Int::class.javaPrimitiveType)
                            cache[-908312303] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException from Method.invoke, so callers see
                        // the helper's own exception.
                        throw e.cause ?: e
                    }
                }
                table = transformed
            }
            // Width of the substitution grid
            val width: Int = try {
                val args = arrayOf<Any?>(gridKey.code)
                val cache = ClassResolver.methodCache
                // Shares the cache key with the table-mapping block, so if that block already ran,
                // this finds its Method.
                var method = cache[-908312303]
                if (method == null) {
                    val cls = ClassResolver.resolveClass(Color.green(0).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 869,
                        MotionEvent.axisFromString("") + 80) as Class<*>
                    method = cls.getMethod(methodName(0, -1, 8), Int::class.javaPrimitiveType)
                    cache[-908312303] = method
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(s)
            val pairLength: Int
            // An odd length leaves the last character without a partner, so it is only shifted by
            // b. For s = 9, pairLength is 8, result[8] = cArr[8] - b, and pairs start at 0, 2, 4
            // and 6.
            if (s % 2 != 0) {
                pairLength = s - 1
                result[pairLength] = (cArr!![pairLength].code - b).toChar()
            } else {
                pairLength = s
            }
            // Grid substitution runs only when there are at least two characters to pair.
            if (pairLength > 1) {
                state.index = 0
                while (true) {
                    val position = state.index
                    if (position >= pairLength) {
                        break
                    }
                    val first = cArr!![position]
                    state.first = first
                    val second = cArr[position + 1]
                    state.second = second
                    // An identical pair skips the grid, and both characters are just shifted by b.
                    if (first == second) {
                        result[position] = (first.code - b).toChar()
                        result[position + 1] = (second.code - b).toChar()
                    } else {
                        val lookup: Int = try {
                            // The helper gets the shared state and the width. state.secondColumn
                            // is read after the call, so the comparison sees whatever the helper
                            // left in state.
                            val args = arrayOf<Any?>(state, state, width, state, state, width, state, state, width,
                                state, state, width, state)
                            val cache = ClassResolver.methodCache
                            var method = cache[543386533]
                            if (method == null) {
                                val cpuTime = Process.getElapsedCpuTime()
                                val cls = ClassResolver.resolveClass((63046 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                    3195 - Color.alpha(0), cpuTime.sign + 63) as Class<*>
                                method = cls.getMethod(methodName(0, -1, 0),
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java)
                                cache[543386533] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // When the lookup matches the second column, the pair is treated as
                        // sharing a column. The first output comes from a second helper's index,
                        // and the second from secondRow * width + secondColumn; with width 5, row
                        // 2 and column 3, that is index 13.
                        if (lookup == secondColumn) {
                            val sameColumnIndex: Int = try {
                                val args = arrayOf<Any?>(state, state, width, width, state, state, width, width,
                                    state, width, state)
                                val cache = ClassResolver.methodCache
                                var method = cache[-1493086979]
                                if (method == null) {
                                    val cls = ClassResolver.resolveClass(((Process.myTid() shr 22) + 23722).toChar(),
                                        TextUtils.getCapsMode("", 0, 0) + 3346,
                                        36 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>
                                    method = cls.getMethod(methodName(0, -1, 3),
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                    cache[-1493086979] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            val at = state.index
                            result[at] = table!![sameColumnIndex]
                            result[at + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // Same row: shift both columns one step back
                                val firstColumn = (state.firstColumn + width - 1) % width
                                // The shifted columns are written back into state, so anything
                                // that reads state afterwards sees the moved positions.
                                state.firstColumn = firstColumn
                                val shiftedSecondColumn = (secondColumn + width - 1) % width
                                state.secondColumn = shiftedSecondColumn
                                val at = state.index
                                result[at] = table!![firstRow * width + firstColumn]
                                result[at + 1] = table[secondRow * width + shiftedSecondColumn]
                            } else {
                                // Different rows and columns: swap the columns
                                val secondIndex = secondRow * width + state.firstColumn
                                val at = state.index
                                result[at] = table!![firstRow * width + secondColumn]
                                result[at + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Advances by one pair after every branch, including identical pairs, so the
                    // loop ends once index reaches pairLength.
                    state.index += 2
                }
            }
            // Every character, including an odd trailing one, is XORed with the same fixed 16-bit
            // mask after substitution.
            for (k in 0 until s) {
                result[k] = (result[k].code xor 0x359a).toChar()
            }
            // Hands the finished string to the caller through the one-slot array, which toString
            // then reads back.
            objArray[0] = String(result)
        }
    }
}
