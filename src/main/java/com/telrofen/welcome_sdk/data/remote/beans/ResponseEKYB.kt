/*
 * Turns an HTTP response body holding JSON into a ResponseEKYB that wraps a list of
 * EKYBResultCheck objects. parse hands the body to fromBody, which reads it as a JSONObject, gets
 * the array key from decode, gathers each array element as a JSONObject and converts each one
 * through EKYBResultCheck.fromJson. decode runs blocks of its input through up to sixteen rounds
 * of calls found by reflection, keeps the resolved Method objects in
 * ReflectionRegistry.methodCache, and gets their names from methodName over nameTable. The
 * companion's counter fields are shared mutable state, and these paths update them modulo 128.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.commons.extensions.optJsonArrayOrEmpty
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * Holds the parsed checks; fromBody builds instances from the converted JSON elements.
 */
class ResponseEKYB(private val resultChecks: List<EKYBResultCheck>) {

    /**
     * Both branches yield resultChecks, but reading the property also sets flowCounter to
     * (flowState + 3) mod 128, so even a plain read changes shared companion state.
     */
    val results: List<EKYBResultCheck>
        get() {
            val step = flowState + 3
            flowCounter = step % 128
            val list: List<EKYBResultCheck>
            if (step % 2 != 0) {
                list = resultChecks
                val trap = 14 / 0
            } else {
                list = resultChecks
            }
            return list
        }

