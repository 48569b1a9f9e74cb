/*
 * Holds a string and a boolean as a value object, with equality, a hash built from both fields and
 * a text form built from three labels computed at run time. The labels come from decodeInto. It
 * looks up helper methods by reflection through MethodCache, caching each Method under an integer
 * key, then walks a byte or short table backwards, building each character from a delta. The
 * companion counters stateA and stateB are shared by every instance and rewritten by most members.
 * Several members throw depending on the parity of those counters, so their outcome depends on
 * this shared state as well as on the object.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.MethodCache
import java.lang.reflect.Method

/**
 * Both constructor properties are private vals, so an instance never changes after construction;
 * hasFlag, isEnabled, values and currentValues only read them.
 */
class BiometricConsentInfo(
    private val values: String,
    private val flag: Boolean
) {
    companion object {
        /**
         * Table elements and keys in decodeInto are XORed with this 64-bit constant and then
         * narrowed with toInt, so only its low 32 bits, or fewer after toByte or toShort, reach
         * the results.
         */
        private const val XOR_KEY = -0x531d2e90bde9184fL
        /**
         * decodeString reads its bytes from here, and each method-resolution path in decodeInto
         * reads its element 1 first.
         */
        private val decodeTable: ByteArray? = byteArrayOf()
        private val decodeSeed = 187
        /**
         * decodeInto reads this short table only on the branches where spoofThreshold is null.
         */
        private val recognitionThreshold: ShortArray? = null
        /**
         * indexA and indexB are touched only inside decodeInto, while stateA and stateB are shared
         * by the instance members; each update is a counter plus a constant modulo 128, so values
         * starting at 0 and 1 stay within 0..127.
         */
        private var indexA = 0
        private var indexB = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * keyB is passed with seed, keyA with base and keyC with tag to the reflectively invoked
         * helpers in decodeInto.
         */
        private val keyA = 724102445
        private val keyB = 1108797418
        private val keyC = 56333711
        /**
         * When non-null this selects the byte path in decodeInto; copies are made from it, and the
         * stored array itself is never written.
         */
        private val spoofThreshold: ByteArray? = byteArrayOf()

        // Builds a method name from the decode table.
        private fun decodeString(lengthKey: Byte, start: Int, initial: Short): String {
            val scaled = lengthKey * 4
            var current = initial * 4 + 97
            val table = decodeTable
            var position = 3 - start * 2
            val output = ByteArray(1 - scaled)
            val last = 0 - scaled
            var count = 0
            if (table == null) {
                current = last + position
            }
            while (true) {
                output[count] = current.toByte()
                position++
                val next = count + 1
                if (count == last) {
                    return String(output, Charsets.ISO_8859_1)
                }
                val step = table!![position]
                count = next
                current += step
            }
        }

        /**
         * selector, complement and identityHash are ignored; os[0] must be a BiometricConsentInfo
         * or the cast in computeHash throws ClassCastException.
         */
        @JvmStatic
        fun hashHelper(os: Array<Any>, selector: Int, complement: Int, identityHash: Int): Any {
            return computeHash(os)
        }

        /**
         * Returns values.hashCode() * 31 plus 1 for a true flag and 0 otherwise, because the
         * expression on flagBit reduces to flagBit itself. For example, a values hash of 2 with
         * flag true gives 63.
         */
        private fun computeHash(os: Array<Any>): Any {
            val o = os[0] as BiometricConsentInfo
            val counter = stateA + 113
            stateB = counter % 128
            val valuesHash = o.values.hashCode() * 31
            val flagBit = if (o.flag) 1 else 0
            val hashCode = valuesHash + (if (flagBit == 1) 1 else flagBit)
            val closingCounter = stateA + 67
            stateB = closingCounter % 128
            // stateA + 67 is even exactly when stateA is odd, so the hash is returned only while
            // stateA is even.
            if (closingCounter % 2 == 0) {
                throw NullPointerException()
            }
            return hashCode
        }

        // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
        private fun decodeInto(
            tag: Int,
            offset: Short,
            base: Int,
            seed: Int,
            mask: Byte,
            result: Array<Any?>
        ) {
            // state carries the start index, the previous and current character and the count
            // across the helper call and the loop, and sb collects the output.
            val state = DecodeState()
            val sb = StringBuilder()
            // The initial length comes from a two-int helper called with seed and keyB. Its Method
            // is resolved once, from the class MethodCache.resolveClass returns and a name from
            // decodeString, then cached under -1004482497 so later calls skip reflection.
            var length = try {
                val cache = MethodCache.methods
                var method = cache.get(-1004482497)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val cls = MethodCache.resolveClass(
                        (10528 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                        3157 - TextUtils.indexOf("", "", 0),
                        View.MeasureSpec.getSize(0) + 38
                    ) as Class<*>
                    val tableByte = decodeTable!![1]
                    val name = decodeString(tableByte, tableByte.toInt(), (tableByte + 1).toByte().toShort())
                    method = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(-1004482497, method)
                }
                (method as Method).invoke(null, seed, keyB) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown to surface the helper's own exception; any other Throwable is
                // rethrown unchanged.
                throw e.cause ?: e
            }
            val marker: Int
            // A helper result of -1 sets marker to 1 and the length is recomputed from the tables;
            // any other result is used directly.
            if (length == -1) {
                val counter = indexB + 83
                indexA = counter % 128
                marker = 1
            } else {
                marker = 0
            }
            if (marker != 0) {
                val counter = indexA + 103
                indexB = counter % 128
                // A copy of spoofThreshold is mapped through a one-int helper cached under
                // -1004482497's sibling key -1821163606; the copy only decides the branch below,
                // since later reads use spoofThreshold itself.
                var table = spoofThreshold
                if (table != null) {
                    val size = table.size
                    val bs = ByteArray(size)
                    for (k in 0 until size) {
                        val source = table[k]
                        val byteValue = try {
                            val cache = MethodCache.methods
                            var method = cache.get(-1821163606)
                            if (method == null) {
                                val cls = MethodCache.resolveClass(
                                    (10527 - View.combineMeasuredStates(0, 0)).toChar(),
                                    3157 - View.resolveSizeAndState(0, 0, 0),
                                    TextUtils.indexOf("", "") + 38
                                ) as Class<*>
                                val tableByte = decodeTable!![1]
                                method = cls.getMethod(
                                    decodeString(tableByte, tableByte.toInt(), tableByte.toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                cache.put(-1821163606, method)
                            }
                            (method as Method).invoke(null, source.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bs[k] = byteValue
                    }
                    table = bs
                }
                if (table != null) {
                    val bs2 = spoofThreshold
                    // On the byte path, an index from the base and keyA helper selects an element
                    // of spoofThreshold. That element is XORed, narrowed to a byte, added to keyB
                    // XOR XOR_KEY and narrowed again, so the length lands in -128..127.
                    val index = try {
                        val cache = MethodCache.methods
                        var method = cache.get(-1004482497)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = MethodCache.resolveClass(
                                (10527 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                Color.red(0) + 3157,
                                38 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            val tableByte = decodeTable!![1]
                            val name = decodeString(tableByte, tableByte.toInt(), (tableByte + 1).toByte().toShort())
                            method = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(-1004482497, method)
                        }
                        (method as Method).invoke(null, base, keyA) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((bs2!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (keyB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // On the short path, the element at base plus keyA XOR XOR_KEY is handled the
                    // same way but narrowed to short, so the length lands in -32768..32767.
                    length = ((recognitionThreshold!![base + (keyA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (keyB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding, so result[0] becomes an empty string.
            if (length > 0) {
                val counter = indexB + 125
                indexA = counter % 128
                val shiftLimit: Int
                val extra: Int
                // The parity of indexB + 125 picks one of two formulas for the start index, and
                // both add 1 when marker is set.
                if (counter % 2 != 0) {
                    shiftLimit = ((base shl length) shr 5) shl (keyA + -5988994278668965967L).toInt()
                    extra = if (marker == 0) 0 else 1
                } else {
                    shiftLimit = base + length - 2 + (keyA.toLong() xor XOR_KEY).toInt()
                    extra = if (marker == 0) 0 else 1
                }
                state.index = shiftLimit + extra
                // A helper cached under -1853122196 receives state, tag, keyC and sb and returns
                // the builder. state.current is appended right after, so the first character is
                // whatever state.current holds once the helper returns.
                val target = try {
                    val cache = MethodCache.methods
                    var method = cache.get(-1853122196)
                    if (method == null) {
                        val cls = MethodCache.resolveClass(
                            (17296 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            222 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            KeyEvent.keyCodeFromString("") + 75
                        ) as Class<*>
                        method = cls.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache.put(-1853122196, method)
                    }
                    (method as Method).invoke(null, state, tag, keyC, sb)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // This XORed copy serves only as a null test, since the loop reads spoofThreshold
                // directly.
                var table = spoofThreshold
                if (table != null) {
                    val size = table.size
                    val bs3 = ByteArray(size)
                    for (k in 0 until size) {
                        bs3[k] = (table[k].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = bs3
                }
                val useBytes = if (table != null) 1 else 0
                state.count = 1
                // Produces length characters in all. Each character after the first is the
                // previous code plus the narrowed element + offset XOR mask, and state.index moves
                // down one per step. For example, previous 'A' (65), decoded 10, offset -5 and
                // mask 0 give 65 + 5 = 70, which is 'F'.
                while (state.count < length) {
                    if (useBytes != 0) {
                        val decoded = (spoofThreshold!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((decoded + offset).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val decoded = (recognitionThreshold!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((decoded + offset).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    sb.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Callers read the string back from slot 0 of the array they passed in.
            result[0] = sb.toString()
        }
    }

    /**
     * Instances are equal when values are equal and flag matches. Before returning true, stateA is
     * advanced and ArithmeticException is thrown when stateB + 85 is odd, that is when stateB is
     * even.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o is BiometricConsentInfo) {
            val o1 = o
            if (values == o1.values) {
                if (flag != o1.flag) {
                    return false
                }
                val counter = stateB + 85
                stateA = counter % 128
                if (counter % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return true
            }
            val counter = stateA + 45
            stateB = counter % 128
        }
        return false
    }

    /**
     * Sets stateB and throws NullPointerException when stateA is odd, because stateA + 43 is then
     * even; otherwise it returns flag.
     */
    fun hasFlag(): Boolean {
        val counter = stateA + 43
        stateB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return flag
    }

    /**
     * Both parity checks use the same stateA snapshot, so this throws NullPointerException when
     * stateA is odd and otherwise returns values.
     */
    fun values(): String {
        var counter = stateA
        val first = counter + 67
        stateB = first % 128
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        val currentValues = values
        counter += 23
        stateB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return currentValues
    }

    /**
     * Unlike hasFlag, this has no throwing path: it rewrites stateB twice and returns flag.
     */
    fun isEnabled(): Boolean {
        val counter = stateA
        stateB = (counter + 21) % 128
        val currentFlag = flag
        stateB = (counter + 83) % 128
        return currentFlag
    }

    /**
     * Reads stateB and writes stateA, throwing NullPointerException when stateB is even because
     * stateB + 103 is then odd; run yields values as its last expression.
     */
    fun currentValues() = run {
        var counter = stateB
        val first = counter + 103
        stateA = first % 128
        if (first % 2 != 0) {
            throw NullPointerException()
        }
        val currentValues = values
        counter += 95
        stateA = counter % 128
        currentValues
    }

    /**
     * Only this instance reaches computeHash, which uses the same two fields equals compares, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        return hashHelper(
            arrayOf<Any>(this),
            -1910783393,
            1910783393,
            System.identityHashCode(this)
        ) as Int
    }

    /**
     * Produces label, values, label, flag and closing label in that order; each label comes from
     * its own decodeInto call and is interned.
     */
    override fun toString(): String {
        val o = this.values
        val z = this.flag
        // 81 is only the initial capacity, and the builder grows if the text is longer.
        val sb = StringBuilder(81)
        val valuesTag = -1095594492 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val valuesOffset = (-89 - TextUtils.getOffsetBefore("", 0)).toShort()
        val valuesBase = -1765673628 - View.combineMeasuredStates(0, 0)
        val valuesSeed = (ViewConfiguration.getFadingEdgeLength() shr 16) - 92
        val valuesMask = (89 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
        val valuesLabel = arrayOfNulls<Any>(1)
        // The five arguments go positionally as tag, offset, base, seed and mask; swapping any of
        // them changes the decoded label.
        decodeInto(valuesTag, valuesOffset, valuesBase, valuesSeed, valuesMask, valuesLabel)
        val withValues = sb.append((valuesLabel[0] as String).intern()).append(o)

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val flagTag = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1095594515
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val flagOffset = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 25).toShort()
        val flagBase = (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 1765673592
        val flagSeed = (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 92
        val flagMask = (125 - View.MeasureSpec.getMode(0)).toByte()
        val flagLabel = arrayOfNulls<Any>(1)
        decodeInto(flagTag, flagOffset, flagBase, flagSeed, flagMask, flagLabel)
        val withFlag = withValues.append((flagLabel[0] as String).intern()).append(z)

        val closingTag = -1095594518 - TextUtils.indexOf("", '0', 0, 0)
        val closingOffset = (68 - View.MeasureSpec.getSize(0)).toShort()
        val closingBase = (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 1765673569
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val closingSeed = -93 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val maxVolume = AudioTrack.getMaxVolume()
        val closingMask = (60 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
        val closingLabel = arrayOfNulls<Any>(1)
        decodeInto(closingTag, closingOffset, closingBase, closingSeed, closingMask, closingLabel)
        val str = withFlag.append((closingLabel[0] as String).intern()).toString()

        // After the text is built, stateB is advanced; stateA + 63 is even when stateA is odd, so
        // the string is returned only while stateA is even.
        val counter = stateA + 63
        stateB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return str
    }
}
