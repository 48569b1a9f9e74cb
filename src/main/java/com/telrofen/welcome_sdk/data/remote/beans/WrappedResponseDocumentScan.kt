/*
 * Holds an optional pair of a success response and a document-scan result together with an
 * optional throwable, and gives value equality, hashing and a text form over both. Accessors,
 * equals, toString and the companion helpers read and rewrite two shared counters, stateA and
 * stateB, modulo 128, and some paths throw instead of returning depending on a counter's parity.
 * hashCode goes through dispatchHashCode to computeHashCode. toString joins pair and error with
 * three strings that decryptString writes into one-slot arrays, after a per-character loop through
 * methods looked up reflectively and cached by integer key.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Either field may be null, so an instance can carry a pair, an error, both or neither.
 */
class WrappedResponseDocumentScan {
    /**
     * The second component of the pair is nullable on its own, so a non-null pair may still have
     * no scan payload.
     */
    private val pair: Pair<ResponseSuccess, IResponseDocumentScan?>?
    private val error: Throwable?

    constructor() : this(null, null, 3)

    // Bit 0 of mask drops the pair, bit 1 drops the error
    constructor(pair: Pair<ResponseSuccess, IResponseDocumentScan?>?, error: Throwable?, mask: Int) : this(
        if ((mask and 1) != 0) null else pair,
        if ((mask and 2) != 0) null else error
    )

    /**
     * Storing constructor that the other two delegate to. Defaults leave both fields null.
     */
    constructor(pair: Pair<ResponseSuccess, IResponseDocumentScan?>? = null, error: Throwable? = null) {
        this.pair = pair
        this.error = error
    }

