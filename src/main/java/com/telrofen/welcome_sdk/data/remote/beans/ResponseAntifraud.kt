/*
 * Holds the one boolean result of an antifraud check, read from an HTTP response. fromResponse
 * hands the body to parse, which reads it as JSON. parse looks up a field whose name decryptString
 * produces and compares its value, ignoring case, with a second string from decryptString; that
 * result becomes `matched`. toString goes through buildString, which puts the flag between two
 * strings made by decryptPairs. Both decoders call helper methods found by reflection and cache
 * them in RuntimeClasses.methodCache under fixed integer keys, and nearly every method updates the
 * shared companion counters stateA to stateD.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.RuntimeClasses


import java.io.IOException
import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

class ResponseAntifraud(
    private val matched: Boolean
) {
    /**
     * Returns the constructor's flag unchanged; the two counter writes around it only touch stateB
     * and never affect the result.
     */
    fun isMatched(): Boolean {
        val mask = stateA
        val i = mask + 59
        stateB = i % 128
        val result = matched
        val i2 = mask + 117
        stateB = i2 % 128
        return result
    }

    /**
     * Wraps this instance in a one-element array, because buildString reads the flag from args[0]
     * cast back to ResponseAntifraud.
     */
    override fun toString(): String = buildString(arrayOf<Any?>(this), -1789877814, 1789877814, System.identityHashCode(this)) as String

    /**
     * Equality depends only on `matched`; the identity check returns before the type test, so
     * comparing an instance with itself never reads the field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i = stateB + 63
            stateA = i % 128
            return true
        }
        if (other !is ResponseAntifraud) {
            val i2 = stateB + 59
            stateA = i2 % 128
            return false
        }
        if (matched != other.matched) {
            val i4 = stateB + 55
            stateA = i4 % 128
            if (i4 % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    /**
     * The hash is 1 when matched is true and 0 otherwise, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var spoof = stateB
        val i = spoof + 3
        stateA = i % 128
        var result: Int
        if (i % 2 == 0) {
            result = if (matched) 1 else 0
            val trap = 90 / 0
            if (result != 0) {
                result = 1
            }
        } else {
            result = if (matched) 1 else 0
            if (result != 0) {
                result = 1
            }
        }
        spoof += 23
        stateA = spoof % 128
        if (spoof % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Mutable state shared by all instances and all decoding calls; nothing here synchronizes
     * access to it.
     */
    companion object {
        /**
         * Used only in decryptString, where it is XORed with another constant and then with each
         * long the reflective step returns.
         */
        private const val key = -5586179486634365234L
        /**
         * Byte table read by decodeName; each output char after the first adds the next table byte
         * to a running value.
         */
        private var encodedBytes: ByteArray? = ByteArray(0)
        private var encodedSeed = 72
        private var companionEncodedBytes: ByteArray? = ByteArray(0)
        private var companionEncodedSeed = 207

        // Counters that only steer opaque branch checks.
        private var pairCounter = 0
        private var pairParity = 1
        private var cipherCounter = 0
        private var cipherParity = 1
        private var stateA = 1
        private var stateB = 0
        private var stateC = 1
        private var stateD = 0

        /**
         * The four round-key chars are set by initChars and read in every decryptPairs round:
         * charB and charA are masked with a long constant first, while charC and charD go to the
         * reflective step as they are.
         */
        private var charA: Char = 0.toChar()

        private var charB: Char = 0.toChar()

        private var charC: Char = 0.toChar()

        private var charD: Char = 0.toChar()

        /**
         * Fills the round-key chars before any companion method runs, because decryptPairs would
         * otherwise read the initial zero chars.
         */
        init {
            initChars()
            val i = stateA + 91
            stateB = i % 128
        }

        private fun initChars() {
            charA = '\ue64b'
            charD = '\ue7f8'
            charB = '\u53c9'
            charC = '\ua622'
        }

        // Builds a name from the byte table; each byte becomes one char with a zero high byte.
        private fun decodeName(i: Int, b: Byte, b1: Byte): String {
            // The output length is 1 - 4*b1 and the first char comes only from b as 106 - 4*b;
            // index starts at i + 4 and moves forward one table byte per further char. With b1 =
            // 0, as passed by decryptPairs, last is 0, so the loop returns after the first char
            // without reading the table.
            var index = i + 4
            var value = 106 - b * 4
            val bs = encodedBytes
            val i3 = b1 * 4
            val bs1 = ByteArray(1 - i3)
            val last = 0 - i3
            var pos = 0
            if (bs == null) {
                value = index + value
            }
            while (true) {
                bs1[pos] = value.toByte()
                index++
                if (pos == last) {
                    // Masking with 0xFF maps negative bytes to 128..255 instead of sign-extending
                    // them into large char codes.
                    return String(CharArray(bs1.size) { (bs1[it].toInt() and 0xFF).toChar() })
                }
                pos++
                value = bs!![index] + value
            }
        }

        /**
         * Works like decodeName but in steps of three: the length is 3*i1 + 1, the first value is
         * 122 - 3*i2, and each next char subtracts a table byte. The table index starts at 3 - 2*i
         * and rises once per char.
         */
        private fun decodeCompanionName(i: Int, i1: Int, i2: Int): String {
            var value = 122 - i2 * 3
            val bs = companionEncodedBytes
            val last = i1 * 3
            var index = 3 - i * 2
            val bs1 = ByteArray(last + 1)
            var pos = 0
            if (bs == null) {
                value = -last + value
            }
            while (true) {
                index++
                bs1[pos] = value.toByte()
                if (pos == last) {
                    return String(CharArray(bs1.size) { (bs1[it].toInt() and 0xFF).toChar() })
                }
                pos++
                value = -bs!![index] + value
            }
        }

        /**
         * Thin wrapper over parse; the body is consumed there, so it cannot be read again
         * afterwards.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(body: ResponseBody): ResponseAntifraud {
            val i = stateA + 3
            stateB = i % 128
            val antifraud = parse(body)
            val i2 = stateA + 113
            stateB = i2 % 128
            return antifraud
        }

        @JvmStatic
        fun buildString(args: Array<Any?>, selector: Int, checksum: Int, identityHash: Int): Any {
            val booleanValue: Boolean = (args[0] as ResponseAntifraud).matched
            val sb = StringBuilder(31)
            // For any fading-edge length below 65536 the shift gives 0, so the prefix length is
            // 25; for example, 12 shr 16 = 0 and 0 + 25 = 25.
            val i = (ViewConfiguration.getFadingEdgeLength() shr 16) + 25
            val objArr = arrayOfNulls<Any>(1)
            decryptPairs("", i, objArr)
            val sb2 = sb.append((objArr[0] as String).intern()).append(booleanValue)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // Signum of the process CPU time: a positive time gives 1, so the suffix length is
            // then 1.
            val i2 = if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1
            val objArr2 = arrayOfNulls<Any>(1)
            decryptPairs("", i2, objArr2)
            val sb3 = sb2.append((objArr2[0] as String).intern()).toString()
            val i3 = stateB + 27
            stateA = i3 % 128
            return sb3
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseAntifraud {
            // ResponseBody.string() reads the whole body into memory; the JSONObject constructor
            // throws JSONException when the text is not a JSON object.
            val jsonObject = JSONObject(body.string())
            // TextUtils.getOffsetBefore("", 0) gives 0, so the seed passed to decryptString is
            // 61543.
            val i = 61543 - TextUtils.getOffsetBefore("", 0)
            val objArr = arrayOfNulls<Any>(1)
            decryptString("", i, objArr)
            // optString does not throw when the field is missing; it returns a default value
            // instead.
            val optString = jsonObject.optString((objArr[0] as String).intern())
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // Subtracts the signum of the timeout, so a positive timeout gives the seed 55922 - 1
            // = 55921.
            val i2 = 55922 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val objArr2 = arrayOfNulls<Any>(1)
            decryptString("", i2, objArr2)
            // The comparison ignores case, and the resulting boolean is the only thing kept from
            // the response.
            val matched = optString.equals((objArr2[0] as String).intern(), true)
            val antifraud = ResponseAntifraud(matched)
            val i3 = stateC + 93
            stateD = i3 % 128
            return antifraud
        }

        // Decodes character pairs through 16 cipher rounds whose step functions are loaded reflectively.
        private fun decryptPairs(str: String?, length: Int, out: Array<Any?>) {
            val source: CharArray?
            if (str != null) {
                val i = pairCounter + 97
                pairParity = i % 128
                source = str.toCharArray()
            } else {
                source = null
            }
            // A null str fails this cast, so callers must pass a non-null string.
            val chars = source as CharArray
            val state = PairCipherState()
            val result = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            val i1 = pairCounter + 15
            pairParity = i1 % 128
            // The loop body changes state.index only through the reflective call at the end of
            // each pair, so the loop ends only if that call moves the index forward.
            while (state.index < chars.size) {
                var i3 = state.index
                pair[0] = chars[i3]
                i3++
                pair[1] = chars[i3]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val c = pair[1]
                    val c1 = pair[0]
                    // Mixes the left half with the running sum and with its own value shifted left
                    // by 4 plus the masked charB; i7 is the same half shifted right by 5.
                    val i6 = (c1.code + sum) xor ((c1.code shl 4) + (charB.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val i7 = c1.code ushr 5
                    val c2 = charC
                    val methodCache = RuntimeClasses.methodCache
                    val charValue = try {
                        // Both steps in a round share cache key 69171044, so once the first lookup
                        // stores the Method, the second block reuses it and never loads its class.
                        var method: Any? = methodCache[69171044]
                        if (method == null) {
                            val cameraFacing = RuntimeClasses.loadClass(
                                (10526 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                Color.red(0) + 3157,
                                38 - KeyEvent.keyCodeFromString("")
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = cameraFacing.getMethod(
                                decodeName(b.toInt(), b1, b1),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            methodCache[69171044] = method
                        }
                        (method as Method).invoke(null, c.code, i6, i7, c2.code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap thrown exceptions; rethrowing the cause lets
                        // callers see the step's own exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                    pair[1] = charValue
                    val c3 = pair[0]
                    val i8 = (charValue.code + sum) xor ((charValue.code shl 4) + (charA.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val i9 = charValue.code ushr 5
                    val c4 = charD
                    val charValue1 = try {
                        var method: Any? = methodCache[69171044]
                        if (method == null) {
                            val cameraFacing = RuntimeClasses.loadClass(
                                (ImageFormat.getBitsPerPixel(0) + 10528).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3157,
                                37 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = cameraFacing.getMethod(
                                decodeName(b.toInt(), b1, b1),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            methodCache[69171044] = method
                        }
                        (method as Method).invoke(null, c3.code, i8, i9, c4.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = charValue1
                    // The sum starts at 58224 and drops by 40503 each round, so after 16 rounds it
                    // is 58224 - 16*40503 = -589824.
                    sum -= 40503
                    round++
                }
                val i6 = state.index
                // The decoded pair goes back to the same two positions it was read from, so the
                // output keeps the input's order.
                result[i6] = pair[0]
                result[i6 + 1] = pair[1]
                try {
                    val methodCache = RuntimeClasses.methodCache
                    var method: Any? = methodCache[1422982868]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (RuntimeClasses.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 70,
                            Color.blue(0) + 78
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[1422982868] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first `length` chars; String(char[], int, int) throws
            // IndexOutOfBoundsException when length is larger than the decoded array.
            out[0] = String(result, 0, length)
        }

        /**
         * Decodes in two passes. The first pass turns each char, together with the shared
         * CharCipherState seeded with i, into a masked long through a reflective step, then calls
         * a second step on the state. The second pass converts each long to a char, calling that
         * same state step again after every char.
         */
        private fun decryptString(str: String?, i: Int, objArr: Array<Any?>) {
            val source: CharArray?
            if (str != null) {
                val step = cipherParity + 5
                cipherCounter = step % 128
                if (step % 2 != 0) {
                    source = str.toCharArray()
                    val trap = 51 / 0
                } else {
                    source = str.toCharArray()
                }
            } else {
                source = null
            }
            val cArrToCharArray = source as CharArray
            val button = CharCipherState()
            // The seed is set before any step runs, so the same input and seed feed the same
            // starting state into the first reflective call.
            button.seed = i
            val length = cArrToCharArray.size
            val jArr = LongArray(length)
            button.index = 0
            while (button.index < cArrToCharArray.size) {
                val i1: Int = button.index
                val c: Char = cArrToCharArray[i1]
                val methodCache = RuntimeClasses.methodCache
                val longValue = try {
                    var method: Any? = methodCache[-1776818412]
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val c1 = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 37800).toChar()
                        val i3 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 669
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val cameraFacing = RuntimeClasses.loadClass(
                            c1,
                            i3,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 73
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        method = cameraFacing.getMethod(
                            decodeCompanionName(b.toInt(), b1.toInt(), b1.toInt()),
                            Int::class.java, Any::class.java, Any::class.java
                        )
                        methodCache[-1776818412] = method
                    }
                    (method as Method).invoke(null, c.code, button, button) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Every long is XORed with one fixed mask made from key and a second constant,
                // applied the same way at every index.
                jArr[i1] = longValue xor (key xor 0x5b061f33ee7c233bL)
                try {
                    var method: Any? = methodCache[1807630302]
                    if (method == null) {
                        val length1 = PointF.length(0.0f, 0.0f)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (RuntimeClasses.loadClass(
                            (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1).toChar(),
                            370 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            76 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[1807630302] = method
                    }
                    (method as Method).invoke(null, button, button)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val cArr = CharArray(length)
            // Resets the index so the second pass walks the same positions from zero.
            button.index = 0
            while (true) {
                val i4: Int = button.index
                if (i4 >= cArrToCharArray.size) {
                    objArr[0] = String(cArr)
                    return
                }
                val step = cipherCounter + 49
                cipherParity = step % 128
                if (step % 2 == 0) {
                    cArr[i4] = jArr[i4].toInt().toChar()
                    try {
                        val methodCache = RuntimeClasses.methodCache
                        var method: Any? = methodCache[1807630302]
                        if (method == null) {
                            method = (RuntimeClasses.loadClass(
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                View.combineMeasuredStates(0, 0) + 369,
                                TextUtils.indexOf("", '0') + 76
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            methodCache[1807630302] = method
                        }
                        (method as Method).invoke(null, button, button)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps only the low 16 bits of the masked long, so higher bits
                // never reach the output.
                cArr[i4] = jArr[i4].toInt().toChar()
                try {
                    val methodCache = RuntimeClasses.methodCache
                    var method: Any? = methodCache[1807630302]
                    if (method == null) {
                        method = (RuntimeClasses.loadClass(
                            View.MeasureSpec.getSize(0).toChar(),
                            TextUtils.getTrimmedLength("") + 369,
                            75 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[1807630302] = method
                    }
                    (method as Method).invoke(null, button, button)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
