/*
 * Handles document-analysis events: for each event, emit decodes a short text with the companion's
 * decryptInto, logs it through Timber after the handler's prefix and before the event, then
 * launches block in the given scope. decryptInto first maps a character table through methods
 * looked up by reflection and cached in ReflectionCache.methodCache. It then converts its input
 * two characters at a time, using row and column fields that it reads from a CipherState after
 * those reflected calls. decodeString supplies the reflected method names from encodedData. The
 * counters and cursors live in the companion, so every instance shares them.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Each emitted event launches block once in scope, and emit does not wait for block to finish.
 */
internal class ExpirationTimerCollector (
    private val handler: AutoCaptureTimeoutHandler,
    private val scope: CoroutineScope,
    private val block: () -> Unit
) : FlowCollector<DocumentAnalysisEvent> {
    private companion object {
        /**
         * callIndex, lastIndex and the two cursors are step counters kept in 0..127 by modulo-128
         * updates; none of them is read when computing decoded characters.
         */
        private var callIndex: Int = 1
        private var seedChar: Char = 15650.toChar()
        private var encodedSeed: Int = 77
        private var lastIndex = 0
        /**
         * decryptInto maps this table before indexing into it; when the table is null, the mapping
         * step is skipped.
         */
        private var rotorTable: CharArray? = charArrayOf()
        @JvmStatic
        private var cursorA = 0
        @JvmStatic
        private var cursorB = 1
        /**
         * decodeString reads this table as successive differences, and only when it produces more
         * than one byte.
         */
        private var encodedData: ByteArray? = byteArrayOf()

        // Rebuilds a reflective member name from the encoded byte table
        @JvmStatic
        private fun decodeString(count: Byte, offset: Int, start: Short): String {
            // Each output byte is the previous one minus the next table byte, starting from 121 -
            // offset; size is count * 4 + 1, so a count of 0 yields a one-byte string that returns
            // before any table read.
            var value = 121 - offset
            var position = start + 4
            val data = encodedData
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            var index = 0
            // With no table, the start value is rederived from size and position instead of
            // offset.
            if (data == null) {
                value = -size + position
            }
            while (true) {
                position++
                val next = index + 1
                bytes[index] = value.toByte()
                // The size check comes before the table read, so exactly size bytes are written,
                // and the first read is at start + 5 because position is bumped at the top of each
                // pass.
                if (next == size) {
                    // ISO-8859-1 maps each byte to one char, so the string length equals size.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = data!![position]
                index = next
                value = -delta + value
            }
        }

        // Decodes an obfuscated string pairwise through a rotor table, resolving helpers by reflection
        @JvmStatic
        private fun decryptInto(key: Byte, length: Int, input: String?, out: Array<Any?>) {
            val chars = input?.toCharArray()
            val state = CipherState()
            var table = rotorTable
            // Each table character is passed through a reflected static int-to-char method; the
            // mapped copy replaces the table only for this call and leaves rotorTable as it was.
            if (table != null) {
                val tableCopy = CharArray(table.size)
                lastIndex = (callIndex + 19) % 128
                for (i in table.indices) {
                    val mapped = try {
                        val cache = ReflectionCache.methodCache
                        // The Method is looked up once and cached under this key; the width lookup
                        // below shares the same key, so whichever lookup runs first fills the
                        // cache for both.
                        var method = cache[-908312303]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                868 - TextUtils.indexOf("", '0', 0, 0),
                                78 - KeyEvent.getModifierMetaStateMask().toByte()
                            ) as Class<*>
                            method = cls.getMethod(decodeString(0, 8, -1), Int::class.javaPrimitiveType)
                            cache[-908312303] = method
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception.
                        throw e.cause ?: e
                    }
                    tableCopy[i] = mapped
                }
                table = tableCopy
            }
            val seed = seedChar
            // width is seedChar mapped through the same method; it serves as the row length when
            // row and column pairs are turned into table indexes.
            val width = try {
                val cache = ReflectionCache.methodCache
                var method = cache[-908312303]
                if (method == null) {
                    val alpha = Color.alpha(0).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val cls = ReflectionCache.loadClass(
                        alpha,
                        870 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        ImageFormat.getBitsPerPixel(0) + 80
                    ) as Class<*>
                    method = cls.getMethod(decodeString(0, 8, -1), Int::class.javaPrimitiveType)
                    cache[-908312303] = method
                }
                ((method as Method).invoke(null, seed.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character without a partner, so it only has key
            // subtracted and pairing stops one short; for example, length 7 pairs indexes 0..5 and
            // handles 6 alone.
            if (length % 2 != 0) {
                callIndex = (lastIndex + 123) % 128
                pairedLength = length - 1
                result[pairedLength] = (chars!![pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= pairedLength) {
                        break
                    }
                    callIndex = (lastIndex + 99) % 128
                    val first = chars!![index]
                    state.charA = first
                    val second = chars[index + 1]
                    state.charB = second
                    // Two identical characters in a pair are not looked up in the table; each just
                    // has key subtracted.
                    if (first == second) {
                        result[index] = (first.code - key).toChar()
                        result[index + 1] = (second.code - key).toChar()
                    } else {
                        val cache = ReflectionCache.methodCache
                        // This reflected call gets state in every object slot and width in every
                        // int slot; the row and column fields used below are read from state after
                        // it returns.
                        val position = try {
                            var method = cache[543386533]
                            if (method == null) {
                                val cpuTime = Process.getElapsedCpuTime()
                                val cls = ReflectionCache.loadClass(
                                    ((Process.myPid() shr 22) + 63047).toChar(),
                                    3196 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                    TextUtils.getTrimmedLength("") + 64
                                ) as Class<*>
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = cls.getMethod(
                                    decodeString(0, 0, -1),
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType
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
                        val colA = state.colA
                        // When the returned position equals colA, a second reflected call gives
                        // the first table index, and the second index is rowB * width + colA.
                        if (position == colA) {
                            val firstPosition = try {
                                var method = cache[-1493086979]
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(
                                        (AndroidCharacter.getMirror('0').code + 23674).toChar(),
                                        3345 - MotionEvent.axisFromString(""),
                                        36 - TextUtils.indexOf("", "", 0, 0)
                                    ) as Class<*>
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = cls.getMethod(
                                        decodeString(0, 3, -1),
                                        objectType, objectType, intType, intType,
                                        objectType, objectType, intType, intType,
                                        objectType, intType, objectType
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
                            val secondPosition = state.rowB * width + state.colA
                            val pairIndex = state.index
                            result[pairIndex] = table!![firstPosition]
                            result[pairIndex + 1] = table[secondPosition]
                        } else {
                            val rowA = state.rowA
                            val rowB = state.rowB
                            // For a pair in the same row, both columns move one step left with
                            // wraparound; for example, width 5 and colA 0 give (0 + 5 - 1) % 5 =
                            // 4, the last column, and the shifted values are written back to
                            // state.
                            if (rowA == rowB) {
                                val shiftedMask = (state.maskThreshold + width - 1) % width
                                state.maskThreshold = shiftedMask
                                val shiftedCol = (colA + width - 1) % width
                                state.colA = shiftedCol
                                val pairIndex = state.index
                                result[pairIndex] = table!![rowA * width + shiftedMask]
                                result[pairIndex + 1] = table[rowB * width + shiftedCol]
                            } else {
                                // For a pair in different rows, the first character comes from its
                                // own cell and the second from rowB at the column held in
                                // maskThreshold.
                                val secondPosition = rowB * width + state.maskThreshold
                                val pairIndex = state.index
                                result[pairIndex] = table!![rowA * width + colA]
                                result[pairIndex + 1] = table[secondPosition]
                            }
                        }
                    }
                    // Stepping by two keeps index even, and pairedLength is even, so index + 1
                    // stays in range.
                    state.index += 2
                }
            }
            // As the last step, every character, including an odd trailing one, is XORed with the
            // same 16-bit constant; applying the same XOR again restores the earlier value.
            for (i in 0 until length) {
                callIndex = (lastIndex + 47) % 128
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // The text is handed back through out[0] rather than a return value, and the caller
            // casts it back to String.
            out[0] = String(result)
        }
    }

    override suspend fun emit(value: DocumentAnalysisEvent) {
        val key = (16 - TextUtils.getCapsMode("", 0, 0)).toByte()
        val nanos = SystemClock.elapsedRealtimeNanos()
        // elapsedRealtimeNanos counts from boot and is positive on a running device, so the sign
        // term is 1 and length is 8; a zero reading would give 7.
        val length = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 7
        val decoded = arrayOfNulls<Any>(1)
        decryptInto(key, length, "", decoded)
        // intern returns the canonical String instance for the decoded text, and string
        // concatenation appends the event's toString after it.
        Timber.d(handler.autoCaptureClassifiedIdPrefix + (decoded[0] as String).intern() + value)
        // block runs in a new coroutine, so emit returns without waiting for it.
        scope.launch { block() }
        // cursorA is rederived from cursorB on each event and stays within 0..127.
        cursorA = (cursorB + 105) % 128
    }
}
