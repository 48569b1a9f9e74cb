/*
 * Logs a debug message each time a Disposable reaches this callback: invoke decrypts a message
 * prefix into a one-slot result array and appends the module's string form before handing the text
 * to Timber. Decryption runs in a fixed order. It first maps every alphabet character through a
 * method found by reflection, then derives the grid width, then undoes a digraph substitution pair
 * by pair, and finally XORs every character. Reflected methods are kept in
 * ReflectionCache.methodCache under int keys, so the lookup and decodeName run only the first time
 * each key is missed. All instances share the companion's tables and counters.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.StreamFramesModule
import io.reactivex.disposables.Disposable as DialogOption
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Implements a one-argument Kotlin function so it can be passed wherever a Disposable callback is
 * expected.
 */
internal class OpenTokSessionCallback(private val module: StreamFramesModule) :
    Lambda<Unit>(1), Function1<DialogOption, Unit> {
    public override operator fun invoke(dialogOption: DialogOption) {
        val entryCounter = invokeCounterB + 117
        invokeCounterA = entryCounter % 128
        val entryParity = entryCounter % 2
        val result = arrayOfNulls<Any>(1)
        // Android returns 0 from resolveSizeAndState(0, 0, 0) and from Color.red(0), so both the
        // shift and the length work out to 29.
        decrypt(
            (View.resolveSizeAndState(0, 0, 0) + 29).toByte(),
            29 - Color.red(0),
            "",
            result
        )
        // The decrypted prefix is interned, and the module is appended through its toString; the
        // capacity of 45 is only a starting size and grows if needed.
        Timber.d(StringBuilder(45).append((result[0] as String).intern()).append(module).toString())
        val bodyCounter = invokeCounterA + 87
        invokeCounterB = bodyCounter % 128
        if (entryParity != 0) {
            throw NullPointerException()
        }
        val exitCounter = invokeCounterB + 73
        invokeCounterA = exitCounter % 128
    }

    public companion object {
        private var nameBytes: ByteArray? = null

        private var nameSeed: Int = 0

        /**
         * Companion initializers run in the order they are written, so this block runs after
         * nameBytes and nameSeed are declared. If it were moved above them, their own initializers
         * would overwrite the values it sets.
         */
        init {
            initNameTable()
        }

        private var decryptCounterA: Int = 0

        private var decryptCounterB: Int = 1

        private var invokeCounterA: Int = 0

        private var invokeCounterB: Int = 1

        /**
         * Holds the substitution grid before decoding. A null grid skips the per-character mapping
         * in decrypt, and the raw table would then be used.
         */
        private var alphabet: CharArray? = charArrayOf()

        /**
         * Is passed through the reflected char method to produce the grid width, and that width's
         * code is the row length for every row/column calculation.
         */
        private var gridWidthSeed: Char = '\u3d25'

        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 37
        }

        // Builds the name of a reflected method from nameBytes.
        private fun decodeName(offset: Short, lengthSeed: Short, endSeed: Short): String {
            var index = lengthSeed * 4 + 4
            var current = offset + 113
            val bytes = nameBytes
            val doubled = endSeed * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            // When the table is null, the start index plus last seeds the running value instead of
            // offset.
            if (bytes == null) {
                val start = index
                position = 0
                index++
                current = last + start
            } else {
                position = 0
            }
            while (true) {
                out[position] = current.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                val step = bytes!![index]
                index++
                current += step
            }
        }

        // Decodes an obfuscated string with a digraph grid cipher; result[0] receives the text.
        private fun decrypt(shift: Byte, length: Int, encrypted: String, result: Array<Any?>) {
            val encryptedChars = encrypted.toCharArray()
            val state = CipherState()
            var grid = alphabet
            if (grid != null) {
                val copyCounter = decryptCounterB + 43
                decryptCounterA = copyCounter % 128
                // Both branches allocate the same size, so the copy always matches the grid length
                // whichever parity the counter has.
                val copy = if (copyCounter % 2 != 0) {
                    CharArray(grid.size)
                } else {
                    CharArray(grid.size)
                }
                for (i in grid.indices) {
                    val decoded: Char
                    try {
                        val args = arrayOf<Any?>(grid[i].code)
                        val cache = ReflectionCache.methodCache
                        // Uses the same cache key as the width lookup below, so whichever of the
                        // two lookups runs first fills the cache for the other.
                        var method = cache.get(-908312303)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            // Folds the sign of the packed position to -1, 0 or 1 before adding 1,
                            // so the class key is a char from 0 to 2.
                            val classKey = ((if (packedPosition < 0L) -1
                            else if (packedPosition == 0L) 0 else 1) + 1).toChar()
                            val classOffset = 868 - TextUtils.indexOf("", '0', 0, 0)
                            val packedPosition1 = ExpandableListView.getPackedPositionForChild(0, 0)
                            val decoderClass = ReflectionCache.resolveClass(
                                classKey, classOffset,
                                78 - (if (packedPosition1 < 0L) -1 else if (packedPosition1 == 0L) 0 else 1)
                            ) as Class<*>
                            val firstByte: Byte = 0
                            val secondByte: Byte = firstByte
                            method = decoderClass.getMethod(
                                decodeName(firstByte.toShort(), secondByte.toShort(), secondByte.toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(-908312303, method)
                        }
                        decoded = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps any exception thrown by the target in an
                        // InvocationTargetException; rethrowing its cause surfaces the target's
                        // own exception, and the wrapper is rethrown only when it has no cause.
                        throw e.cause ?: e
                    }
                    copy[i] = decoded
                }
                // From here on, every grid lookup reads the mapped copy, not the companion's
                // table.
                grid = copy
            }
            val widthChar: Char
            try {
                val args = arrayOf<Any?>(gridWidthSeed.code)
                val cache = ReflectionCache.methodCache
                var method = cache.get(-908312303)
                if (method == null) {
                    val classKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    val complexValue = TypedValue.complexToFloat(0)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val decoderClass = ReflectionCache.resolveClass(
                        classKey,
                        (if (complexValue > 0.0F) 1 else if (complexValue == 0.0F) 0 else -1) + 869,
                        80 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                    ) as Class<*>
                    val firstByte: Byte = 0
                    val secondByte: Byte = firstByte
                    method = decoderClass.getMethod(
                        decodeName(firstByte.toShort(), secondByte.toShort(), secondByte.toShort()),
                        Int::class.javaPrimitiveType
                    )
                    cache.put(-908312303, method)
                }
                widthChar = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val output = CharArray(length)
            val pairLength: Int
            // An odd length leaves one unpaired character at the end; it only has the shift
            // subtracted. For example, length 5 gives pairLength 4, and output[4] becomes
            // encryptedChars[4] minus shift.
            if (length % 2 != 0) {
                pairLength = length - 1
                output[pairLength] = (encryptedChars[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            // State.index drives the loop and moves by 2 on each pass, so every pass handles
            // characters index and index+1.
            if (pairLength > 1) {
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= pairLength) {
                        break
                    }
                    val pairCounter = decryptCounterA + 59
                    decryptCounterB = pairCounter % 128
                    val first = encryptedChars[index]
                    state.firstChar = first
                    val second = encryptedChars[index + 1]
                    state.secondChar = second
                    // A pair of identical characters skips the grid and only has the shift
                    // subtracted from each.
                    if (first == second) {
                        output[index] = (first.code - shift).toChar()
                        index++
                        output[index] = (second.code - shift).toChar()
                    } else {
                        val cache = ReflectionCache.methodCache
                        val firstColumn: Int
                        try {
                            // The reflected method receives the shared CipherState several times
                            // and returns the first character's column. The branches below then
                            // read secondColumn, firstRow, secondRow and firstColumn from that
                            // same state.
                            val args = arrayOf<Any?>(
                                state, state, widthChar.code, state, state, widthChar.code, state,
                                state, widthChar.code, state, state, widthChar.code, state
                            )
                            var method = cache.get(543386533)
                            if (method == null) {
                                val decoderClass = ReflectionCache.resolveClass(
                                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 63047).toChar(),
                                    3195 - View.resolveSize(0, 0),
                                    64 - Color.alpha(0)
                                ) as Class<*>
                                val firstByte = (-nameBytes!![1]).toByte()
                                val secondByte: Byte = 0
                                val methodName = decodeName(firstByte.toShort(), secondByte.toShort(), secondByte.toShort())
                                val intType = Int::class.javaPrimitiveType
                                val parameterTypes = arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java,
                                    intType, Any::class.java, Any::class.java, intType, Any::class.java,
                                    Any::class.java, intType, Any::class.java
                                )
                                method = decoderClass.getMethod(methodName, *parameterTypes)
                                cache.put(543386533, method)
                            }
                            firstColumn = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // The same column: the first character's grid index comes from a second
                        // reflected method, and the second character is read at
                        // secondRow*width+secondColumn. For example, width 5, row 2, column 3
                        // gives index 13.
                        if (firstColumn == secondColumn) {
                            val columnCounter = decryptCounterB + 79
                            decryptCounterA = columnCounter % 128
                            val shiftedFirstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, widthChar.code, widthChar.code, state, state,
                                    widthChar.code, widthChar.code, state, widthChar.code, state
                                )
                                var method = cache.get(-1493086979)
                                if (method == null) {
                                    val classKey = (23722 - View.MeasureSpec.getMode(0)).toChar()
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val decoderClass = ReflectionCache.resolveClass(
                                        classKey,
                                        3347 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                        36 - View.combineMeasuredStates(0, 0)
                                    ) as Class<*>
                                    // The method name is derived from the low five bits of
                                    // nameSeed, and the second seed is 5 less than the first.
                                    val firstByte = (nameSeed and 0x1f).toByte()
                                    val secondByte = (firstByte - 5).toByte()
                                    val methodName = decodeName(firstByte.toShort(), secondByte.toShort(), secondByte.toShort())
                                    val intType = Int::class.javaPrimitiveType
                                    val parameterTypes = arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                        Any::class.java, intType, intType, Any::class.java, intType, Any::class.java
                                    )
                                    method = decoderClass.getMethod(methodName, *parameterTypes)
                                    cache.put(-1493086979, method)
                                }
                                shiftedFirstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * widthChar.code + state.secondColumn
                            val outIndex = state.index
                            output[outIndex] = grid!![shiftedFirstIndex]
                            output[outIndex + 1] = grid[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // The same row: each column moves one to the left and wraps around,
                            // because adding width-1 and taking the remainder subtracts 1 without
                            // going negative. For example, width 5 turns column 0 into 4 and
                            // column 3 into 2.
                            if (firstRow == secondRow) {
                                state.firstColumn = (state.firstColumn + widthChar.code - 1) % widthChar.code
                                val shiftedFirstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + widthChar.code - 1) % widthChar.code
                                val shiftedSecondColumn = state.secondColumn
                                val outIndex = state.index
                                output[outIndex] = grid!![firstRow * widthChar.code + shiftedFirstColumn]
                                output[outIndex + 1] = grid[secondRow * widthChar.code + shiftedSecondColumn]
                                val rowCounter = decryptCounterB + 39
                                decryptCounterA = rowCounter % 128
                            } else {
                                // Different row and column: each character keeps its own row and
                                // takes the other's column. For example, width 5, first at (1,0)
                                // and second at (3,4) read grid[9] and grid[15].
                                val secondIndex = secondRow * widthChar.code + state.firstColumn
                                val outIndex = state.index
                                output[outIndex] = grid!![firstRow * widthChar.code + secondColumn]
                                output[outIndex + 1] = grid[secondIndex]
                                val cornerCounter = decryptCounterA + 23
                                decryptCounterB = cornerCounter % 128
                            }
                        }
                    }
                    state.index += 2
                    val stepCounter = decryptCounterA + 85
                    decryptCounterB = stepCounter % 128
                }
            }
            // Every output character, from the grid or from a shift, is XORed with 0x359a as the
            // last step before the string is built.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            result[0] = String(output)
        }
    }
}