    companion object {
        /**
         * Byte table that methodName reads; initTable assigns it while the companion initialises,
         * before any decode call can need it.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * Counter pairs used for parity checks; every update stores a sum modulo 128, so the
         * stored values stay within 0..127.
         */
        private var decodeCounter: Int = 0
        private var decodeState: Int = 1
        private var parseCounter: Int = 0
        private var parseState: Int = 1
        /**
         * The mix keys are XORed with a fixed long and cut down to a char before use, while the
         * round keys are passed to the reflective calls as their char code.
         */
        private val secondMixKey: Char = '\u9248'
        private val secondRoundKey: Char = '\u7be0'
        private val firstMixKey: Char = '\u547b'
        private val firstRoundKey: Char = '\u1f4b'
        private var flowCounter: Int = 0
        private var flowState: Int = 1

        /**
         * initTable must run first so that nameTable is set before parse, fromBody or decode can
         * touch it.
         */
        init {
            initTable()
            val step = flowCounter + 33
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Static entry point for Java callers; returns fromBody's result unchanged and updates
         * flowState on the way in and out.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(response: ResponseBody): ResponseEKYB {
            val entry = flowCounter + 31
            flowState = entry % 128
            val parsed = fromBody(response)
            val exit = flowCounter + 1
            flowState = exit % 128
            if (exit % 2 == 0) {
                val trap = 29 / 0
            }
            return parsed
        }

        @Throws(IOException::class, JSONException::class)
        fun fromBody(response: ResponseBody): ResponseEKYB {
            // ResponseBody.string() reads the whole body into memory and consumes it, so a body
            // can be parsed only once; a payload that is not a JSON object raises JSONException.
            val json = JSONObject(response.string())
            // resolveOpacity returns its first argument when both arguments are equal, so
            // keyLength is 3, the number of decoded chars that decode keeps.
            val keyLength = 3 - Drawable.resolveOpacity(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            // decode writes its result into decoded[0], and the next line reads the array key from
            // that slot.
            decode("", keyLength, decoded)
            val array: JSONArray = json.optJsonArrayOrEmpty((decoded[0] as String).intern())
            // If the array is empty, both loops below do nothing and the result wraps an empty
            // list.
            val indices = 0 until array.length()
            val objects = ArrayList<JSONObject>(10)
            val iterator = indices.iterator()
            while (iterator.hasNext()) {
                var step = parseCounter + 5
                parseState = step % 128
                // getJSONObject throws JSONException when an element is not an object, which stops
                // the whole parse.
                objects.add(array.getJSONObject(iterator.nextInt()))
                step = parseCounter + 17
                parseState = step % 128
            }
            // A second pass converts the gathered objects, keeping them in the same order as the
            // array.
            val checks = ArrayList<EKYBResultCheck>()
            val objectIterator = objects.iterator()
            while (objectIterator.hasNext()) {
                checks.add(EKYBResultCheck.fromJson(objectIterator.next()))
            }
            return ResponseEKYB(checks)
        }

        // Builds a reflective method name from the byte table, one byte per char.
        private fun methodName(offset: Short, start: Int, base: Int): String {
            val table = nameTable
            val scaled = offset * 4
            var index = 3 - start * 4
            var value = 106 - base * 3
            // The array length is 1 - 4*offset, so offset must be zero or negative, or the
            // allocation fails.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written: Int
            if (table == null) {
                val previous = index
                index = previous
                written = 0
                value = last + -previous
            } else {
                written = 0
            }
            while (true) {
                // Each pass stores the current value, then subtracts the next table byte from it
                // to get the following value.
                index++
                bytes[written] = value.toByte()
                if (written == last) {
                    // Masking each byte with 0xff maps it to a char in the range 0..255 instead of
                    // a negative code.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val b = table!![index]
                written++
                value += -b
            }
        }

        // Decodes an obfuscated string in two-char blocks through reflectively loaded cipher rounds.
        private fun decode(encoded: String?, length: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (encoded != null) {
                val step = decodeCounter + 21
                decodeState = step % 128
                if (step % 2 == 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // A null input fails here with NullPointerException.
            val source = chars!!
            val cursor = DecodeCursor()
            // The output has the same size as the input; the length argument chooses how many
            // chars of it become the string.
            val result = CharArray(source.size)
            cursor.position = 0
            val block = CharArray(2)
            // This method never moves cursor.position after zeroing it; each block depends on the
            // reflective call at its end to advance the cursor.
            while (cursor.position < source.size) {
                var index = cursor.position
                val step = decodeState + 13
                decodeCounter = step % 128
                var round: Int
                if (step % 2 != 0) {
                    block[1] = source[index]
                    block[0] = source[index]
                    round = 1
                } else {
                    block[0] = source[index]
                    index++
                    block[1] = source[index]
                    round = 0
                }
                // sum falls by 40503 each round, so from 58224 it becomes 17721 after the first
                // round.
                var sum = 58224
                while (round < 16) {
                    val next = decodeCounter + 63
                    decodeState = next % 128
                    val high = block[1]
                    val low = block[0]
                    // Each round first replaces block[1] using values derived from block[0] and
                    // the first keys, then replaces block[0] using the new block[1] and the second
                    // keys.
                    val mixed = (low.code + sum) xor
                            ((low.code shl 4) + (firstMixKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val roundKey = firstRoundKey
                    val cache = ReflectionRegistry.methodCache
                    val replaced: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = high.code
                        // The Method is resolved once and cached under this key; both halves of
                        // the round share the slot, so the second loader runs only if the first
                        // one stored nothing.
                        var method = cache[69171044]
                        if (method == null) {
                            val classChar = (10527 - TextUtils.getOffsetAfter("", 0)).toChar()
                            val classIndex = 3157 - KeyEvent.keyCodeFromString("")
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            val owner = ReflectionRegistry.loadClass(
                                classChar, classIndex,
                                39 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = methodName(zero.toShort(), zero.toInt(), zero.toInt())
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(name, intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        // The call is static (null receiver), and its boxed result is cast to
                        // Char.
                        replaced = (method as Method).invoke(null, *args) as Char
                    } catch (failure: Throwable) {
                        // Rethrowing the cause unwraps InvocationTargetException, so callers see
                        // the exception the target method threw.
                        throw failure.cause ?: failure
                    }
                    block[1] = replaced
                    val second = block[0]
                    val mixedSecond = (replaced.code + sum) xor
                            ((replaced.code shl 4) + (secondMixKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedSecond = replaced.code ushr 5
                    val secondKey = secondRoundKey
                    val replacedSecond: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = shiftedSecond
                        args[1] = mixedSecond
                        args[0] = second.code
                        var method = cache[69171044]
                        if (method == null) {
                            val owner = ReflectionRegistry.loadClass(
                                (10527 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                Color.argb(0, 0, 0, 0) + 3157, 38 - TextUtils.indexOf("", "", 0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = methodName(zero.toShort(), zero.toInt(), zero.toInt())
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(name, intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        replacedSecond = (method as Method).invoke(null, *args) as Char
                    } catch (failure: Throwable) {
                        throw failure.cause ?: failure
                    }
                    block[0] = replacedSecond
                    sum -= 40503
                    round++
                }
                // The finished block is written back at the cursor's current position, filling two
                // output chars.
                val position = cursor.position
                result[position] = block[0]
                result[position + 1] = block[1]
                try {
                    // The same cursor object is passed as both arguments to the step call, which
                    // is resolved once and cached under its own key.
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[1422982868]
                    if (method == null) {
                        method = (ReflectionRegistry.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            119 - AndroidCharacter.getMirror('0').code, View.getDefaultSize(0, 0) + 78
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1422982868] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (failure: Throwable) {
                    throw failure.cause ?: failure
                }
                val next = decodeCounter + 125
                decodeState = next % 128
            }
            // String(result, 0, length) throws IndexOutOfBoundsException if length exceeds the
            // input size.
            out[0] = String(result, 0, length)
        }

        /**
         * Called only from the companion's init block, which assigns nameTable and nameSeed before
         * any other companion code runs.
         */
        private fun initTable() {
            nameTable = byteArrayOf()
            nameSeed = 225
        }
    }
}
