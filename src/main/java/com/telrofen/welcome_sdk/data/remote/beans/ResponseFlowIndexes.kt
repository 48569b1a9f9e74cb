/*
 * Turns an HTTP response body holding a JSON array into a list of FlowIndexItem pairs, and wraps
 * that list in a value class whose equality, hash and text form all come from the list.
 * fromResponse hands the body to parse, which reads it once and takes two string fields from each
 * array element. getFlowItems goes through itemsOf and readItems to return the stored list. The
 * JSON field names and the toString prefix and suffix are built at run time by two decoders in the
 * companion, which map characters through tables and keys and call helper methods found by
 * reflection and cached in ReflectionCache.methods. The companion's init block must fill those
 * tables and keys before any decoding, and many methods also update shared, unsynchronized step
 * counters kept modulo 128.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.KeyedDecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import java.io.IOException
import java.lang.reflect.Method

/**
 * Holds the parsed items as given. The constructor neither copies nor checks the list, so two
 * instances built from equal lists compare equal and hash alike.
 */
class ResponseFlowIndexes(private val items: List<FlowIndexItem>) {

    /**
     * Wraps this instance in a one-element array for itemsOf. itemsOf ignores the three integer
     * arguments, and readItems casts args[0] back and returns its items field, so callers get the
     * same list reference, not a copy.
     */
    @Suppress("UNCHECKED_CAST")
    fun getFlowItems(): List<FlowIndexItem> =
        itemsOf(arrayOf<Any?>(this), -742019441, 742019441, System.identityHashCode(this)) as List<FlowIndexItem>

