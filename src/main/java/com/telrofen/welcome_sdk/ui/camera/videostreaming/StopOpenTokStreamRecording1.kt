/*
 * Writes a debug log line made of a decoded prefix followed by the detail text captured at
 * construction, each time the lambda runs with a Disposable. The generic invoke casts its argument
 * and hands it to the typed invoke. The typed invoke asks the companion's decode to place the
 * prefix in a one-slot out array, then passes the joined text to Timber. decode resolves its
 * per-character lookups through reflective methods. It finds each one with
 * MethodRegistry.loadClass and names it with decodeName. Each Method is cached in
 * MethodRegistry.methodCache under a fixed integer key, so the lookup runs only on a cache miss.
 * The companion's fields are static state shared by every call, with no locking.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.MethodRegistry
import com.telrofen.welcome_sdk.PairCipherState
import io.reactivex.disposables.Disposable
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * detail is appended after the decoded prefix. Arity 1 matches Function1, so an instance can be
 * passed wherever a one-argument Kotlin function is expected.
 */
internal class StopOpenTokStreamRecording1(private val detail: String) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The cast to Disposable? lets null through, but a non-null argument of another type throws
     * ClassCastException before anything is logged.
     */
    override fun invoke(p1: Any?): Any? {
        val step = invokeCounter + 91
        invokeCounterNext = step % 128
        val parity = step % 2
        invoke(p1 as Disposable?)
        val result = Unit
        if (parity == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val quotient = 87 / 0
        }
        val next = invokeCounter + 7
        invokeCounterNext = next % 128
        if (next % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val quotient = 25 / 0
        }
        return result
    }

    /**
     * The prefix comes from decode through the out array. It is interned and followed by detail,
     * so the log line is prefix then detail with no separator.
     */
    fun invoke(event: Disposable?) {
        val detail = this.detail
        val builder = StringBuilder(42)
        // shift and length come from platform calls on constant arguments, so they are the same on
        // every call.
        val shift = (TextUtils.indexOf("", '0') + 3).toByte()
        val length = TextUtils.getOffsetBefore("", 0) + 26
        val out = arrayOfNulls<Any?>(1)
        decode(shift, length, "", out)
        // Timber.d only produces output when a Timber tree has been planted.
        Timber.d(builder.append((out[0] as String).intern()).append(detail).toString())
        val step = invokeCounter + 33
        invokeCounterNext = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * decodeName reads this as a table of deltas, adding one entry per extra name byte.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * Seed that decodeName receives for every reflective method name in decode. initBytes
         * resets it.
         */
        private var nameSeed: Int = 0

        // These counters only feed opaque branches.
        private var stepCounter: Int = 0
        private var stepCounterNext: Int = 1
        private var invokeCounter: Int = 0
        private var invokeCounterNext: Int = 1

        /**
         * Substitution table. When it is non-null, decode remaps each entry through a reflective
         * call, then indexes the copy as row * width + column.
         */
        private var alphabet: CharArray? = null
        /**
         * Grid width in encoded form. decode converts it through the same cached method as the
         * table entries before using its code as the column count.
         */
        private var encodedGridWidth: Char = '\u0000'

        /**
         * Runs once at class load, before any instance can call decode, so every static below is
         * set by the time it is read.
         */
        init {
            nameSeed = 0
            initBytes()
            stepCounter = 0
            stepCounterNext = 1
            invokeCounter = 0
            invokeCounterNext = 1
            alphabet = charArrayOf()
            encodedGridWidth = '\u3d25'
        }

        /**
         * Internal, so other code in the module can reset the delta table and seed. Names are
         * computed only on a cache miss, so a reset only affects cache keys not yet filled.
         */
        internal fun initBytes() {
            encodedBytes = byteArrayOf()
            nameSeed = 0
        }

        /**
         * Builds a name of seed * 3 + 1 bytes as a running sum. The first byte is offset + 113.
         * Each later byte adds the next delta, read from encodedBytes starting at start + 5,
         * because index is incremented before the first read. Sums wrap to a byte on storage. For
         * example, seed 1 gives 4 bytes from three deltas. ISO-8859-1 maps each byte to exactly
         * one char.
         */
        private fun decodeName(seed: Byte, offset: Short, start: Byte): String {
            var index = start + 4
            val last = seed * 3
            var value = offset + 113
            val source = encodedBytes
            val result = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value += index
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = source!![index]
                position++
                value += next
            }
        }

        // Pairwise substitution over a character grid; the grid lookups are resolved through reflection.
        private fun decode(shift: Byte, length: Int, input: String?, out: Array<Any?>) {
            // When input is null, chars stays null and any later read from it throws
            // NullPointerException. A null input therefore only works with length 0, which skips
            // both the odd-tail step and the pair loop and yields an empty string.
            val chars: CharArray?
            if (input != null) {
                val step = stepCounter + 119
                stepCounterNext = step % 128
                chars = input.toCharArray()
            } else {
                chars = null
            }
            // state carries the pair index and the current characters to the reflective helpers by
            // reference. The row and column fields read later are taken from it after a helper
            // call, so their values come from the helpers.
            val state = PairCipherState()
            var table = alphabet
            if (table != null) {
                val step = stepCounterNext + 101
                stepCounter = step % 128
                val size = table.size
                val mapped = CharArray(size)
                // Each entry goes through the Int-to-Char method cached under -908312303. The
                // mapped copy replaces table only locally, so alphabet itself is not changed.
                for (position in 0 until size) {
                    val value: Char
                    try {
                        val arguments = arrayOf<Any?>(table[position].code)
                        val cache = MethodRegistry.methodCache
                        // This cache key is shared with the grid-width lookup below, so whichever
                        // lookup runs first fills the entry for both.
                        var method = cache[-908312303]
                        if (method == null) {
                            val type = MethodRegistry.loadClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                TextUtils.getTrimmedLength("") + 869,
                                78 - TextUtils.indexOf("", '0')
                            ) as Class<*>
                            val seed = nameSeed.toByte()
                            val offset = seed
                            method = type.getMethod(
                                decodeName(seed, offset.toShort(), (offset - 1).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-908312303] = method
                        }
                        value = (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception, so its cause is rethrown to
                        // surface the helper's own error. A Throwable with no cause is rethrown as
                        // is.
                        throw e.cause ?: e
                    }
                    mapped[position] = value
                }
                table = mapped
            }
            // width.code is used as the number of columns in every row and column calculation
            // below.
            val gridWidth = encodedGridWidth
            val width: Char
            try {
                val arguments = arrayOf<Any?>(gridWidth.code)
                val cache = MethodRegistry.methodCache
                var method = cache[-908312303]
                if (method == null) {
                    val firstArgument = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = MethodRegistry.loadClass(
                        firstArgument,
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 868,
                        78 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                    ) as Class<*>
                    val seed = nameSeed.toByte()
                    val offset = seed
                    method = type.getMethod(
                        decodeName(seed, offset.toShort(), (offset - 1).toByte()),
                        Int::class.javaPrimitiveType
                    )
                    cache[-908312303] = method
                }
                width = (method as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val end: Int
            // With an odd length, the last character is only shifted down by shift and kept out of
            // pairing. end then becomes even, so pairs never run past it. Example: length 5 sets
            // result[4] from chars[4] - shift and pairs positions 0–1 and 2–3.
            if (length % 2 != 0) {
                val step = stepCounterNext + 59
                stepCounter = step % 128
                end = length - 1
                result[end] = (chars!![end].code - shift).toChar()
            } else {
                end = length
            }
            // At least two characters are needed to form a pair.
            if (end > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= end) {
                        break
                    }
                    val first = chars!![index]
                    state.firstChar = first
                    val second = chars[index + 1]
                    state.secondChar = second
                    // An identical pair skips the table entirely. Each character is just shifted
                    // down by shift.
                    if (first == second) {
                        result[index] = (first.code - shift).toChar()
                        result[index + 1] = (second.code - shift).toChar()
                    } else {
                        // The helper under 543386533 receives state and width. Its Int result is
                        // compared with state.secondColumn to pick one of the three mapping rules
                        // below.
                        val cache = MethodRegistry.methodCache
                        val pairResult: Int
                        try {
                            val arguments = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = cache[543386533]
                            if (method == null) {
                                val type = MethodRegistry.loadClass(
                                    (63046 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                    3194 - TextUtils.indexOf("", '0', 0),
                                    64 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                ) as Class<*>
                                val seed = nameSeed.toByte()
                                val name = decodeName(
                                    seed,
                                    (seed.toInt() or 8).toByte().toShort(),
                                    (nameSeed - 1).toByte()
                                )
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = type.getMethod(
                                    name,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType, objectType, intType, objectType
                                )
                                cache[543386533] = method
                            }
                            pairResult = (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Read after the helper call, since the helper receives state.
                        val secondColumn = state.secondColumn
                        // When the result matches, a second helper supplies the first table index.
                        // The second index is secondRow * width + secondColumn. Example: width 5,
                        // secondRow 2, secondColumn 3 gives index 13.
                        if (pairResult == secondColumn) {
                            val step = stepCounterNext + 33
                            stepCounter = step % 128
                            val firstIndex: Int
                            try {
                                val arguments = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = cache[-1493086979]
                                if (method == null) {
                                    val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                                    val childPositionAgain = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val type = MethodRegistry.loadClass(
                                        ((if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 23723).toChar(),
                                        (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 3346,
                                        (if (childPositionAgain < 0L) -1 else if (childPositionAgain == 0L) 0 else 1) + 37
                                    ) as Class<*>
                                    val seed = nameSeed.toByte()
                                    val name = decodeName(
                                        seed,
                                        (seed + 5).toByte().toShort(),
                                        (nameSeed - 1).toByte()
                                    )
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = type.getMethod(
                                        name,
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    cache[-1493086979] = method
                                }
                                firstIndex = (method as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            val current = state.index
                            result[current] = table!![firstIndex]
                            result[current + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: both columns move one step left and wrap around. Adding
                            // width - 1 before % keeps the value non-negative; column 0 with width
                            // 5 becomes (0 + 4) % 5 = 4. The shifted columns are written back into
                            // state.
                            if (firstRow == secondRow) {
                                val step = stepCounterNext + 21
                                stepCounter = step % 128
                                val firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.firstColumn = firstColumn
                                val shiftedSecondColumn = (secondColumn + width.code - 1) % width.code
                                state.secondColumn = shiftedSecondColumn
                                val current = state.index
                                result[current] = table!![firstRow * width.code + firstColumn]
                                result[current + 1] = table[secondRow * width.code + shiftedSecondColumn]
                            } else {
                                val secondIndex = secondRow * width.code + state.firstColumn
                                val current = state.index
                                result[current] = table!![firstRow * width.code + secondColumn]
                                result[current + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Moves to the next pair. end is even, so the index check at the top stops the
                    // loop cleanly.
                    state.index += 2
                }
            }
            // The mask is applied after pairing, so it covers table outputs, shifted pairs and the
            // odd trailing character alike.
            for (position in 0 until length) {
                val step = stepCounterNext + 79
                stepCounter = step % 128
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            // The caller reads out[0] and casts it to String.
            out[0] = String(result)
        }
    }
}
