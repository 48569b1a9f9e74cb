/*
 * Wraps a list of Document values parsed from an HTTP response body, and its companion acts as the
 * mapper that produces it. map hands the body to parseDocuments, which reads it as a JSON object,
 * takes one array from it and builds a Document from two string fields of each element. The JSON
 * keys are not literals: decryptChars builds them from the shortChars table. toString frames the
 * list with a prefix and a suffix that decodeText builds from the text table. Both decoders find
 * their helper methods by reflection through RuntimeClasses and keep them in its methodCache, and
 * the companion's counters change on every values, toString and map call.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ChainCursor
import com.telrofen.welcome_sdk.IndexCursor
import com.telrofen.welcome_sdk.RuntimeClasses
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * Holds the parsed documents. values returns the list reference passed in, as is.
 */
class ResponseDocuments(private val documents: List<Document>) {

    fun values(): List<Document> {
        // maskCounter is always even: 30 after init, and every later write yields an even value.
        // So entry is odd and the first throw is never reached; for example 30 + 55 = 85, which
        // leaves recognitionCounter at 85.
        val entry = maskCounter + 55
        var next = entry % 128
        recognitionCounter = next
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        val list = documents
        // next is odd here, so next + 115 is even and so is its remainder mod 128. For example 85
        // + 115 = 200 gives maskCounter 72, which keeps the even invariant for the next call and
        // skips the second throw.
        next += 115
        maskCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return list
    }

