/*
 * Holds four string values read from a JSON object and gives them value-based equals, hashCode and
 * toString. fromJson builds each JSON key at runtime with decryptShifted and reads it with
 * optString, and toString builds its labels with decryptString. Both decoders write their result
 * into a one-element array that the caller casts to String and interns. The per-char and
 * cursor-advance steps come from methods that ReflectionCache.loadClass locates on first use and
 * that ReflectionCache.methodCache keeps under fixed integer ids, so later calls skip the lookup.
 * The companion's init blocks set the keys, byte tables and counters the decoders read, and every
 * public method also updates those shared counters.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ShiftCursor
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * firstValue is non-null, while the other three accept null when built directly. fromJson passes
 * optString results, which are never null.
 */
public class EKYBResultCheck(
    private val firstValue: String,
    private val secondValue: String?,
    private val thirdValue: String?,
    private val fourthValue: String?
) {
    /**
     * The result depends only on identity, type and the four fields, compared in declaration order
     * with Kotlin's null-safe !=. The counter writes are side effects and never change the
     * returned value.
     */
    override fun equals(other: Any?): Boolean {
        // Each call rewrites the shared companion counters, even when the comparison ends early.
        val step = stateCounter + 53
        stateFlag = step % 128
        if (this === other) {
            stateCounter = (stateFlag + 15) % 128
            return true
        }
        if (other !is EKYBResultCheck) {
            return false
        }

        if (firstValue != other.firstValue) {
            return false
        }
        if (secondValue != other.secondValue) {
            return false
        }
        if (thirdValue != other.thirdValue) {
            return false
        }
        if (fourthValue != other.fourthValue) {
            return false
        }

        return true
    }

    /**
     * Uses the usual multiply-by-31 fold over the four fields. For example, with firstValue "a"
     * (hash 97), base is 97 * 31 = 3007, and a secondValue of "b" (hash 98) gives afterSecond =
     * (3007 + 98) * 31 = 96255.
     */
    override fun hashCode(): Int {
        val base = firstValue.hashCode() * 31
        val secondHash: Int
        // A null secondValue contributes 1 or 0 depending on the parity of stateFlag + 5. With the
        // initial stateFlag of 1, step is 6, which is even, so secondHash is 0 and stateCounter
        // becomes 6.
        if (secondValue == null) {
            val step = stateFlag + 5
            stateCounter = step % 128
            secondHash = if (step % 2 != 0) 1 else 0
        } else {
            secondHash = secondValue.hashCode()
            stateFlag = (stateCounter + 53) % 128
        }
        val afterSecond = (base + secondHash) * 31
        // thirdHash stays 1 for a null thirdValue unless stateCounter + 99 is odd. With
        // stateCounter 6, the sum is 105, which is odd, so it drops to 0.
        var thirdHash = 1
        if (thirdValue == null) {
            val step = stateCounter + 99
            stateFlag = step % 128
            if (step % 2 != 0) {
                thirdHash = 0
            }
        } else {
            thirdHash = thirdValue.hashCode()
        }
        val afterThird = (afterSecond + thirdHash) * 31
        // A null fourthValue adds nothing to the final sum.
        var fourthHash = 0
        if (fourthValue == null) {
            stateFlag = (stateCounter + 85) % 128
        } else {
            fourthHash = fourthValue.hashCode()
        }
        return afterThird + fourthHash
    }

    override fun toString(): String {
        // The 115-char capacity is only an initial size, because StringBuilder grows as needed.
        val builder = StringBuilder(115)
        val uptime = SystemClock.uptimeMillis()
        val firstLabel = arrayOfNulls<Any>(1)
        // uptimeMillis counts from boot, so any positive uptime gives a sign term of 1 and a
        // requested length of 20.
        decryptString("", 21 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1), firstLabel)
        builder.append((firstLabel[0] as String).intern()).append(firstValue)
        val secondLabel = arrayOfNulls<Any>(1)
        // getMirror('0') returns '0' itself, code 48, so the length passed is 9.
        decryptString("", 57 - AndroidCharacter.getMirror('0').code, secondLabel)
        builder.append((secondLabel[0] as String).intern()).append(secondValue)
        val thirdLabel = arrayOfNulls<Any>(1)
        // getDefaultSize(0, 0) returns the given size 0, because a zero spec has the unspecified
        // mode, so the length is 11.
        decryptString("", 11 - View.getDefaultSize(0, 0), thirdLabel)
        builder.append((thirdLabel[0] as String).intern()).append(thirdValue)
        val fourthLabel = arrayOfNulls<Any>(1)
        decryptString("", TextUtils.indexOf("", "", 0, 0) + 10, fourthLabel)
        builder.append((fourthLabel[0] as String).intern()).append(fourthValue)
        val closingLabel = arrayOfNulls<Any>(1)
        // Any fling velocity below 65536 shifts down to 0, leaving a length of 1.
        decryptString("", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1, closingLabel)
        // The closing label is appended after the fourth value, and only then is the builder
        // turned into a String.
        val result = builder.append((closingLabel[0] as String).intern()).toString()
        stateCounter = (stateFlag + 91) % 128
        return result
    }

    companion object {
        /**
         * commonKey and maskKey feed the first half of each decryptString round, and
         * recognitionKey and valueKey feed the second half. initKeys sets all four.
         */
        private var recognitionKey = 0.toChar()
        private var valueKey = 0.toChar()
        private var commonKey = 0.toChar()
        private var maskKey = 0.toChar()

        /**
         * Read only by decodeString, which supplies the method name for the round helper in
         * decryptString.
         */
        private var encodedData: ByteArray? = null
        private var encodedSeed = 0

        /**
         * counterA and counterB are touched only by decryptString. stateCounter and stateFlag are
         * shared by equals, hashCode and toString.
         */
        private var counterA = 0
        private var counterB = 1
        private var stateCounter = 0
        private var stateFlag = 1

        /**
         * Companion init blocks and property initializers run in textual order on first access.
         * These keys and this table are therefore ready before any decoder runs, and the counters
         * are set to the same values as their declarations.
         */
        init {
            initEncodedData()

            counterA = 0
            counterB = 1
            stateCounter = 0
            stateFlag = 1

            initKeys()

            stateCounter = (stateFlag + 81) % 128
        }

        /**
         * Read by decodeShiftName, which names the per-char and cursor helpers that decryptShifted
         * calls.
         */
        private var shiftNameBytes: ByteArray? = null
        private var shiftNameSeed = 0
        private var shiftCounterA = 0
        private var shiftCounterB = 1
        private var parseCounter = 0
        private var parseFlag = 1
        private var shiftKey = 0

        init {
            initShiftNameData()

            shiftCounterA = 0
            shiftCounterB = 1
            parseCounter = 0
            parseFlag = 1
            // Passed as the second int argument to the per-char helper in decryptShifted.
            shiftKey = 375702720
        }

        /**
         * Each key is built by decryptShifted with its own length, offset, rotation and reverse
         * flag. For the first key, lastIndexOf on an empty text returns -1, so the length is 2 -
         * (-1) = 3. A packed position of 0 has group 0, so the offset is 198, and a maximum fling
         * velocity below 65536 gives a rotation of 1.
         */
        fun fromJson(json: JSONObject): EKYBResultCheck {
            val firstKeyOut = arrayOfNulls<Any>(1)
            decryptShifted(
                true,
                2 - TextUtils.lastIndexOf("", '0', 0),
                "",
                198 - ExpandableListView.getPackedPositionGroup(0L),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1,
                firstKeyOut
            )
            // optString returns an empty string for a missing key, so every field of the result is
            // non-null.
            val first = json.optString((firstKeyOut[0] as String).intern())
            val secondKeyOut = arrayOfNulls<Any>(1)
            // With default timeouts below 65536, the shifts give 0, so this call uses a length of
            // 6, an offset of 201 and a rotation of 3 (Color.blue(0) is 0).
            decryptShifted(
                false,
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                "",
                (ViewConfiguration.getTapTimeout() shr 16) + 201,
                3 - Color.blue(0),
                secondKeyOut
            )
            val second = json.optString((secondKeyOut[0] as String).intern())
            val thirdKeyOut = arrayOfNulls<Any>(1)
            // getPackedPositionType(0L) is the group type 0 and the trimmed length of an empty
            // text is 0, giving a length of 9 and a rotation of 7. A touch slop below 256 gives an
            // offset of 193.
            decryptShifted(
                false,
                ExpandableListView.getPackedPositionType(0L) + 9,
                "",
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 193,
                7 - TextUtils.getTrimmedLength(""),
                thirdKeyOut
            )
            val third = json.optString((thirdKeyOut[0] as String).intern())
            val fourthKeyOut = arrayOfNulls<Any>(1)
            // keyCodeFromString on an unknown name returns 0 and combineMeasuredStates(0, 0) is 0,
            // so the length is 7 and the offset is 194. A long-press timeout below 65536 gives a
            // rotation of 7.
            decryptShifted(
                true,
                KeyEvent.keyCodeFromString("") + 7,
                "",
                View.combineMeasuredStates(0, 0) + 194,
                (ViewConfiguration.getLongPressTimeout() shr 16) + 7,
                fourthKeyOut
            )
            val fourth = json.optString((fourthKeyOut[0] as String).intern())
            val check = EKYBResultCheck(first, second, third, fourth)
            val step = parseCounter + 71
            parseFlag = step % 128
            if (step % 2 == 0) {
                35 / 0
            }
            return check
        }

        private fun initKeys() {
            recognitionKey = '\u19f3'
            valueKey = '\u322c'
            commonKey = '\u4806'
            maskKey = '\u331c'
        }

        private fun initEncodedData() {
            encodedData = byteArrayOf()
            encodedSeed = 213
        }

        private fun initShiftNameData() {
            shiftNameBytes = byteArrayOf()
            shiftNameSeed = 171
        }

        /**
         * Writes 1 - 2 * offset bytes, starting from seed * 3 + 106. Each later byte subtracts the
         * next table byte, read from start + 5 onward. With offset 0, last is 0, so the loop
         * returns after one byte, before any table read. The deprecated String(bytes, hibyte)
         * constructor maps each byte to a char with a zero high byte.
         */
        private fun decodeString(offset: Int, start: Int, seed: Byte): String {
            var index = start + 4
            val startPoint = offset * 2
            val data = encodedData
            var value = seed * 3 + 106
            val destination = ByteArray(1 - startPoint)
            val last = 0 - startPoint
            var i = -1
            if (data == null) {
                i = -1
                value = -last + value
            }
            while (true) {
                i++
                destination[i] = value.toByte()
                if (i == last) {
                    return java.lang.String(destination, 0).toString()
                }
                index++
                value = -data!![index] + value
            }
        }

        /**
         * Writes count * 2 + 1 bytes, starting from start * 2 + 109. Each later byte adds the next
         * table byte, read from seed * 3 + 4 onward. A count of 0 produces one byte and returns
         * before the table is read.
         */
        private fun decodeShiftName(count: Short, start: Short, seed: Int): String {
            var value = start * 2 + 109
            val data = shiftNameBytes
            val size = count * 2 + 1
            var index = seed * 3 + 4
            val destination = ByteArray(size)
            var position: Int
            if (data == null) {
                value += index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                destination[position] = value.toByte()
                if (++position == size) {
                    return java.lang.String(destination, 0).toString()
                }
                value = data!![index] + value
                index++
            }
        }

        // Decodes char pairs with a 16-round cipher whose round function is resolved reflectively.
        private fun decryptString(s: String?, length: Int, out: Array<Any?>) {
            var chars: CharArray? = null
            if (s != null) {
                val step = counterB + 83
                counterA = step % 128
                if (step % 2 != 0) {
                    s.toCharArray()
                    throw NullPointerException()
                }
                chars = s.toCharArray()
            }
            // A null s leaves chars null, so this assertion throws NullPointerException.
            val items = chars!!
            val cursor = CipherCursor()
            val buffer = CharArray(items.size)
            cursor.position = 0
            val block = CharArray(2)
            counterB = (counterA + 119) % 128
            val intType = Int::class.java
            // Each pass consumes two chars, at position and position + 1, so the source must have
            // an even length or the second read goes out of bounds.
            while (cursor.position < items.size) {
                val position = cursor.position
                block[0] = items[position]
                block[1] = items[position + 1]
                // The round sum starts at 58224 and drops by 40503 per round as an Int, going
                // negative. After round one it is 17721, and after round two it is -22782.
                var counter2 = 58224
                for (i in 0 until 16) {
                    counterB = (counterA + 121) % 128
                    val right = block[1]
                    val left = block[0]
                    // The toInt().toChar() chain keeps only the low 16 bits of the XOR, so the
                    // added key equals commonKey.code xor 0x4B57.
                    val leftMix = (left.code + counter2) xor
                        ((left.code shl 4) + (commonKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val cache = ReflectionCache.methodCache
                    val response = try {
                        // Both halves of a round share cache id 69171044. Whichever half runs
                        // first fills the entry, and later rounds and calls reuse it.
                        var method = cache[69171044]
                        if (method == null) {
                            // getMaxVolume returns 1.0f, so the third argument is 38. This matches
                            // the second half's 38 - Color.blue(0), and its 3156 - indexOf("",
                            // '0') = 3157 also matches this branch, so both halves load the same
                            // class.
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = ReflectionCache.loadClass(
                                (10527 - KeyEvent.keyCodeFromString("")).toChar(),
                                TextUtils.getOffsetBefore("", 0) + 3157,
                                39 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = decodeString(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte())
                            method = owner.getMethod(name, intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, maskKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exception in InvocationTargetException.
                        // Rethrowing the cause lets callers see the original exception, and e
                        // itself is rethrown when there is no cause.
                        throw e.cause ?: e
                    }
                    block[1] = response
                    val original = block[0]
                    // The second half mixes the char the first half just produced, with
                    // recognitionKey in place of commonKey.
                    val rightMix = (response.code + counter2) xor
                        ((response.code shl 4) + (recognitionKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val rightShift = response.code ushr 5
                    val next = try {
                        var method = cache[69171044]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (10527 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                3156 - TextUtils.indexOf("", '0'),
                                38 - Color.blue(0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = decodeString(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte())
                            method = owner.getMethod(name, intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, original.code, rightMix, rightShift, valueKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // After the swap, block[0] holds the new left half and block[1] the new right
                    // half for the next round.
                    block[0] = next
                    counter2 -= 40503
                }
                // The pair is written back at the same index it was read from, so the buffer
                // mirrors the source layout.
                val target = cursor.position
                buffer[target] = block[0]
                buffer[target + 1] = block[1]
                // The reflectively resolved helper advances the cursor.
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[1422982868]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            71 - (ViewConfiguration.getEdgeSlop() shr 16),
                            AndroidCharacter.getMirror('0').code + 30
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1422982868] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result. A length larger than the buffer makes
            // the String constructor throw IndexOutOfBoundsException.
            out[0] = String(buffer, 0, length)
        }

        // Decodes by shifting each char, rotating the result and optionally reversing it.
        private fun decryptShifted(
            reverse: Boolean,
            length: Int,
            s: String?,
            offset: Int,
            rotation: Int,
            out: Array<Any?>
        ) {
            val items = s?.toCharArray()
            val cursor = ShiftCursor()
            // The buffer is sized by length, not by s, so s must hold at least length chars.
            var buffer = CharArray(length)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                if (position >= length) {
                    // Rotates left by rotation. For example, "abc" with rotation 1 copies 'a' to
                    // index 2 and "bc" to indices 0 and 1, giving "bca". A rotation larger than
                    // length makes arraycopy throw.
                    if (rotation > 0) {
                        cursor.shift = rotation
                        val copy = CharArray(length)
                        System.arraycopy(buffer, 0, copy, 0, length)
                        val tail = cursor.shift
                        System.arraycopy(copy, 0, buffer, length - tail, tail)
                        val head = cursor.shift
                        System.arraycopy(copy, head, buffer, 0, length - head)
                    }
                    // The shared parity counters pick which branch fills each reversed slot. Each
                    // branch advances the cursor through the same cached helper.
                    if (reverse) {
                        shiftCounterA = (shiftCounterB + 93) % 128
                        val reversed = CharArray(length)
                        cursor.position = 0
                        while (true) {
                            val index = cursor.position
                            if (index >= length) {
                                buffer = reversed
                                break
                            }
                            val step = shiftCounterA + 33
                            shiftCounterB = step % 128
                            if (step % 2 == 0) {
                                reversed[index] = buffer[(length shr index) + 1]
                                try {
                                    val cache = ReflectionCache.methodCache
                                    var method = cache[707133035]
                                    if (method == null) {
                                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                        val owner = ReflectionCache.loadClass(
                                            (57791 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                            2454 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                            (KeyEvent.getMaxKeyCode() shr 16) + 91
                                        ) as Class<*>
                                        val zero: Byte = 0
                                        val one = (zero + 1).toByte()
                                        method = owner.getMethod(
                                            decodeShiftName(zero.toShort(), one.toShort(), (one - 1).toByte().toInt()),
                                            Any::class.java,
                                            Any::class.java
                                        )
                                        cache[707133035] = method
                                    }
                                    (method as Method).invoke(null, cursor, cursor)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            } else {
                                // This mirrors the index, so with length 3, index 0 takes
                                // buffer[2] and index 2 takes buffer[0].
                                reversed[index] = buffer[length - index - 1]
                                try {
                                    val cache = ReflectionCache.methodCache
                                    var method = cache[707133035]
                                    if (method == null) {
                                        val threadTime = SystemClock.currentThreadTimeMillis()
                                        val complex = TypedValue.complexToFloat(0)
                                        val owner = ReflectionCache.loadClass(
                                            (57792 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                            2454 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                                            90 - KeyEvent.getModifierMetaStateMask().toByte()
                                        ) as Class<*>
                                        val zero: Byte = 0
                                        val one = (zero + 1).toByte()
                                        method = owner.getMethod(
                                            decodeShiftName(zero.toShort(), one.toShort(), (one - 1).toByte().toInt()),
                                            Any::class.java,
                                            Any::class.java
                                        )
                                        cache[707133035] = method
                                    }
                                    (method as Method).invoke(null, cursor, cursor)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                        }
                    }
                    // The rotated buffer, and the reversed one if reverse was set, becomes the
                    // result that callers read from out[0].
                    val decoded = String(buffer)
                    shiftCounterB = (shiftCounterA + 57) % 128
                    out[0] = decoded
                    return
                }
                shiftCounterA = (shiftCounterB + 15) % 128
                cursor.current = items!![position]
                // Char arithmetic wraps modulo 65536. For example, an offset of 198 added to a
                // char of code 10 gives the char with code 208.
                val shifted = (offset + cursor.current.code).toChar()
                buffer[position] = shifted
                val key = shiftKey
                val cache = ReflectionCache.methodCache
                // The helper cached under id 534455569 takes the shifted code and shiftKey and
                // returns the char that replaces the shifted one.
                val response = try {
                    var method = cache[534455569]
                    if (method == null) {
                        // With a touch slop below 256, a drawing-cache size below 16777216 and a
                        // thread priority between -20 and 19 (so the shifted term is 0), the class
                        // coordinates are 15948, 1921 and 78.
                        val owner = ReflectionCache.loadClass(
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 15948).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1921,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 78
                        ) as Class<*>
                        val zero: Byte = 0
                        val copy = zero
                        val name = decodeShiftName(zero.toShort(), copy.toShort(), copy.toInt())
                        val intType = Int::class.java
                        method = owner.getMethod(name, intType, intType)
                        cache[534455569] = method
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                buffer[position] = response
                // The reflectively resolved helper advances the cursor.
                try {
                    var method = cache[707133035]
                    if (method == null) {
                        // normalizeMetaState(0) is 0, and the timeouts shifted by 16 are 0 for
                        // values below 65536, giving 57791, 2454 and 91.
                        val owner = ReflectionCache.loadClass(
                            (KeyEvent.normalizeMetaState(0) + 57791).toChar(),
                            2454 - (ViewConfiguration.getTapTimeout() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 91
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = owner.getMethod(
                            decodeShiftName(zero.toShort(), one.toShort(), (one - 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[707133035] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