    override fun equals(other: Any?): Boolean {
        // Reads the shared counter. The value only feeds the modulo-128 bookkeeping and has no
        // effect on the equality result.
        var counter = counterA
        val step = counter + 53
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // Same reference returns true at once, without comparing the lists.
        if (this === other) {
            return true
        }
        // Any other type, and null (for which !is is true), gives false. That keeps equals
        // symmetric with subclasses of other types.
        if (other !is ResponseFlowIndexes) {
            counter += 23
            counterB = counter % 128
            return false
        }
        // Uses List.equals, which compares element by element and in order, so it depends on
        // FlowIndexItem's own equals. The same pairs in a different order are not equal.
        if (items != other.items) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val step = counterB + 49
        counterA = step % 128
        // The hash comes only from the list, which keeps it consistent with equals: equal item
        // lists always give equal hashes.
        val hash = items.hashCode()
        val endStep = counterA + 101
        counterB = endStep % 128
        if (endStep % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return hash
    }

    override fun toString(): String {
        val list = items
        val builder = StringBuilder(49)
        // getAbsoluteGravity(0, 0) has no relative flags to resolve and returns 0, so the offset
        // is 127. decodeString uses it to shift each input value into a table index.
        val prefixOffset = 127 - Gravity.getAbsoluteGravity(0, 0)
        val prefix = arrayOfNulls<Any>(1)
        // With text given and chars and codes null, decoding takes the byte-input branch, because
        // init sets useByteInput to true. The decoded prefix comes back through slot 0 of the
        // one-element array.
        decodeString("", null, null, prefixOffset, prefix)
        // Interning makes repeated toString calls share one prefix String instance. The list's own
        // toString then supplies the bracketed element text.
        val withItems = builder.append((prefix[0] as String).intern()).append(list)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction with data 0 gives 0.0, so the sign term is 0 and the suffix offset is
        // also 127, the same as the prefix offset.
        val suffixOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 127
        val suffix = arrayOfNulls<Any>(1)
        decodeString("", null, null, suffixOffset, suffix)
        // Result is prefix, then the list text, then the suffix, built in the StringBuilder
        // created above with an initial capacity of 49.
        val result = withItems.append((suffix[0] as String).intern()).toString()
        val step = counterA + 43
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Byte table read by decodeName. A null table works only when the name is a single byte,
         * because the loop otherwise dereferences it with !!.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * Passed through a reflective Int-to-Int method. The result is subtracted from every
         * looked-up table char in decodeString.
         */
        private var charKey: Int = 0
        /**
         * Chooses the char-input branch, but that branch runs only when useByteInput is false,
         * because the byte branch always returns.
         */
        private var useCharInput: Boolean = false
        private var charTable: CharArray? = null
        private var useByteInput: Boolean = false
        private var stepA: Int = 0
        private var stepB: Int = 0
        /**
         * Shared step counters for the instance methods and fromResponse. Every write is a sum
         * taken modulo 128, so non-negative sums stay in 0..127.
         */
        private var counterA: Int = 0
        private var counterB: Int = 0

        private var parseNameTable: ByteArray? = null
        private var parseNameSeed: Int = 0
        private var parseStepA: Int = 0
        private var parseStepB: Int = 0
        private var parseCounterA: Int = 0
        private var parseCounterB: Int = 0
        /**
         * Used in two ways: XORed with a fixed constant to seed KeyedDecodeState.prepare, and
         * passed as is, as the third long, to the per-character reflective method.
         */
        private var parseKey: Long = 0L

        /**
         * The order matters: all three initializers must finish before toString or parse call a
         * decoder, since the decoders read the tables, keys and flags they set.
         */
        init {
            nameSeed = 0
            initNameTable()
            stepA = 0
            stepB = 1
            counterA = 0
            counterB = 1
            initCharTable()
            initParseNameTable()
            parseStepA = 0
            parseStepB = 1
            parseCounterA = 0
            parseCounterB = 1
            parseKey = -7360941009908595057L
            val step = counterB + 69
            counterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        internal fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 33
        }

        /**
         * Both flags are set to true here, so decodeString takes its byte branch. The codes branch
         * is reached only if both flags are later cleared.
         */
        internal fun initCharTable() {
            charTable = charArrayOf()
            charKey = -1633322899
            useCharInput = true
            useByteInput = true
        }

        internal fun initParseNameTable() {
            parseNameTable = byteArrayOf()
            parseNameSeed = 150
        }

        // Rebuilds a reflectively looked-up method name from the byte table.
        private fun decodeName(s: Short, s1: Short, i: Int): String {
            // Starts from 104 minus twice s. With s = 0 the first byte is 104; the call with
            // nameSeed and 7 passes s = 1, so the first byte is 102.
            var value = 104 - s * 2
            val table = nameTable
            var position = i + 4
            val doubled = s1 * 2
            // The name is 1 - 2*s1 bytes long. Both callers pass s1 = 0, so the array has one
            // byte, last is 0, and the loop returns on its first pass without reading the table.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (table == null) {
                value += last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char in 0..255, so the string
                    // length always equals the array length.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += table!![position]
            }
        }

        // Decodes an obfuscated string from bytes, chars or codes through the shuffled char table.
        private fun decodeString(text: String?, chars: String?, codes: IntArray?, offset: Int, out: Array<Any?>) {
            val charInput: CharArray?
            if (chars != null) {
                val step = stepB + 69
                stepA = step % 128
                if (step % 2 != 0) {
                    chars.toCharArray()
                    throw NullPointerException()
                }
                charInput = chars.toCharArray()
            } else {
                charInput = null
            }
            val byteInput: ByteArray? = text?.toByteArray(charset(""))
            val state = DecodeState()
            // Each table char is mapped through a reflective Int-to-Char method. Only the local
            // copy is replaced; the charTable field keeps its original contents, and an empty
            // table skips the loop.
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val mappedChar: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionCache.methods
                        // Methods are cached under fixed integer keys, so resolveClass and
                        // getMethod run only when the slot is empty. Later calls go straight to
                        // invoke.
                        var method = cache[1031906840]
                        if (method == null) {
                            method = (ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0).toChar(),
                                    71 - View.MeasureSpec.getMode(0), MotionEvent.axisFromString("") + 79) as Class<*>)
                                    .getMethod("", Int::class.java)
                            cache[1031906840] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps a thrown exception in an
                        // InvocationTargetException. Throwing its cause lets callers see the
                        // original exception type.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            val key = charKey
            val keyValue: Int = try {
                val args = arrayOf<Any?>(key)
                val cache = ReflectionCache.methods
                var method = cache[-1746523774]
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(KeyEvent.normalizeMetaState(0).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 3019,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 45) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    // The method name comes from decodeName(0, 0, -1), a one-byte name. The lookup
                    // expects a single int parameter.
                    method = owner.getMethod(decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt()), Int::class.java)
                    cache[-1746523774] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Reads the input back to front: with length 3, index 0 reads byte 2 and index 2 reads
            // byte 0. Each byte plus offset picks a table char, and keyValue is subtracted from
            // its code.
            if (useByteInput) {
                val step = stepA + 117
                stepB = step % 128
                val result: CharArray
                if (step % 2 == 0) {
                    state.length = byteInput!!.size
                    result = CharArray(state.length)
                    state.index = 1
                } else {
                    state.length = byteInput!!.size
                    result = CharArray(state.length)
                    state.index = 0
                }
                while (true) {
                    val index = state.index
                    var end = state.length
                    if (index >= end) {
                        out[0] = String(result)
                        return
                    }
                    val loopStep = stepA + 35
                    stepB = loopStep % 128
                    end--
                    result[index] = (table!![byteInput!![end - index] + offset].code - keyValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionCache.methods
                        var method = cache[-1236962569]
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(KeyEvent.getDeadChar(0, 0).toChar(),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 1812,
                                    34 - View.MeasureSpec.getMode(0)) as Class<*>
                            // With nameSeed 33, nameSeed and 7 is 1 and b1 is 0, so decodeName
                            // returns a one-byte name starting from 102.
                            val b = (nameSeed and 7).toByte()
                            val b1 = (b - 1).toByte()
                            method = owner.getMethod(decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt()),
                                    Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Same reversed walk as the byte branch, except that offset is subtracted from each
            // char code to form the table index, not added.
            if (useCharInput) {
                val step = stepA + 27
                stepB = step % 128
                state.length = charInput!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var end = state.length
                    if (index >= end) {
                        break
                    }
                    end--
                    result[index] = (table!![charInput[end - index].code - offset].code - keyValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionCache.methods
                        var method = cache[-1236962569]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            // The sign expressions make the owner-class arguments 0, 1812 and 34
                            // on typical inputs, the same values as in the byte branch. Both
                            // branches can then share cache slot -1236962569.
                            val c = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                            val classIndex = 1812 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                            val owner = ReflectionCache.resolveClass(c, classIndex,
                                    35 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1)) as Class<*>
                            val b = (nameSeed and 7).toByte()
                            val b1 = (b - 1).toByte()
                            method = owner.getMethod(decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt()),
                                    Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val loopStep = stepA + 11
                    stepB = loopStep % 128
                }
                val decoded = String(result)
                val endStep = stepB + 53
                stepA = endStep % 128
                out[0] = decoded
                return
            }
            // Fallback for integer codes. Unlike the other two branches, it advances state.index
            // locally and makes no reflective call per character.
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (true) {
                var index = state.index
                var end = state.length
                if (index >= end) {
                    break
                }
                val loopStep = stepA + 81
                stepB = loopStep % 128
                end--
                result[index] = (table!![codes[end - index] - offset].code - keyValue).toChar()
                index++
                state.index = index
            }
            out[0] = String(result)
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(body: ResponseBody): ResponseFlowIndexes {
            // Counter updates around parse do not touch the body or the result. IOException and
            // JSONException from parse reach the caller unchanged.
            val step = counterB + 69
            counterA = step % 128
            val indexes = parse(body)
            val endStep = counterB + 75
            counterA = endStep % 128
            if (endStep % 2 != 0) {
                throw NullPointerException()
            }
            return indexes
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun itemsOf(args: Array<Any?>, key: Int, mask: Int, identity: Int): Any? = readItems(args)

        private fun readItems(args: Array<Any?>): Any? {
            val indexes = args[0] as ResponseFlowIndexes
            val step = counterB + 71
            counterA = step % 128
            val current = counterA
            val list = indexes.items
            val next = current + 87
            counterB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return list
        }

        // Rebuilds a reflectively looked-up method name for the keyed decoder.
        private fun decodeParseName(b: Byte, b1: Byte, i: Int): String {
            val table = parseNameTable
            // With b = 0, b1 = 0 and i = 0, as the only caller passes, position starts at 4 and
            // value at 114. The one-byte array ends the loop before the table is read.
            var position = b * 4 + 4
            val last = b1 * 2
            var value = i * 4 + 114
            val bytes = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                position++
                value = last + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = table!![position]
                index++
                position++
                value += next
            }
        }

        // Decodes an obfuscated string with the long key; the first four chars are the seed block.
        private fun decodeKeyedString(text: String?, offset: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (text != null) {
                val step = parseStepA + 15
                parseStepB = step % 128
                if (step % 2 == 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val state = KeyedDecodeState()
            // prepare receives the key XORed with a constant, the input chars and the offset. Its
            // result carries a four-char seed block followed by the payload.
            val decoded = KeyedDecodeState.prepare(parseKey xor 0xFE685000CEBAF12CuL.toLong(), chars, offset)
            // Starts after the seed block, so indices 0..3 are never overwritten and stay valid
            // XOR partners for the whole loop.
            state.index = 4
            while (true) {
                val index = state.index
                if (index >= decoded.size) {
                    break
                }
                val step = parseStepA + 13
                parseStepB = step % 128
                val position = index - 4
                state.offset = position
                // Each payload char is XORed with the seed char at index % 4. For example, index 6
                // pairs with seed index 2 and index 9 with seed index 1.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val positionLong = position.toLong()
                val key = parseKey
                // The reflective method takes the mixed value, the zero-based payload position and
                // parseKey, all as longs, and returns the final char, which is written back in
                // place.
                val mappedChar: Char = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = positionLong
                    args[0] = mixed
                    val cache = ReflectionCache.methods
                    var method = cache[1991269357]
                    if (method == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.resolveClass(
                                (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1571,
                                78 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = decodeParseName(b, b1, b1.toInt())
                        val types = arrayOfNulls<Class<*>>(3)
                        val longType = Long::class.java
                        types[0] = longType
                        types[1] = longType
                        types[2] = longType
                        method = owner.getMethod(name, *types)
                        cache[1991269357] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = mappedChar
                // As in decodeString, the loop does not increment state.index here. It relies on
                // this reflective call with state to advance it.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionCache.methods
                    var method = cache[593258491]
                    if (method == null) {
                        val c = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val classIndex = 3689 - MotionEvent.axisFromString("")
                        val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionCache.resolveClass(c, classIndex,
                                (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1) + 61) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        cache[593258491] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val loopStep = parseStepA + 39
                parseStepB = loopStep % 128
            }
            // Drops the four seed chars. For a prepared array of size 7 the result is the three
            // chars at indices 4..6.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseFlowIndexes {
            // OkHttp's ResponseBody.string() reads the whole body into memory and closes it, so a
            // body can be parsed only once.
            val text = body.string()
            // Throws JSONException when the text is not a JSON array. An empty array gives an
            // instance with an empty list.
            val jsonArray = JSONArray(text)
            val items: MutableList<FlowIndexItem> = ArrayList()
            val length = jsonArray.length()
            val step = parseCounterB + 107
            parseCounterA = step % 128
            for (position in 0 until length) {
                val jsonObject = jsonArray.optJSONObject(position)
                // getDefaultSize(0, 0) returns 0 for an unspecified measure spec, so the first
                // offset is 1. The field-name key is decoded again for every element.
                val firstOffset = 1 - View.getDefaultSize(0, 0)
                val first = arrayOfNulls<Any>(1)
                decodeKeyedString("", firstOffset, first)
                // optString returns an empty string when the key is absent, so a missing field
                // gives an empty value, not an exception.
                val firstValue = jsonObject.optString((first[0] as String).intern())
                // getOffsetBefore on an empty string at 0 returns 0, so this offset is also 1.
                val secondOffset = TextUtils.getOffsetBefore("", 0) + 1
                val second = arrayOfNulls<Any>(1)
                decodeKeyedString("", secondOffset, second)
                val secondValue = jsonObject.optString((second[0] as String).intern())
                // Items keep the array's order, which matters because equals compares the lists in
                // order.
                items.add(FlowIndexItem(firstValue, secondValue))
            }
            val responseFlowIndexes = ResponseFlowIndexes(items)
            val endStep = parseCounterA + 65
            parseCounterB = endStep % 128
            if (endStep % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return responseFlowIndexes
        }
    }
}