    /**
     * Returns the decoded prefix, then the list's own toString output, then the decoded suffix.
     */
    override fun toString(): String {
        val list = documents
        val builder = StringBuilder(45)
        // These five values are the key, shift, start, lengthSeed and mask inputs decodeText needs
        // to select and unmask the prefix. Each mixes a platform call with an integer constant,
        // and they must be passed in this parameter order.
        val prefixKey = Color.green(0) + 1409030434
        val prefixShift = TextUtils.getOffsetAfter("", 0).toShort()
        val prefixStart = 110303384 + TextUtils.lastIndexOf("", '0')
        val prefixSeed = -77 - TextUtils.indexOf("", '0', 0)
        val prefixMask = (Color.green(0) + 2).toByte()
        val prefixOut = arrayOfNulls<Any>(1)
        // decodeText writes its result into slot 0 of prefixOut, which is then cast to String. A
        // failure inside it is rethrown as its cause and aborts toString.
        decodeText(prefixKey, prefixShift, prefixStart, prefixSeed, prefixMask, prefixOut)
        val withList = builder.append((prefixOut[0] as String).intern()).append(list)
        val scale = TypedValue.complexToFloat(0)
        val suffixKey = 1409030393 - (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1)
        val suffixShift = (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort()
        val suffixStart = (ViewConfiguration.getJumpTapTimeout() shr 16) + 110303410
        val suffixSeed = -103 - TextUtils.getOffsetBefore("", 0)
        val suffixMask = ((ViewConfiguration.getTouchSlop() shr 8) - 61).toByte()
        val suffixOut = arrayOfNulls<Any>(1)
        decodeText(suffixKey, suffixShift, suffixStart, suffixSeed, suffixMask, suffixOut)
        val text = withList.append((suffixOut[0] as String).intern()).toString()
        // recognitionCounter only ever holds odd values: 1 at start, then entry % 128 from values
        // with an odd entry. So parity is even (for example 1 + 15 = 16) and the throw is skipped.
        // The even result also keeps maskCounter even, which values relies on.
        val parity = recognitionCounter + 15
        maskCounter = parity % 128
        if (parity % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Because the companion implements ResponseMapper, ResponseDocuments itself can be passed
     * wherever that mapper is expected.
     */
    companion object : ResponseMapper<ResponseDocuments> {
        // Mask applied to the encoded tables and keys below
        private const val XOR_KEY = -0x531d2e90bde9184fL

        /**
         * Source table for decodeName, set in initNameBytes.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Keys for decodeText. The reflected length, index and step calls receive them raw.
         * textOffsetKey and textShiftKey are also xored with XOR_KEY where they act as an offset
         * or a shift.
         */
        private var textOffsetKey = 0
        private var textStepKey = 0
        /**
         * Text table read by decodeText. Each byte is unmasked with XOR_KEY as it is read, walking
         * backwards from the computed start.
         */
        private var textBytes: ByteArray? = null
        private var textShiftKey = 0
        /**
         * Used only when textBytes is null; it is read the same way but holds 16-bit values.
         */
        private var textShorts: ShortArray? = null
        /**
         * textCounterA is never written, so it stays 0 and the parity sums in decodeText are
         * always odd (113 and 13).
         */
        private var textCounterA = 0
        private var textCounterB = 1
        /**
         * maskCounter stays even and recognitionCounter stays odd. values and toString depend on
         * this to skip their throws.
         */
        private var maskCounter = 0
        private var recognitionCounter = 1

        /**
         * Initializers and init blocks run in textual order, so this block runs after the text
         * fields above have their default values and can safely overwrite them.
         */
        init {
            initNameBytes()
            initTextKeys()
            // recognitionCounter is still 1 here, so maskCounter starts at 30, an even value.
            val start = recognitionCounter + 29
            maskCounter = start % 128
        }

        /**
         * Source table for decodeString, set in initPayloadBytes.
         */
        private var payloadBytes: ByteArray? = null
        private var payloadSeed = 0
        /**
         * recordIndex stays 1 and apiOffset stays 0, because neither is ever written. Their sums
         * only feed the writes to recordCounter and buildOffset.
         */
        private var recordCounter = 0
        private var recordIndex = 1
        private var apiOffset = 0
        private var buildOffset = 1
        /**
         * Encoded JSON keys, which decryptChars reads at start + position for each character.
         */
        private var shortChars: CharArray = charArrayOf()
        /**
         * Passed unchanged to the reflected mix call for every character.
         */
        private var seedLong: Long = -1202443954557142188L

        /**
         * This block must stay after the payload declarations. If initPayloadBytes ran earlier,
         * the null initializer of payloadBytes would reset its value.
         */
        init {
            initPayloadBytes()
        }

        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 88
        }

        internal fun initTextKeys() {
            textOffsetKey = -1149632296
            textShiftKey = 1108797401
            textStepKey = -300613503
            textBytes = byteArrayOf()
        }

        internal fun initPayloadBytes() {
            payloadBytes = byteArrayOf()
            payloadSeed = 251
        }

        // Builds a reflective method name from nameBytes, one byte per char
        private fun decodeName(start: Short, step: Short, count: Short): String {
            // Every caller here passes count 0. Then length and last are 0 and result holds one
            // byte. The loop stores a byte derived from step alone and returns before it reads
            // nameBytes.
            val length = count * 3
            var current = step * 4 + 97
            val source = nameBytes
            var position = 4 - start * 2
            val result = ByteArray(1 - length)
            val last = 0 - length
            var index = 0
            // Only reached if nameBytes was never set; the first byte then comes from position
            // instead of step.
            if (source == null) {
                current = position + -last
                position++
            }
            while (true) {
                result[index] = current.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val next = source!![position]
                position++
                current += -next
            }
        }

        // Decodes a text fragment through methods resolved by reflection; failures surface as their cause
        private fun decodeText(key: Int, shift: Short, start: Int, lengthSeed: Int, mask: Byte, out: Array<Any?>) {
            // Any exception is rethrown as its cause, including the InvocationTargetException that
            // wraps a failure inside a reflected call. Callers therefore see the underlying error.
            try {
                val cursor = ChainCursor()
                val builder = StringBuilder()
                val shiftKey = textShiftKey
                // The reflected length call takes lengthSeed and the raw shift key. It returns the
                // text length, or -1 when the length must be read from the table instead.
                val lengthArgs = arrayOf<Any?>(lengthSeed, shiftKey)
                // Method lookups are cached in RuntimeClasses.methodCache under an integer key, so
                // the class load and getMethod happen only on a cache miss. The index lookup below
                // uses the same key, -1004482497, so whichever path runs first supplies the method
                // for the other.
                var lengthMethod = RuntimeClasses.methodCache.get(-1004482497)
                if (lengthMethod == null) {
                    val distance = PointF.length(0.0f, 0.0f)
                    // The owner class comes from RuntimeClasses.loadClass, given a char and two
                    // ints built from platform calls. The result is cast to Class before
                    // getMethod.
                    val owner = RuntimeClasses.loadClass(
                        (10527 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar(),
                        3157 - (ViewConfiguration.getEdgeSlop() shr 16),
                        37 - TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    val name = decodeName(first.toShort(), second.toShort(), (second - 1).toShort())
                    lengthMethod = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    RuntimeClasses.methodCache.put(-1004482497, lengthMethod)
                }
                var length = (lengthMethod as Method).invoke(null, *lengthArgs) as Int
                // fromTable is 1 when the length comes from the table. It also moves the start
                // position up by one below.
                val fromTable = if (length == -1) 1 else 0
                if (fromTable != 0) {
                    // Every table byte goes through the reflected byte call. The converted copy
                    // only decides which branch follows, because the length itself is read from
                    // textBytes again.
                    var bytes = textBytes
                    if (bytes != null) {
                        val size = bytes.size
                        val decoded = ByteArray(size)
                        for (index in 0 until size) {
                            val value = bytes[index]
                            val byteArgs = arrayOf<Any?>(value.toInt())
                            var byteMethod = RuntimeClasses.methodCache.get(-1821163606)
                            if (byteMethod == null) {
                                val keyChar = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10527).toChar()
                                val group = ExpandableListView.getPackedPositionForGroup(0)
                                val owner = RuntimeClasses.loadClass(
                                    keyChar,
                                    3157 - group.compareTo(0L),
                                    Color.rgb(0, 0, 0) + 16777254
                                ) as Class<*>
                                val zero: Byte = 0
                                val same = zero
                                byteMethod = owner.getMethod(
                                    decodeName(zero.toShort(), same.toShort(), same.toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                RuntimeClasses.methodCache.put(-1821163606, byteMethod)
                            }
                            decoded[index] = (byteMethod as Method).invoke(null, *byteArgs) as Byte
                        }
                        bytes = decoded
                    }
                    if (bytes != null) {
                        val table = textBytes
                        val offsetKey = textOffsetKey
                        // The reflected index call maps start and the raw offset key to a position
                        // in the table.
                        val indexArgs = arrayOf<Any?>(start, offsetKey)
                        var indexMethod = RuntimeClasses.methodCache.get(-1004482497)
                        if (indexMethod == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val owner = RuntimeClasses.loadClass(
                                (10528 - uptime.compareTo(0L)).toChar(),
                                3156 - TextUtils.lastIndexOf("", '0', 0, 0),
                                TextUtils.indexOf("", "") + 38
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val name = decodeName(first.toShort(), second.toShort(), (second - 1).toShort())
                            indexMethod = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            RuntimeClasses.methodCache.put(-1004482497, indexMethod)
                        }
                        val tableIndex = (indexMethod as Method).invoke(null, *indexArgs) as Int
                        // The stored byte is unmasked and truncated to 8 bits, the unmasked shift
                        // key is added, and the sum is again kept to one signed byte. Lengths here
                        // therefore range from -128 to 127.
                        length = ((table!![tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                                (textShiftKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                    } else {
                        // With no byte table, the length comes from textShorts at start plus the
                        // unmasked offset, truncated to 16 bits.
                        length = ((textShorts!![start + (textOffsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt().toShort() + (textShiftKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips decoding, and the output is an empty string.
                if (length > 0) {
                    // For example, start 10, length 3, unmasked offset 0 and fromTable 0 give
                    // position 11. Each loop pass below reads at cursor.position and then
                    // decrements it.
                    cursor.position = start + length - 2 + (textOffsetKey.toLong() xor XOR_KEY).toInt() + fromTable
                    val stepKey = textStepKey
                    // The step call receives the cursor, the key, the raw step key and the
                    // builder. Its result is cast to StringBuilder and cursor.current is appended
                    // as the first character, which then becomes previous for the chain below.
                    val stepArgs = arrayOf<Any?>(cursor, key, stepKey, builder)
                    var stepMethod = RuntimeClasses.methodCache.get(-1853122196)
                    if (stepMethod == null) {
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val cpuTime = Process.getElapsedCpuTime()
                        val child = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = RuntimeClasses.loadClass(
                            (17298 - actionTimeout.compareTo(0L)).toChar(),
                            cpuTime.compareTo(0L) + 221,
                            child.compareTo(0L) + 76
                        ) as Class<*>
                        stepMethod = owner.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        RuntimeClasses.methodCache.put(-1853122196, stepMethod)
                    }
                    val target = (stepMethod as Method).invoke(null, *stepArgs)
                    (target as StringBuilder).append(cursor.current)
                    cursor.previous = cursor.current
                    // With textCounterA at 0, parity is 113, which is odd, so the copy starts at
                    // index 0. The unmasked copy only decides fromBytes, because the loop reads
                    // textBytes directly.
                    var bytes = textBytes
                    if (bytes != null) {
                        val parity = textCounterA + 113
                        textCounterB = parity % 128
                        val size: Int
                        val decoded: ByteArray
                        var index: Int
                        if (parity % 2 == 0) {
                            size = bytes.size
                            decoded = ByteArray(size)
                            index = 1
                        } else {
                            size = bytes.size
                            decoded = ByteArray(size)
                            index = 0
                        }
                        while (index < size) {
                            decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                            index++
                        }
                        bytes = decoded
                    }
                    // fromBytes is 1 whenever textBytes is set; otherwise characters come from
                    // textShorts.
                    val fromBytes = if (bytes != null) 1 else 0
                    var counter = 1
                    // counter starts at 1 because the step call already produced one character.
                    // The loop adds length - 1 more, so the output holds length characters.
                    while (true) {
                        cursor.counter = counter
                        if (cursor.counter >= length) {
                            break
                        }
                        // With textCounterA at 0, check is 13, which is odd, so this throw is not
                        // reached.
                        val check = textCounterA + 13
                        textCounterB = check % 128
                        if (check % 2 == 0) {
                            throw NullPointerException()
                        }
                        if (fromBytes != 0) {
                            val index = cursor.position
                            cursor.position = index - 1
                            // Each character is the previous code plus the unmasked table value
                            // after shift and mask. For example, previous 65, value + shift giving
                            // 5, and mask 7 yield 65 + (5 xor 7) = 67.
                            val value = (textBytes!![index].toLong() xor XOR_KEY).toInt().toByte()
                            cursor.current = (cursor.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val index = cursor.position
                            cursor.position = index - 1
                            // Same chain over 16-bit values when only textShorts is available.
                            val value = (textShorts!![index].toLong() xor XOR_KEY).toInt().toShort()
                            cursor.current = (cursor.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(cursor.current)
                        cursor.previous = cursor.current
                        counter = cursor.counter + 1
                    }
                }
                // The result goes out through out[0] rather than a return value, and callers cast
                // it to String.
                out[0] = builder.toString()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from payloadBytes, one byte per char
        private fun decodeString(start: Short, step: Byte, count: Int): String {
            // Both callers pass count 0. Then last is 0, result holds one byte, and index goes
            // from -1 to 0. A byte derived from step alone is stored and returned without reading
            // payloadBytes.
            var position = 4 - start * 3
            var current = step * 3 + 98
            val last = count * 4
            val source = payloadBytes
            val result = ByteArray(last + 1)
            var index = -1
            // Only reached if payloadBytes was never set; the first byte then comes from position
            // and last.
            if (source == null) {
                current = position + last
                position++
                index = -1
            }
            while (true) {
                index++
                result[index] = current.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each further byte adds the next source byte to the previous one, walking
                // forward.
                current += source!![position]
                position++
            }
        }

        // Decodes a JSON key from shortChars through methods resolved by reflection; failures surface as their cause
        private fun decryptChars(length: Int, key: Char, start: Int, out: Array<Any?>) {
            // Works in two passes over length characters. The first pass turns each encoded char
            // into a mixed long; the second truncates each long to a char and puts the string in
            // out[0]. Failures are rethrown as their cause.
            try {
                val cursor = IndexCursor()
                val mixed = LongArray(length)
                cursor.index = 0
                val parity = recordIndex + 13
                recordCounter = parity % 128
                while (true) {
                    // The loop relies on the reflected advance call at the end of each pass to
                    // move cursor.index, and stops once the index reaches length. A length of 0
                    // yields an empty string.
                    val position = cursor.index
                    if (position >= length) {
                        break
                    }
                    // Encoded chars come from shortChars at start + position, so indices start
                    // through start + length - 1 must lie inside the table.
                    val encoded = shortChars[start + position]
                    // The char's code goes through the reflected char call, which returns a long.
                    val charArgs = arrayOf<Any?>(encoded.code)
                    var charMethod = RuntimeClasses.methodCache.get(-466585273)
                    if (charMethod == null) {
                        val scale = TypedValue.complexToFloat(0)
                        val minVolume = AudioTrack.getMinVolume()
                        charMethod = (RuntimeClasses.loadClass(
                            (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1).toChar(),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 369,
                            75 - Color.blue(0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        RuntimeClasses.methodCache.put(-466585273, charMethod)
                    }
                    val decoded = (charMethod as Method).invoke(null, *charArgs) as Long
                    val step = cursor.index.toLong()
                    val seed = seedLong
                    // The mix call combines the converted value, the position, seedLong and the
                    // key char's code into one long per character.
                    val mixArgs = arrayOf<Any?>(decoded, step, seed, key.code)
                    var mixMethod = RuntimeClasses.methodCache.get(1534712855)
                    if (mixMethod == null) {
                        val keyChar = TextUtils.indexOf("", "", 0, 0).toChar()
                        val distance = PointF.length(0.0f, 0.0f)
                        val uptime = SystemClock.uptimeMillis()
                        val owner = RuntimeClasses.loadClass(
                            keyChar,
                            (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 595,
                            75 - uptime.compareTo(0L)
                        ) as Class<*>
                        mixMethod = owner.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        RuntimeClasses.methodCache.put(1534712855, mixMethod)
                    }
                    mixed[position] = (mixMethod as Method).invoke(null, *mixArgs) as Long
                    // The same cursor is passed in both argument slots. Both passes use cache key
                    // -1192969669, so they share one looked-up method.
                    val advanceArgs = arrayOf<Any?>(cursor, cursor)
                    var advanceMethod = RuntimeClasses.methodCache.get(-1192969669)
                    if (advanceMethod == null) {
                        val owner = RuntimeClasses.loadClass(
                            (52109 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 3419,
                            52 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val same = zero
                        advanceMethod = owner.getMethod(
                            decodeString(zero.toShort(), same, same.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        RuntimeClasses.methodCache.put(-1192969669, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                }
                val chars = CharArray(length)
                // The index is reset so the second pass walks the same positions again.
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        out[0] = String(chars)
                        return
                    }
                    val check = recordIndex + 65
                    recordCounter = check % 128
                    // toInt then toChar keeps only the low 16 bits: 0x10041 becomes 65601 and then
                    // 'A'.
                    chars[position] = mixed[position].toInt().toChar()
                    val advanceArgs = arrayOf<Any?>(cursor, cursor)
                    var advanceMethod = RuntimeClasses.methodCache.get(-1192969669)
                    if (advanceMethod == null) {
                        val group = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = RuntimeClasses.loadClass(
                            (group.compareTo(0L) + 52109).toChar(),
                            3418 - ExpandableListView.getPackedPositionChild(0L),
                            ExpandableListView.getPackedPositionChild(0L) + 53
                        ) as Class<*>
                        val zero: Byte = 0
                        val same = zero
                        advanceMethod = owner.getMethod(
                            decodeString(zero.toShort(), same, same.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        RuntimeClasses.methodCache.put(-1192969669, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        @Throws(IOException::class, JSONException::class)
        private fun parseDocuments(source: ResponseBody): ResponseDocuments {
            // string() reads the whole body into memory. An OkHttp body can be consumed only once,
            // so each response must be parsed by a single call here.
            val body = source.string()
            // A body that is not a JSON object makes this constructor throw JSONException, which
            // propagates to the caller as declared.
            val root = JSONObject(body)
            // These three values give the root array key's length, key char and start offset in
            // shortChars, in decryptChars' parameter order.
            val keyLength = 9 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val keyChar = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val friction = ViewConfiguration.getScrollFriction()
            val keyStart = 1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
            val keyOut = arrayOfNulls<Any>(1)
            decryptChars(keyLength, keyChar, keyStart, keyOut)
            // getJSONArray throws JSONException if the decoded key is absent or its value is not
            // an array.
            val items: JSONArray = root.getJSONArray((keyOut[0] as String).intern())
            val length = items.length()
            // Sized to the array length; an empty array yields an empty ResponseDocuments.
            val list = ArrayList<Document>(length)
            var index = 0
            while (index < length) {
                // Each element must be a JSON object; getJSONObject throws otherwise.
                val item = items.getJSONObject(index)
                val firstDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // Both field keys are decoded again for every element, from a length, key char and
                // start built the same way as the root key's.
                val firstLength = (if (firstDegrees > 0.0) 1 else if (firstDegrees == 0.0) 0 else -1) + 11
                val firstChar = (52619 - ImageFormat.getBitsPerPixel(0)).toChar()
                val firstStart = View.resolveSizeAndState(0, 0, 0) + 9
                val firstOut = arrayOfNulls<Any>(1)
                decryptChars(firstLength, firstChar, firstStart, firstOut)
                // getString throws JSONException if the decoded field is missing.
                val first: String = item.getString((firstOut[0] as String).intern())
                val secondDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val secondLength = 11 - (if (secondDegrees > 0.0) 1 else if (secondDegrees == 0.0) 0 else -1)
                val secondChar = ((KeyEvent.getMaxKeyCode() shr 16) + 14354).toChar()
                val secondStart = ExpandableListView.getPackedPositionType(0L) + 20
                val secondOut = arrayOfNulls<Any>(1)
                decryptChars(secondLength, secondChar, secondStart, secondOut)
                val second: String = item.getString((secondOut[0] as String).intern())
                // Order is preserved, so list index matches array index. The first and second
                // fields become Document's first and second constructor arguments.
                list.add(Document(first, second))
                index++
                val parity = apiOffset + 83
                buildOffset = parity % 128
            }
            return ResponseDocuments(list)
        }

        override fun map(source: ResponseBody): ResponseDocuments {
            // apiOffset is 0, so parity is 45, which is odd. The branch with two parse calls is
            // skipped and the body is parsed exactly once.
            val parity = apiOffset + 45
            buildOffset = parity % 128
            if (parity % 2 == 0) {
                parseDocuments(source)
                throw NullPointerException()
            }
            return parseDocuments(source)
        }
    }
}
