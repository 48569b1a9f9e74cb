/*
 * Logs a throwable through Timber with a message that is decoded at runtime by a pair-wise char
 * decoder. The companion initializer sets the byte table and the four char keys before it creates
 * the singleton `instance`, because `decode` reads those keys. On `invoke`, `handleError` computes
 * a length, calls `decode`, and passes the decoded text to `Timber.e` together with the throwable.
 * The decoder and the name builder resolve helper methods by reflection through `ReflectionCache`
 * and store them in its shared `methodCache`, so later calls reuse the stored `Method`. `stateA`
 * and `stateB` are rolling counters kept below 128 and updated on every call.
 */
package com.telrofen.welcome_sdk

import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlin.jvm.internal.Lambda
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Error callback of the document scan completion: logs the [Throwable] with [Timber].
 */
internal class CompleteDocumentScanLambda : Lambda<Unit>(1), Function1<Throwable, Unit> {

    /**
     * Traced from the initial state: `stateA` is 112 after the companion init, so `stateB` becomes
     * 85 here. `handleError` then moves `stateA` to 104, and `next` is 131.
     */
    override operator fun invoke(p1: Throwable) {
        val step = stateA + 101
        stateB = step % 128
        handleError(p1)
        val next = stateA + 27
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {

        private var nameBytes: ByteArray? = null

        private var nameSeed: Int = 0

        /**
         * Round keys read by `decode`. `keyA` and `keyB` drive the update of the second char of a
         * pair, and `keyC` and `keyD` drive the update of the first char.
         */
        private var keyA: Char = '\u0000'

        private var keyB: Char = '\u0000'

        private var keyC: Char = '\u0000'

        private var keyD: Char = '\u0000'

        private var cursorA: Int = 0

        private var cursorB: Int = 0

        private var stateA: Int = 0

        private var stateB: Int = 0

        @JvmField
        val instance: CompleteDocumentScanLambda

        /**
         * Runs `initNameBytes` and `initKeys` before creating `instance`, so any decode reached
         * through the instance already sees the keys set.
         */
        init {
            initNameBytes()
            cursorA = 0
            cursorB = 1
            stateA = 0
            stateB = 1
            initKeys()
            instance = CompleteDocumentScanLambda()
            val step = stateB + 111
            stateA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds a member name used for the reflective lookups from [nameBytes].
         */
        @JvmStatic
        private fun buildName(s: Short, s1: Short, i: Int): String {
            // The result holds 1 - 3*i bytes, so `i` must be zero or negative. With i = 0, which
            // every caller here passes, the loop stores the start value s*4+106 and returns on the
            // first pass without reading `nameBytes`.
            val count = i * 3
            var value = s * 4 + 106
            val bytes = nameBytes
            var position = s1 * 4 + 4
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            if (bytes == null) {
                value = position + last
                position++
            }
            while (true) {
                result[index] = value.toByte()
                val nextIndex = index + 1
                if (index == last) {
                    // The `String(byte[], hibyte)` constructor with hibyte 0 maps each byte to the
                    // char with the same low eight bits.
                    return java.lang.String(result, 0).toString()
                }
                // Each later byte is a delta added to the running value, so every output byte
                // equals the start value plus the sum of the bytes read so far.
                val b = bytes!![position]
                position++
                index = nextIndex
                value += b
            }
        }

        @JvmStatic
        private fun initKeys() {
            keyC = '\u33a9'
            keyD = '\ufba7'
            keyA = '\uc2c8'
            keyB = '\u2bbb'
        }

        /**
         * Decodes [input] in blocks of two chars over 16 rounds and stores the first
         * [length] decoded chars in `out[0]`.
         */
        @JvmStatic
        private fun decode(input: String, length: Int, out: Array<Any?>) {
            val step = cursorB + 35
            cursorA = step % 128
            // Input is consumed two chars at a time, so the input length must be even or
            // `chars[cursor.index + 1]` goes out of bounds.
            val chars = input.toCharArray()
            val cursor = CharPairCursor()
            val result = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < chars.size) {
                pair[0] = chars[cursor.index]
                pair[1] = chars[cursor.index + 1]
                // `sum` starts at 58224 and drops by 40503 after each of the 16 rounds, giving
                // 17721 after the first round and negative Int values after that.
                var sum = 58224
                for (round in 0 until 16) {
                    cursorA = (cursorB + 25) % 128
                    val second = pair[1]
                    val first = pair[0]
                    // The second char is updated from the first. The first's code plus `sum`,
                    // XORed with its code shifted left by 4 plus a key char derived from `keyA`,
                    // is passed together with the first shifted right by 5 and `keyB` to a
                    // reflected four-int method, whose Char result replaces `pair[1]`.
                    val mixedFirst = (first.code + sum) xor
                            ((first.code shl 4) + (keyA.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedFirst = first.code ushr 5
                    val firstKey = keyB
                    val cache = ReflectionCache.methodCache
                    val decodedSecond = try {
                        // Both half-updates read and write the same cache key, so whichever branch
                        // resolves the method first stores it and the other reuses it.
                        var method = cache[69171044]
                        if (method == null) {
                            val target = ReflectionCache.resolveClass(
                                (10527 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 3158,
                                View.resolveSizeAndState(0, 0, 0) + 38
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = target.getMethod(buildName(0, 0, 0), intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, second.code, mixedFirst, shiftedFirst, firstKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the target in
                        // `InvocationTargetException`; rethrowing its cause passes the original
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                    pair[1] = decodedSecond
                    val firstAgain = pair[0]
                    // The first char is updated the same way, but from the freshly decoded second
                    // char and with `keyC` and `keyD`.
                    val mixedSecond = (decodedSecond.code + sum) xor
                            ((decodedSecond.code shl 4) + (keyC.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedSecond = decodedSecond.code ushr 5
                    val secondKey = keyD
                    val decodedFirst = try {
                        var method = cache[69171044]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val target = ReflectionCache.resolveClass(
                                (MotionEvent.axisFromString("") + 10528).toChar(),
                                3156 - TextUtils.lastIndexOf("", '0', 0, 0),
                                39 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = target.getMethod(buildName(0, 0, 0), intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, firstAgain.code, mixedSecond, shiftedSecond, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = decodedFirst
                    sum -= 40503
                }
                val index = cursor.index
                // Decoded pairs are written back at the same positions they were read from.
                result[index] = pair[0]
                result[index + 1] = pair[1]
                try {
                    val cache = ReflectionCache.methodCache
                    // Nothing else in this loop writes `cursor.index`, so moving on to the next
                    // pair depends on this reflected call, which receives the cursor as both
                    // arguments.
                    var method = cache[1422982868]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            70 - Process.getGidForName(""),
                            78 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1422982868] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first `length` chars, so `length` must not exceed the input length.
            out[0] = String(result, 0, length)
        }

        @JvmStatic
        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 219
        }

        @JvmStatic
        private fun handleError(throwable: Throwable) {
            stateA = (stateB + 19) % 128
            // Thread priorities lie in -20..19, so priority + 20 is 0..39 and shifting right by 6
            // gives 0; `length` is therefore 54.
            val length = ((Process.getThreadPriority(0) + 20) shr 6) + 54
            val out = arrayOfNulls<Any>(1)
            decode("", length, out)
            // The decoded text is interned and used as the Timber message, with the throwable
            // attached.
            Timber.e(throwable, (out[0] as String).intern())
            stateB = (stateA + 69) % 128
        }
    }
}
