/*
 * Logs a throwable through Timber with a message that is decoded at runtime: each char is shifted,
 * passed through a reflected transform, and the result is then rotated and optionally reversed.
 * The companion initializer sets the byte table and `keyE` before creating the singleton
 * `instance`. `invoke` hands the throwable to `handleError`, which picks one of two parameter sets
 * by the parity of a rolling counter, calls `decodeChars` and logs the result. Reflected helpers
 * are found through `ReflectionCache` and stored in its shared `methodCache` under fixed keys, so
 * later calls reuse them. `mask` and `keyF` are counters kept below 128.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlin.jvm.internal.Lambda
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Error callback of the face match completion: logs the [Throwable] with [Timber].
 */
internal class CompleteFaceMatchLambda : Lambda<Unit>(1), Function1<Throwable, Unit> {

    /**
     * From the initial state `mask` is 46, so `step` is 83, `keyF` becomes 83 and `parity` is 1.
     */
    override operator fun invoke(p1: Throwable) {
        val step = mask + 37
        keyF = step % 128
        val parity = step % 2
        handleError(p1)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    companion object {

        private var decodeKey: ByteArray? = null

        private var decodeSeed: Int = 0

        /**
         * Seed passed as the second int argument to the per-char reflected transform in
         * `decodeChars`.
         */
        private var keyE: Int = 0

        private var cursorA: Int = 0

        private var cursorB: Int = 0

        private var mask: Int = 0

        private var keyF: Int = 0

        @JvmField
        val instance: CompleteFaceMatchLambda

        /**
         * `initKey` must run before `instance` exists, because the decoding reached through
         * `invoke` reads `keyE`.
         */
        init {
            initDecodeKey()
            cursorA = 0
            cursorB = 1
            mask = 0
            keyF = 1
            initKey()
            instance = CompleteFaceMatchLambda()
            val step = keyF + 45
            mask = step % 128
            if (step % 2 != 0) {
                val quotient = 85 / 0
            }
        }

        /**
         * Builds a member name used for the reflective lookups from [decodeKey].
         */
        @JvmStatic
        private fun decodeString(seed: Byte, xOffset: Short, yOffset: Int): String {
            // Output length is 1 - 4*xOffset bytes. With xOffset 0, as at every call here, the
            // loop writes seed*2+109 once and returns without reading `decodeKey`, so seeds 0 and
            // 1 yield two distinct one-char names.
            val count = xOffset * 4
            var value = seed * 2 + 109
            var position = 3 - yOffset * 3
            val bytes = decodeKey
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            if (bytes == null) {
                value += last
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return java.lang.String(result, 0).toString()
                }
                // Later bytes would be deltas read from `decodeKey`, starting at index 4 -
                // 3*yOffset, each added to the running value.
                position++
                index++
                value += bytes!![position]
            }
        }

        @JvmStatic
        private fun initKey() {
            keyE = 375702757
        }

        @JvmStatic
        private fun handleError(throwable: Throwable) {
            // With `keyF` at 83 from `invoke`, `step` is 156, so `mask` becomes 28 and the even
            // branch below runs.
            val step = keyF + 73
            mask = step % 128
            if (step % 2 != 0) {
                val length = 104 % Process.getGidForName("")
                val offset = 21681 shr View.MeasureSpec.getSize(0)
                val complexToFloat = TypedValue.complexToFloat(0)
                val rotation = 91 shr (if (complexToFloat > 1.0f) 1 else if (complexToFloat == 1.0f) 0 else -1)
                val out = arrayOfNulls<Any>(1)
                decodeChars(true, length, "", offset, rotation, out)
                // This branch passes a one-element null array as format arguments, while the other
                // branch passes none.
                Timber.e(throwable, (out[0] as String).intern(), *arrayOfNulls<Any>(1))
            } else {
                // `getGidForName` returns -1 for a name with no group, so `length` is 52.
                // `MeasureSpec.getSize(0)` is 0, giving `offset` 218, and `complexToFloat(0)` is
                // 0, giving `rotation` 18.
                val length = Process.getGidForName("") + 53
                val offset = View.MeasureSpec.getSize(0) + 218
                val complexToFloat = TypedValue.complexToFloat(0)
                val rotation = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 18
                val out = arrayOfNulls<Any>(1)
                decodeChars(true, length, "", offset, rotation, out)
                Timber.e(throwable, (out[0] as String).intern())
            }
            // `keyF` is still 83, so `next` is 182 and `mask` becomes 54.
            val next = keyF + 99
            mask = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes [length] chars of [input]: shifts each by [offset], passes it through a
         * reflective transform, rotates the result by [rotation] and, if [reverse] is set,
         * reverses it. The decoded string is stored in `out[0]`.
         */
        @JvmStatic
        private fun decodeChars(
            reverse: Boolean,
            length: Int,
            input: String?,
            offset: Int,
            rotation: Int,
            out: Array<Any?>
        ) {
            val inputChars: CharArray?
            if (input != null) {
                val step = cursorB + 81
                cursorA = step % 128
                if (step % 2 != 0) {
                    input.toCharArray()
                    throw NullPointerException()
                }
                inputChars = input.toCharArray()
            } else {
                inputChars = null
            }
            // `counter` carries the loop index, the current char and the rotation amount; the
            // reflected calls receive it as both arguments.
            val counter = CharDecodeState()
            // The working array is sized by `length`, not by the input, so the input must hold at
            // least `length` chars.
            var currArray = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                val index = counter.index
                counter.current = inputChars!![index]
                // Each char is first shifted by `offset`; for example, 'A' (65) with offset 218
                // becomes code 283. That code is then replaced by the reflected transform of the
                // code and `keyE`.
                val shifted = (offset + counter.current.code).toChar()
                currArray[index] = shifted
                val seed = keyE
                val cache = ReflectionCache.methodCache
                val decoded = try {
                    // Cached under its own key; the name comes from `decodeString(0, 0, 0)` and
                    // the signature takes two ints.
                    var method = cache[534455569]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val target = ReflectionCache.resolveClass(
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 15947).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1921,
                            77 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        val intType = Int::class.javaPrimitiveType
                        method = target.getMethod(decodeString(0, 0, 0), intType, intType)
                        cache[534455569] = method
                    }
                    (method as Method).invoke(null, shifted.code, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                currArray[index] = decoded
                try {
                    // Nothing else in this loop writes `counter.index`, so advancing to the next
                    // char depends on this reflected call. Its name comes from `decodeString(1, 0,
                    // 0)`.
                    var method = cache[707133035]
                    if (method == null) {
                        val target = ReflectionCache.resolveClass(
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 57791).toChar(),
                            2454 - View.resolveSize(0, 0),
                            91 - TextUtils.getTrimmedLength("")
                        ) as Class<*>
                        method = target.getMethod(decodeString(1, 0, 0), Any::class.java, Any::class.java)
                        cache[707133035] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates the decoded chars left by the given amount
            if (rotation > 0) {
                cursorA = (cursorB + 29) % 128
                counter.shift = rotation
                // For length 5 and rotation 2, "abcde" becomes "cdeab": the first two chars move
                // to the end and the rest shift to the front. A rotation above `length` makes
                // `arraycopy` throw.
                val tempArray = CharArray(length)
                System.arraycopy(currArray, 0, tempArray, 0, length)
                System.arraycopy(tempArray, 0, currArray, length - counter.shift, counter.shift)
                System.arraycopy(tempArray, counter.shift, currArray, 0, length - counter.shift)
            }

            if (reverse) {
                val tempArray = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    val index = counter.index
                    val step = cursorA + 79
                    cursorB = step % 128
                    if (step % 2 == 0) {
                        tempArray[index] = currArray[length + index]
                        try {
                            val cache = ReflectionCache.methodCache
                            // This lookup, the one in the main loop and the one in the other
                            // branch all share key 707133035, so the method resolved first is
                            // reused by all of them.
                            var method = cache[707133035]
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val first = (57792 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                val second = View.MeasureSpec.getSize(0) + 2454
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val target = ReflectionCache.resolveClass(
                                    first,
                                    second,
                                    90 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                ) as Class<*>
                                method = target.getMethod(decodeString(1, 0, 0), Any::class.java, Any::class.java)
                                cache[707133035] = method
                            }
                            (method as Method).invoke(null, counter, counter)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reading from `length - index - 1` fills the copy in reverse order, so
                        // "cdeab" becomes "baedc".
                        tempArray[index] = currArray[length - index - 1]
                        try {
                            val cache = ReflectionCache.methodCache
                            var method = cache[707133035]
                            if (method == null) {
                                val target = ReflectionCache.resolveClass(
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 57792).toChar(),
                                    Color.blue(0) + 2454,
                                    91 - View.resolveSize(0, 0)
                                ) as Class<*>
                                method = target.getMethod(decodeString(1, 0, 0), Any::class.java, Any::class.java)
                                cache[707133035] = method
                            }
                            (method as Method).invoke(null, counter, counter)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                cursorB = (cursorA + 103) % 128
                // The reversed copy replaces the working array, so `out[0]` receives the reversed
                // text.
                currArray = tempArray
            }
            out[0] = String(currArray)
        }

        @JvmStatic
        private fun initDecodeKey() {
            decodeKey = byteArrayOf()
            decodeSeed = 10
        }
    }
}
