/*
 * Parses a JSON array of country objects into immutable CountryIso2 records holding a code, name,
 * dial code and format, and renders a record as text. fromJsonArray reads four string fields from
 * each element, and each JSON key name is produced at run time by decodeKey. toString goes through
 * describe and buildDescription, which join label text produced by decodeText with the field
 * values. Both decoders call helper methods found by reflection: each Method is looked up in
 * ReflectionCache.methods under a fixed integer key and stored there on a miss, and its name comes
 * from methodName or keyMethodName. Equality and hashing cover all four fields.
 */
package com.telrofen.welcome_sdk.data.local

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.IndexCursor
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * A country entry parsed from a JSON array.
 */
class CountryIso2(
    private val code: String,
    private val name: String,
    private val dialCode: String,
    private val format: String
) {
    fun getCode(): String {
        return code
    }

    fun getName(): String {
        return name
    }

    /**
     * format has no getter, so outside this class it shows up only through toString, equals and
     * hashCode.
     */
    fun getDialCode(): String {
        return dialCode
    }

    companion object {
        /**
         * Byte source read by methodName as successive increments; when null, methodName takes its
         * start value from the requested length and start index instead.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        /**
         * The three seeds are each XORed with one mask in decodeText and folded into every output
         * character.
         */
        private val seedLong: Long = 891000613457927246L
        private val seedInt: Int = 957073482
        private val seedChar: Char = '\u9c4e'

        /**
         * keyNameBytes feeds keyMethodName the same way nameBytes feeds methodName; keyAlphabet is
         * the character pool that decodeKey maps and then slices.
         */
        private var keyNameBytes: ByteArray? = byteArrayOf()
        private var keyAlphabet: CharArray? = charArrayOf()

        @JvmStatic
        fun fromJsonArray(isoTwos: JSONArray): List<CountryIso2> {
            val countryIsoTwos: MutableList<CountryIso2> = ArrayList()
            // If even the array length can't be read, the error is logged and an empty list is
            // returned.
            val arraysStart: Int = try {
                isoTwos.length()
            } catch (e: Exception) {
                Timber.e(e)
                return countryIsoTwos
            }
            // A failure on any element logs it and returns the entries built so far, so later
            // elements are dropped. For example, if element 2 of 5 lacks a field, the result holds
            // only elements 0 and 1.
            for (i in 0 until arraysStart) {
                try {
                    val jsonObject: JSONObject = isoTwos.getJSONObject(i)
                    // decodeKey writes its result into slot 0 of the array passed in. Keys are
                    // decoded again for every element, and interning lets repeated key strings
                    // share one instance.
                    val codeKey = arrayOfNulls<Any>(1)
                    decodeKey(true, "", intArrayOf(), codeKey)
                    val code = jsonObject.getString((codeKey[0] as String).intern())
                    val nameKey = arrayOfNulls<Any>(1)
                    decodeKey(false, "", intArrayOf(), nameKey)
                    val name = jsonObject.getString((nameKey[0] as String).intern())
                    val dialCodeKey = arrayOfNulls<Any>(1)
                    decodeKey(true, "", intArrayOf(), dialCodeKey)
                    val dialCode = jsonObject.getString((dialCodeKey[0] as String).intern())
                    val formatKey = arrayOfNulls<Any>(1)
                    decodeKey(false, "", intArrayOf(), formatKey)
                    val format = jsonObject.getString((formatKey[0] as String).intern())
                    countryIsoTwos.add(CountryIso2(code, name, dialCode, format))
                } catch (e: Exception) {
                    Timber.e(e)
                    return countryIsoTwos
                }
            }
            return countryIsoTwos
        }

        /**
         * seed, inverseSeed and identityHash are accepted but not used; args[0] must be a
         * CountryIso2, or the cast in buildDescription throws ClassCastException.
         */
        @JvmStatic
        fun describe(args: Array<Any?>, seed: Int, inverseSeed: Int, identityHash: Int): Any? {
            return buildDescription(args)
        }

        private fun buildDescription(args: Array<Any?>): Any? {
            val iso = args[0] as CountryIso2
            val code = iso.code
            val name = iso.name
            val dialCode = iso.dialCode
            val format = iso.format
            // Output order is prefix, code, label, name, label, dial code, label, format, suffix.
            // The capacity of 110 is only a starting size, and the builder grows past it.
            val builder = StringBuilder(110)

            // For any key repeat delay under 65536 the shift by 16 gives 0, so the seed stays at
            // 37836.
            val prefixSeed = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 37836).toChar()
            val length = PointF.length(0.0f, 0.0f)
            // PointF.length(0, 0) is 0, so the sign term is 0 and the shift is -1718189729.
            val prefixShift = -1718189729 + (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val prefix = arrayOfNulls<Any>(1)
            decodeText("\u0000\u0000\u0000\u0000", prefixSeed, "", "", prefixShift, prefix)
            builder.append((prefix[0] as String).intern()).append(code)

            val nameSeed = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            // combineMeasuredStates(0, 0) ORs two zero states into 0, which leaves the shift at
            // 1135273404.
            val nameShift = 1135273404 - View.combineMeasuredStates(0, 0)
            val nameLabel = arrayOfNulls<Any>(1)
            decodeText("\u0000\u0000\u0000\u0000", nameSeed, "", "", nameShift, nameLabel)
            builder.append((nameLabel[0] as String).intern()).append(name)

            val dialCodeSeed = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val dialCodeShift = (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 1423141579
            val dialCodeLabel = arrayOfNulls<Any>(1)
            decodeText("\u0000\u0000\u0000\u0000", dialCodeSeed, "", "", dialCodeShift, dialCodeLabel)
            builder.append((dialCodeLabel[0] as String).intern()).append(dialCode)

            val formatSeed = (28954 - KeyEvent.getDeadChar(0, 0)).toChar()
            // Color.blue(0) takes the low byte of 0, so the shift for the format label is 0.
            val formatShift = Color.blue(0)
            val formatLabel = arrayOfNulls<Any>(1)
            decodeText("\u0000\u0000\u0000\u0000", formatSeed, "", "", formatShift, formatLabel)
            builder.append((formatLabel[0] as String).intern()).append(format)

            // Color.alpha(0) is 0, so the seed is 1770. Any pid below 4194304 shifts to 0, which
            // gives a shift of -382824612.
            val suffixSeed = (Color.alpha(0) + 1770).toChar()
            val suffixShift = (Process.myPid() shr 22) - 382824612
            val suffix = arrayOfNulls<Any>(1)
            decodeText("\u0000\u0000\u0000\u0000", suffixSeed, "", "", suffixShift, suffix)
            return builder.append((suffix[0] as String).intern()).toString()
        }

        // Builds a reflective method name from nameBytes.
        private fun methodName(sizeSeed: Short, valueSeed: Byte, offsetSeed: Short): String {
            // The output holds sizeSeed * 3 + 1 bytes. With sizeSeed 0, methodName(0, 2, 0) writes
            // one byte of value 119 and returns before nameBytes is read.
            val last = sizeSeed * 3
            val bytes = nameBytes
            // Bytes are read from index 4 - offsetSeed * 2 onward, one per output byte after the
            // first.
            var index = 4 - offsetSeed * 2
            var value = valueSeed + 117
            val out = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                val start = index
                index++
                value = last + start
            }
            // Each output byte is the running sum of the start value and the bytes read so far.
            // For example, start 119 and next byte 3 give a second byte of 122.
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char from 0 to 255, so the name
                    // length equals the byte count.
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                val next = bytes!![index]
                index++
                value += next
            }
        }

        // Decodes an obfuscated text into out[0] using reflectively resolved helpers.
        private fun decodeText(tableText: String, seed: Char, dataText: String, keyText: String, shift: Int, out: Array<Any?>) {
            // Working copies are changed and the caller's text is not. keyCopy is read at position
            // % 4 and at index second, and tableCopy at index first.
            val keyChars = keyText.toCharArray()
            val dataChars = dataText.toCharArray()
            val tableChars = tableText.toCharArray()
            val state = StringDecodeState()
            val keyCopy = CharArray(keyChars.size)
            val tableCopy = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
            // The seed changes only the first key char, and the shift changes only the third table
            // char, before the loop starts.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val result = CharArray(dataChars.size)
            state.position = 0
            // Each pass gets two indices from helpers reading state, updates state through a third
            // helper, swaps one table char through a fourth, and writes one output char.
            while (state.position < dataChars.size) {
                val first = try {
                    // Cache pattern: the Method is fetched by a fixed key, and only on a miss is
                    // its class resolved from three derived values and the method looked up and
                    // stored. It is invoked statically with a null receiver.
                    val methods = ReflectionCache.methods
                    var method = methods.get(-1905834742)
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            (Process.myTid() shr 22) + 869,
                            (Process.myTid() shr 22) + 79
                        ) as Class<*>
                        method = cls.getMethod(methodName(0, 2, 0), Any::class.java)
                        methods.put(-1905834742, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's own error.
                    throw e.cause ?: e
                }
                val second = try {
                    val methods = ReflectionCache.methods
                    var method = methods.get(1808040764)
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            2043 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            Color.alpha(0) + 32
                        ) as Class<*>
                        method = cls.getMethod(methodName(0, 0, 0), Any::class.java)
                        methods.put(1808040764, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char at position % 4 is scaled by 32718 and passed with table char first
                // to the state-updating helper.
                val mixed = keyCopy[state.position % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    val methods = ReflectionCache.methods
                    var method = methods.get(1278871097)
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1812,
                            34 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        method = cls.getMethod(methodName(0, 3, 0), Any::class.java, Integer.TYPE, Integer.TYPE)
                        methods.put(1278871097, method)
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keyCopy[second].code * 32718
                val tableCharSecond = tableCopy[first]
                val replaced = try {
                    val methods = ReflectionCache.methods
                    var method = methods.get(-1206062489)
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 71,
                            78 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        method = cls.getMethod("", Integer.TYPE, Integer.TYPE)
                        methods.put(-1206062489, method)
                    }
                    (method as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper's result replaces table slot second, and state.current becomes the
                // key char at second, so later positions depend on earlier ones.
                tableCopy[second] = replaced
                val current = state.current
                keyCopy[second] = current
                val position = state.position
                val mask = 0xc5d785653d09c4eL
                // The character is the XOR of state.current, the data char and the three masked
                // seeds, cut down to its low 16 bits by toInt().toChar().
                result[position] = (current.code.toLong()
                        xor dataChars[position].code.toLong()
                        xor (seedLong xor mask)
                        xor (seedInt.toLong() xor mask).toInt().toLong()
                        xor (seedChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                // Position advances only after the write, because the helpers read state.position
                // for the current index.
                state.position = position + 1
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from keyNameBytes.
        private fun keyMethodName(sizeSeed: Int, offsetSeed: Int, valueSeed: Int): String {
            // Reading starts at offsetSeed * 2 + 4, and the first byte value is valueSeed + 107.
            var index = offsetSeed * 2 + 4
            var value = valueSeed + 107
            val bytes = keyNameBytes
            // With sizeSeed 0 the size is 1, so keyMethodName(0, 0, 8) returns one byte of value
            // 115 without reading keyNameBytes.
            val size = 1 - sizeSeed * 3
            val out = ByteArray(size)
            var position = 0
            if (bytes == null) {
                val start = index
                index++
                value = size + start
            }
            // Each added byte is the previous value plus the next keyNameBytes entry, and the loop
            // ends once size bytes are written.
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = bytes!![index]
                index++
                position = next
                value += step
            }
        }

        // Decodes an obfuscated JSON key into out[0] using reflectively resolved helpers.
        private fun decodeKey(reverse: Boolean, mask: String?, params: IntArray, out: Array<Any?>) {
            val maskBytes = mask?.toByteArray(charset(""))
            val cursor = IndexCursor()
            // params layout: [0] start offset into the alphabet, [1] character count, [2] downward
            // shift, [3] left rotation.
            val start = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            var alphabet = keyAlphabet
            // Every alphabet char goes through a reflected helper into a new array, so keyAlphabet
            // itself stays unchanged between calls.
            if (alphabet != null) {
                val decoded = CharArray(alphabet.size)
                var index = 0
                while (index < alphabet.size) {
                    val c = alphabet[index]
                    decoded[index] = try {
                        val methods = ReflectionCache.methods
                        var method = methods.get(-1847803626)
                        if (method == null) {
                            method = (ReflectionCache.resolveClass(
                                (17297 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                Drawable.resolveOpacity(0, 0) + 222,
                                View.getDefaultSize(0, 0) + 75
                            ) as Class<*>).getMethod("", Integer.TYPE)
                            methods.put(-1847803626, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    index++
                }
                alphabet = decoded
            }
            // Only alphabet[start, start + count) is used after the mapping pass.
            var chars = CharArray(count)
            System.arraycopy(alphabet, start, chars, 0, count)
            // Mask pass: a mask byte of 1 picks one helper and any other value picks the second.
            // Each helper gets the char and the previously decoded char, so each output depends on
            // the one before it.
            if (maskBytes != null) {
                val decoded = CharArray(count)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < count) {
                    val index = cursor.position
                    if (maskBytes[index].toInt() == 1) {
                        val c = chars[index]
                        decoded[index] = try {
                            val methods = ReflectionCache.methods
                            var method = methods.get(828937282)
                            if (method == null) {
                                val classSeed = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val cls = ReflectionCache.resolveClass(
                                    classSeed,
                                    3296 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 49
                                ) as Class<*>
                                method = cls.getMethod(keyMethodName(0, 0, 0), Integer.TYPE, Integer.TYPE)
                                methods.put(828937282, method)
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val c = chars[index]
                        decoded[index] = try {
                            val methods = ReflectionCache.methods
                            var method = methods.get(-624221833)
                            if (method == null) {
                                val classSeed = (52956 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                val classIndex = 2368 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val cls = ReflectionCache.resolveClass(
                                    classSeed,
                                    classIndex,
                                    45 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                                ) as Class<*>
                                method = cls.getMethod(keyMethodName(0, 0, keyNameBytes!![3].toInt()), Integer.TYPE, Integer.TYPE)
                                methods.put(-624221833, method)
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The loop body never increments cursor.position itself. The helper called
                    // below with the cursor is what moves the loop forward.
                    previous = decoded[cursor.position]
                    try {
                        val methods = ReflectionCache.methods
                        var method = methods.get(718581620)
                        if (method == null) {
                            val cls = ReflectionCache.resolveClass(
                                (346 - TextUtils.indexOf("", '0')).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 2280,
                                TextUtils.indexOf("", '0') + 90
                            ) as Class<*>
                            method = cls.getMethod(keyMethodName(0, 0, 8), Any::class.java, Any::class.java)
                            methods.put(718581620, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation, which must not exceed count. For example, "abcde" with
            // rotation 2 copies "ab" to slots 3–4 and "cde" to slots 0–2, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the order of these steps changes the result.
            if (reverse) {
                val reversed = CharArray(count)
                cursor.position = 0
                while (cursor.position < count) {
                    reversed[cursor.position] = chars[count - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }
            // The shift is subtracted from every char code last. For example, 'e' (101) with shift
            // 2 becomes 99.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < count) {
                    chars[cursor.position] = (chars[cursor.position].code - params[2]).toChar()
                    cursor.position++
                }
            }
            out[0] = String(chars)
        }
    }

    /**
     * Compares all four fields, matching hashCode, so equal entries hash alike in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryIso2) return false
        if (code != other.code) return false
        if (name != other.name) return false
        if (dialCode != other.dialCode) return false
        if (format != other.format) return false
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold over code, name, dialCode and format, in that order.
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + dialCode.hashCode()
        result = 31 * result + format.hashCode()
        return result
    }

    override fun toString(): String {
        // The seed, its negation and the identity hash are passed in, but describe ignores them,
        // so the text depends only on the fields.
        return describe(arrayOf(this), -2013028666, 2013028666, System.identityHashCode(this)) as String
    }

}
