/*
 * Holds the inputs for uploading an ID scan: a file, a category, a capture type, an integer value,
 * an optional upload progress listener and an optional threshold. equals and hashCode are
 * value-based over those six properties, and hashCode delegates to the companion's computeHash.
 * toString builds its text by appending each property after a text piece produced at run time by
 * decryptPairs or decryptChars, which write their result into a one-element array. Both decoders
 * read keys and name bytes that the companion's init block sets, and they resolve helper methods
 * by reflection through ThemeConfig, caching them in ThemeConfig.localizationCache under fixed
 * integer ids.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCursor
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ThemeConfig
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody
import java.io.File
import java.lang.reflect.Method

/**
 * The listener and threshold may be null; equals compares them with != so two nulls match, and
 * computeHash hashes a null as 0.
 */
class UploadIdScanRequest(
    val file: File,
    val category: IdCategory,
    val type: CaptureType,
    val value: Int,
    val recognitionListener: UploadProgressRequestBody.UploadProgressListener?,
    val spoofThreshold: Int?
) {
    @JvmField
    val isSecondCategory: Boolean = category == IdCategory.SECOND
    
    /**
     * Convenience form for callers with no listener or threshold, both of which become null.
     */
    constructor(
        file: File,
        category: IdCategory,
        type: CaptureType,
        value: Int
    ) : this(file, category, type, value, null, null)

    /**
     * isSecondCategory is not compared because it follows from category, so the six constructor
     * properties fully decide equality and agree with the fields computeHash reads.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The is-check also rejects null, so no later comparison dereferences a null other.
        if (other !is UploadIdScanRequest) return false

        if (file != other.file) return false
        if (category != other.category) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (recognitionListener != other.recognitionListener) return false
        if (spoofThreshold != other.spoofThreshold) return false

        return true
    }

    override fun hashCode(): Int {
        // Wraps this in a one-element array because computeHash reads the request from param[0],
        // and casts its Any result back to Int.
        return computeHash(arrayOf<Any?>(this), -967164060, 967164060, System.identityHashCode(this)) as Int
    }

    override fun toString(): String {
        // 183 is only an initial capacity; the builder grows if the appended text is longer.
        val builder = StringBuilder(183)

        // Each decoder stores its String in slot 0 of the array it is given, which is then cast
        // and interned.
        val part0 = arrayOfNulls<Any>(1)
        // MeasureSpec.getSize(0) is 0, so the length argument is 25.
        decryptPairs("", View.MeasureSpec.getSize(0) + 25, part0)
        builder.append((part0[0] as String).intern()).append(file)

        val part1 = arrayOfNulls<Any>(1)
        // getPackedPositionChild(0L) returns -1 because packed value 0 is not a child position, so
        // the length argument is 13.
        decryptPairs("", 12 - ExpandableListView.getPackedPositionChild(0L), part1)
        builder.append((part1[0] as String).intern()).append(category)

        // A packed child position has its top bit set and is negative, so the three-way sign test
        // yields -1 and the length argument is -1 - (-1) = 0.
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val part2 = arrayOfNulls<Any>(1)
        decryptChars(
            "",
            -1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
            part2
        )
        builder.append((part2[0] as String).intern()).append(type)

        val part3 = arrayOfNulls<Any>(1)
        decryptPairs("", 12 - TextUtils.indexOf("", ""), part3)
        builder.append((part3[0] as String).intern()).append(value)

        val part4 = arrayOfNulls<Any>(1)
        // resolveSizeAndState(0, 0, 0) returns 0, so the length argument is 19.
        decryptPairs("", View.resolveSizeAndState(0, 0, 0) + 19, part4)
        builder.append((part4[0] as String).intern()).append(recognitionListener)

        val part5 = arrayOfNulls<Any>(1)
        // The touch slop shifted right by 8 is 0 for any slop under 256.
        decryptChars("", ViewConfiguration.getTouchSlop() shr 8, part5)
        builder.append((part5[0] as String).intern()).append(spoofThreshold)

        val part6 = arrayOfNulls<Any>(1)
        // The fling velocity shifted right by 16 is 0 for any velocity under 65536, which gives a
        // length of 1.
        decryptPairs("", 1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), part6)
        return builder.append((part6[0] as String).intern()).toString()
    }

    companion object {
        /**
         * These statics start with defaults and are overwritten only by the init block below; the
         * decoders read them but never write them.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        private var secondRoundKey: Char = '\u0000'
        private var firstRoundKey: Char = '\u0000'
        private var secondRoundSalt: Char = '\u0000'
        private var firstRoundSalt: Char = '\u0000'
        private var streamKey: Long = 0L

        /**
         * Property initializers and init blocks run in textual order, so these assignments replace
         * the defaults declared above before any decoder can run.
         */
        init {
            initNameData()
            initKeys()
        }

        private fun initNameData() {
            nameBytes = byteArrayOf()
            nameSeed = 181
        }

        private fun initKeys() {
            secondRoundKey = '\u225a'
            secondRoundSalt = '\u3dcc'
            firstRoundKey = '\ucf02'
            firstRoundSalt = '\u051e'
            streamKey = -1322906738613980530L
        }

        // Builds a reflective method name from the packed name bytes.
        private fun buildMethodName(
            index: Int,
            length: Short,
            base: Byte
        ): String {
            val source = nameBytes
            // For length 0 this is 1, and for negative lengths it is larger; a positive length
            // makes the size negative, and the array allocation then throws.
            val byteCount = 1 - length * 3
            var sourceIndex = 3 - index * 4
            var accumulator = base * 8 + 106

            val decoded = ByteArray(byteCount)
            var position = 0

            // If source is null, only a one-byte name avoids the source!! read below; any longer
            // name throws there.
            if (source == null) {
                accumulator = byteCount + accumulator
            }

            // The first byte comes from base alone. With byteCount 1, as in the calls here, the
            // loop returns after that one byte and never indexes source.
            while (true) {
                sourceIndex++
                decoded[position] = accumulator.toByte()
                position++

                if (position == byteCount) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                // Every later byte is the running sum of the earlier bytes plus the next source
                // byte, where sourceIndex starts at 3 - index * 4 and advances before each read.
                accumulator = source!![sourceIndex] + accumulator
            }
        }

        // Decodes a string enciphered in two-char blocks over 16 rounds,
        // using round functions resolved by reflection.
        private fun decryptPairs(
            encoded: String,
            length: Int,
            out: Array<Any?>
        ) {
            // Reads the input two chars at a time through start + 1, so an odd-length input throws
            // on its last char.
            val source = encoded.toCharArray()
            val state = BlockCursor()
            val result = CharArray(source.size)
            // The loop moves state.index only through the reflective call at the end of each
            // block, so it ends only if that call advances the cursor.
            state.index = 0

            val pair = CharArray(2)
            while (state.index < source.size) {
                val start = state.index
                pair[0] = source[start]
                pair[1] = source[start + 1]

                // The sum starts at 58224 and drops by 40503 in each of the 16 rounds, wrapping as
                // Int arithmetic.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val low = pair[0]
                    val mixedLow = (low.code + sum) xor
                        ((low.code shl 4) + (firstRoundKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val cache = ThemeConfig.localizationCache

                    val newHigh = try {
                        // Both half-rounds share id 69171044, so the method resolved by whichever
                        // half runs first is reused by the other for every later round and call.
                        var method = cache[69171044]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ThemeConfig.resolveClass(
                                ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 10527).toChar(),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 3157,
                                38 - (ViewConfiguration.getScrollBarSize() shr 8)
                            ) as Class<*>
                            method = owner.getMethod(
                                buildMethodName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, pair[1].code, mixedLow, shiftedLow, firstRoundSalt.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions the target throws in a Throwable whose cause
                        // holds the original, so the cause is rethrown when present and the
                        // wrapper itself otherwise.
                        throw e.cause ?: e
                    }

                    pair[1] = newHigh
                    // pair[0] still holds the previous low half here, and the new low half is
                    // derived from it together with the just-updated high half, so swapping these
                    // steps would change every output.
                    val high = pair[0]
                    val mixedHigh = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + (secondRoundKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedHigh = newHigh.code ushr 5

                    val newLow = try {
                        var method = cache[69171044]
                        if (method == null) {
                            val owner = ThemeConfig.resolveClass(
                                ((KeyEvent.getMaxKeyCode() shr 16) + 10527).toChar(),
                                View.getDefaultSize(0, 0) + 3157,
                                38 - Color.blue(0)
                            ) as Class<*>
                            method = owner.getMethod(
                                buildMethodName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, high.code, mixedHigh, shiftedHigh, secondRoundSalt.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    pair[0] = newLow
                    sum -= 40503
                    round += 1
                }

                val index = state.index
                // The two processed chars go back to the same positions, so the result keeps the
                // block layout of the input.
                result[index] = pair[0]
                result[index + 1] = pair[1]

                try {
                    val cache = ThemeConfig.localizationCache
                    var method = cache[1422982868]
                    if (method == null) {
                        method = (ThemeConfig.resolveClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            71 - ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getTouchSlop() shr 8) + 78
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1422982868] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // length must not exceed the number of processed chars, or the String constructor
            // throws.
            out[0] = String(result, 0, length)
        }

        // Decodes a string enciphered char by char behind a four-char header.
        private fun decryptChars(
            encoded: String,
            length: Int,
            out: Array<Any?>
        ) {
            val source = encoded.toCharArray()
            val state = DecryptState()
            // The first four chars of the mixed array serve as a repeating header, and decoding
            // begins at position 4.
            val chars = DecryptState.mixChars(streamKey xor -0x197afff31450ed4L, source, length)
            state.counter = 4

            while (state.counter < chars.size) {
                val position = state.counter
                val offset = position - 4
                state.offset = offset
                // Each char is XORed with the header char at position % 4. At position 9, for
                // example, it uses header char 1, with offset 5 passed alongside.
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val cache = ThemeConfig.localizationCache

                val decoded = try {
                    var method = cache[1991269357]
                    if (method == null) {
                        val owner = ThemeConfig.resolveClass(
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            TextUtils.indexOf("", "", 0) + 1571,
                            TextUtils.indexOf("", '0') + 79
                        ) as Class<*>
                        method = owner.getMethod(
                            buildMethodName(0, 0, 1),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache[1991269357] = method
                    }
                    (method as Method).invoke(null, mixed, offset.toLong(), streamKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Decoded chars overwrite the working array in place, and the header positions 0
                // through 3 are never rewritten.
                chars[position] = decoded

                try {
                    var method = cache[593258491]
                    if (method == null) {
                        val ownerId = TextUtils.indexOf("", "", 0, 0).toChar()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = (ThemeConfig.resolveClass(
                            ownerId,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3689,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 62
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[593258491] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The header is dropped from the result, so the mixed array must hold at least four
            // chars.
            out[0] = String(chars, 4, chars.size - 4)
        }

        @JvmStatic
        fun computeHash(
            param: Array<Any?>,
            mode: Int,
            iterations: Int,
            seed: Int
        ): Any {
            // A param[0] that is not an UploadIdScanRequest causes a ClassCastException.
            val request = param[0] as UploadIdScanRequest
            val base = (((request.file.hashCode() * 31 + request.category.hashCode()) * 31
                    + request.type.hashCode()) * 31 + request.value.hashCode()) * 31

            val listener = request.recognitionListener
            val listenerHash = listener?.hashCode() ?: 0
            val withListener = (base + listenerHash) * 31

            val threshold = request.spoofThreshold
            val thresholdHash = threshold?.hashCode() ?: 0
            return withListener + thresholdHash
        }
    }
}