    /**
     * Returns the stored error, but first moves the counters: stateA becomes (stateB + 53) % 128.
     * It throws ArithmeticException when stateB + 63 is odd. With stateB = 1 that is 64, so the
     * error is returned.
     */
    fun getError(): Throwable? {
        val state = stateB
        val i = state + 53
        stateA = i % 128
        val error = error
        val i2 = state + 63
        stateA = i2 % 128
        if (i2 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return error
    }

    /**
     * Mirror of getError with the counters swapped. It throws when stateA + 95 is even. After the
     * companion init, stateA = 20 gives 115, which is odd, so the pair is returned.
     */
    fun getPair(): Pair<ResponseSuccess, IResponseDocumentScan?>? {
        val state = stateA
        val i = state + 83
        stateB = i % 128
        val pair = pair
        val i2 = state + 95
        stateB = i2 % 128
        if (i2 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return pair
    }

    /**
     * Identity and type checks come first and set counters along the way. The result then rests on
     * equality of pair and error. The same-reference branch returns the parity of the counter:
     * with stateB = 1, i = 28 and 28 + 7 = 35 is odd, so it returns true.
     */
    override fun equals(other: Any?): Boolean {
        val i = stateB + 27
        var i1 = i % 128
        stateA = i1
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        if (this === other) {
            i1 += 7
            stateB = i1 % 128
            return i1 % 2 != 0
        }
        if (other !is WrappedResponseDocumentScan) {
            i1 += 93
            stateB = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        // Pair equality compares both components with their own equals, so two distinct pairs with
        // equal contents match.
        if (pair != other.pair) {
            return false
        }

        // Throwable does not override equals, so errors match only when they are the same instance
        // or both null.
        if (error != other.error) {
            val i5 = stateA + 17
            stateB = i5 % 128
            return false
        }
        val i6 = stateB + 43
        stateA = i6 % 128
        return true
    }

    /**
     * Wraps this in a one-element array for dispatchHashCode. The two constants and the identity
     * hash are passed along but not read there, so the result depends only on pair and error.
     */
    override fun hashCode(): Int {
        return dispatchHashCode(arrayOf<Any?>(this), 1997805096, -1997805096, System.identityHashCode(this)) as Int
    }

    /**
     * Builds the text as prefix, pair, middle, error, suffix. Each of the three fixed parts comes
     * from a separate decryptString call whose output lands in slot 0 of a fresh array.
     */
    override fun toString(): String {
        val pair = pair
        val error = error
        // 86 is only the starting capacity. The builder grows if the text is longer.
        val stringBuilder = StringBuilder(86)
        val first = arrayOfNulls<Any>(1)
        // The char and int arguments are built from platform constants shifted right or adjusted.
        // The result is read back from first[0].
        decryptString(
            "\u0000\u0000\u0000\u0000",
            (63112 - Color.green(0)).toChar(),
            "",
            "",
            833758845 + (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            first
        )
        // intern returns the canonical pooled String instance. A null pair is appended as the text
        // null.
        val stringBuilder1 = stringBuilder.append((first[0] as String).intern()).append(pair)
        val second = arrayOfNulls<Any>(1)
        decryptString(
            "\u0000\u0000\u0000\u0000",
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
            "",
            "",
            -1 - TextUtils.indexOf("", '0'),
            second
        )
        val stringBuilder2 = stringBuilder1.append((second[0] as String).intern()).append(error)
        val third = arrayOfNulls<Any>(1)
        decryptString(
            "\u0000\u0000\u0000\u0000",
            (View.MeasureSpec.getSize(0) + 57712).toChar(),
            "",
            "",
            303661684 - KeyEvent.keyCodeFromString(""),
            third
        )
        // The trailing part is appended after the error, and the builder is turned into the final
        // string.
        val text = stringBuilder2.append((third[0] as String).intern()).toString()
        // The counter is updated after the text is built, so the returned value is unaffected.
        val i = stateA + 77
        stateB = i % 128
        return text
    }

    /**
     * Holds key material, two cursors and two state counters in static fields that every instance
     * and helper shares.
     */
    companion object {
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0
        private var keyLong: Long = 0L
        private var keyChar: Char = '\u0000'
        private var keyInt: Int = 0
        private var cursorA: Int = 0
        private var cursorB: Int = 0
        private var stateA: Int = 0
        private var stateB: Int = 0

        /**
         * With stateB set to 1, i is 20, which is even, so the init does not throw and leaves
         * stateA at 20.
         */
        init {
            keyBytes = ByteArray(0)
            keyOffset = 245
            cursorA = 0
            cursorB = 1
            stateA = 0
            stateB = 1
            keyLong = 891000613457927246L
            keyInt = 1406180430
            keyChar = '\u0999'
            val i = stateB + 19
            stateA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Only args is read. key, check and identityHash have no effect on the result.
         */
        @JvmStatic
        fun dispatchHashCode(args: Array<Any?>, key: Int, check: Int, identityHash: Int): Any {
            return computeHashCode(args)
        }

        @JvmStatic
        private fun computeHashCode(args: Array<Any?>): Any {
            // args[0] must be this class, otherwise the cast throws ClassCastException.
            val scan = args[0] as WrappedResponseDocumentScan
            val i1 = stateB + 29
            var i2 = i1 % 128
            stateA = i2
            // Throws when stateB + 29 is odd. Otherwise it moves on to hash the fields.
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            val pair = scan.pair
            val pairHash: Int
            // A null pair contributes 0. The counter steps in this branch do not change the hash.
            if (pair == null) {
                i2 += 45
                val i4 = i2 % 128
                stateB = i4
                val i6 = i4 + 61
                stateA = i6 % 128
                pairHash = 0
            } else {
                pairHash = pair.hashCode()
            }
            val error = scan.error
            // Standard 31-multiplier combination. For example, pairHash 10 with a null error gives
            // 10 * 31 + 0 = 310.
            return pairHash * 31 + (error?.hashCode() ?: 0)
        }

        /**
         * The output buffer has length 1 - 3 * offset, and the loop ends when position reaches -3
         * * offset. With offset 0 the buffer holds one byte, and the loop returns before reading
         * keyBytes.
         */
        @JvmStatic
        private fun decodeString(offset: Byte, length: Byte, tempValue: Byte): String {
            var index = length * 4 + 4
            val size = offset * 3
            val bytes = keyBytes
            // Each later byte is the previous value minus the next key byte, starting from
            // tempValue + 117.
            var value = tempValue + 117
            val buffer = ByteArray(1 - size)
            val last = 0 - size
            var position = -1
            if (bytes == null) {
                value = index + -value
                index++
            }
            while (true) {
                position++
                buffer[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to one char in 0..255, so the string has exactly
                    // as many chars as the buffer has bytes.
                    return String(buffer, Charsets.ISO_8859_1)
                }
                value += -bytes!![index]
                index++
            }
        }

        // Decodes an obfuscated string and stores it in result[0]
        private fun decryptString(
            keyHash: String?,
            byte: Char,
            keyName: String?,
            key2: String?,
            tempValue: Int,
            result: Array<Any?>
        ) {
            // Each branch advances one cursor into the other and throws when the parity check
            // fails. Otherwise the input string is turned into a char array.
            val keyChars: CharArray? = if (key2 != null) {
                val i1 = cursorA + 31
                cursorB = i1 % 128
                if (i1 % 2 == 0) {
                    throw NullPointerException()
                }
                key2.toCharArray()
            } else {
                null
            }
            val keyNameChars: CharArray? = if (keyName != null) {
                val i1 = cursorB + 119
                cursorA = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                keyName.toCharArray()
            } else {
                null
            }
            val keyHashChars = keyHash?.toCharArray()
            // The CipherState carries the loop index and the current character between this loop
            // and the reflectively called methods.
            val that = CipherState()
            // Work on copies so the per-call tweaks and the swaps inside the loop stay local to
            // this call.
            val keyCharsCopy = CharArray(keyChars!!.size)
            val keyHashCharsCopy = CharArray(keyHashChars!!.size)
            System.arraycopy(keyChars, 0, keyCharsCopy, 0, keyChars.size)
            System.arraycopy(keyHashChars, 0, keyHashCharsCopy, 0, keyHashChars.size)
            // Requires key2 to have at least one char and keyHash at least three. The byte
            // argument is XORed into the first key char, and tempValue is added to the third hash
            // char.
            keyCharsCopy[0] = (keyCharsCopy[0].code xor byte.code).toChar()
            keyHashCharsCopy[2] = (keyHashCharsCopy[2].code + tempValue).toChar()
            val keyNameCharsXored = CharArray(keyNameChars!!.size)
            that.index = 0
            // One output char per keyName char, so the result has the same length as keyName.
            while (that.index < keyNameCharsXored.size) {
                val i2 = cursorB + 67
                cursorA = i2 % 128
                // Each method is resolved once per cache key and reused on later iterations and
                // later calls.
                val methodCache = ReflectionCache.methodCache
                val m = try {
                    var method = methodCache[-1905834742]
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            869 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            80 - elapsed.sign
                        ) as Class<*>
                        method = cls.getMethod(decodeString(0, 0, 2), Any::class.java)
                        methodCache[-1905834742] = method
                    }
                    (method as Method).invoke(null, that) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException. Rethrowing the cause
                    // passes the original exception to the caller.
                    throw e.cause ?: e
                }
                val m2 = try {
                    var method = methodCache[1808040764]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 2043,
                            TextUtils.getCapsMode("", 0, 0) + 32
                        ) as Class<*>
                        method = cls.getMethod(decodeString(0, 0, 0), Any::class.java)
                        methodCache[1808040764] = method
                    }
                    (method as Method).invoke(null, that) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key index wraps every 4, so key2 needs at least 4 chars. For example, loop
                // index 5 reads slot 1.
                val mixed = keyCharsCopy[that.index % 4].code * 32718
                // m, returned for the shared state, selects which hash char is mixed in on this
                // iteration.
                val hashChar = keyHashCharsCopy[m]
                try {
                    var method = methodCache[1278871097]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1812,
                            35 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeString(0, 0, 3),
                            Any::class.java,
                            Int::class.java,
                            Int::class.java
                        )
                        methodCache[1278871097] = method
                    }
                    (method as Method).invoke(null, that, mixed, hashChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // m2 selects the slots that the next steps overwrite. The hash slot receives the
                // reflected result, and the key slot receives the state's current char.
                val mixed2 = keyCharsCopy[m2].code * 32718
                val hashChar2 = keyHashCharsCopy[m]
                val message = try {
                    var method = methodCache[-1206062489]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            71 - TextUtils.indexOf("", ""),
                            78 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>
                        method = cls.getMethod(
                            "",
                            Int::class.java,
                            Int::class.java
                        )
                        methodCache[-1206062489] = method
                    }
                    (method as Method).invoke(null, mixed2, hashChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // These writes change keyCharsCopy and keyHashCharsCopy, so later iterations see
                // the updated values. The order of iterations therefore matters.
                keyHashCharsCopy[m2] = message
                keyCharsCopy[m2] = that.currentChar
                val c = keyCharsCopy[m2]
                val index = that.index
                // The output char is the new key char XOR the name char, XOR three key fields that
                // are each first XORed with the same 64-bit mask. The Int and Char terms are
                // narrowed before widening, and the final toInt().toChar() keeps only the low 16
                // bits.
                keyNameCharsXored[index] = ((c.code xor keyNameChars[index].code).toLong()
                        xor (keyLong xor 0xc5d785653d09c4eL)
                        xor (keyInt.toLong() xor 0xc5d785653d09c4eL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The index is advanced here, after all reflected calls have used the current
                // value.
                that.index = index + 1
            }
            // Writes the result into slot 0, which the caller reads and casts to String.
            result[0] = String(keyNameCharsXored)
        }
    }

}
