/*
 * Holds a pair of byte arrays and gives them content-based equality, hashing, destructuring and a
 * readable text form, with a companion-level string decoder that builds the labels in that text
 * form. equals and hashCode work on array contents, not references, so two instances built from
 * separately allocated but equal arrays match. toString joins three decoded text pieces with
 * Arrays.toString of each array, and component1 reaches the first array through the companion's
 * readFirst helper. The companion keeps two pairs of modulo-128 counters shared by every instance,
 * which the instance members and decodeString update as they run. decodeString maps its input
 * through an alphabet and a key, using static methods looked up by reflection and cached in
 * ReflectionCache.methodCache.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import java.util.Arrays

/**
 * Both arrays are held by reference as passed in, so later changes to the caller's arrays show up
 * in equals, hashCode and toString.
 */
class EncryptedExchange(
    private val first: ByteArray,
    private val second: ByteArray
) {
    /**
     * Checks in order: same reference, exact runtime class, then contents of first and then
     * second.
     */
    override fun equals(other: Any?): Boolean {
        val i = stateA + 109
        // Keeps the counter in 0..127 while stateA is non-negative; for example stateA 1 gives i
        // 110 and stateB 110.
        stateB = i % 128
        if (i % 2 != 0) {
            val unused = 24 / 0
            if (this === other) return true
        } else if (this === other) {
            return true
        }
        val otherClass: Class<*>?
        if (other != null) {
            otherClass = other.javaClass
            val i1 = stateA + 47
            stateB = i1 % 128
            val parity = i1 % 2
        } else {
            otherClass = null
        }
        // The runtime class must match exactly, so null, where otherClass stays null, and any
        // subclass instance return false here, before the cast below can fail.
        if (EncryptedExchange::class.java != otherClass) return false

        other as EncryptedExchange

        // contentEquals needs equal lengths and equal elements at every index; for example [1, 2]
        // and [1, 2] match, while [1, 2] and [1, 2, 0] do not.
        if (!first.contentEquals(other.first)) return false
        if (!second.contentEquals(other.second)) {
            val i1 = stateB + 55
            stateA = i1 % 128
            val parity = i1 % 2
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The parity of stateB + 85 picks the branch; for example stateB 0 gives i 85, stateA 85,
        // and the odd branch below.
        val i = stateB + 85
        stateA = i % 128
        return if (i % 2 == 0) {
            first.contentHashCode() * 54 shr second.contentHashCode()
        } else {
            // Combines the two content hashes as 31 * first + second; content hashes 10 and 3 give
            // 313, so swapping the arrays usually changes the result.
            first.contentHashCode() * 31 + second.contentHashCode()
        }
    }

    override fun toString(): String {
        // Arrays.toString renders each array in bracketed, comma-separated form, such as "[1, 2]".
        val firstText = Arrays.toString(first)
        val secondText = Arrays.toString(second)
        // 78 is only the initial capacity; the builder grows if the decoded pieces and array texts
        // are longer.
        val builder = StringBuilder(78)
        // Color.argb with four zero channels is 0, so the offset passed to decodeString here is
        // 127.
        val i = Color.argb(0, 0, 0, 0) + 127
        val out = arrayOfNulls<Any>(1)
        // The decoded text comes back through out[0], not as a return value, and is cast to String
        // below.
        decodeString("", null, null, i, out)
        val builder1 = builder.append((out[0] as String).intern()).append(firstText)
        val maxVolume = AudioTrack.getMaxVolume()
        // The sign of the platform value is mapped to -1, 0 or 1 and added to 126 to form the
        // offset for the second piece.
        val i1 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 126
        val out1 = arrayOfNulls<Any>(1)
        decodeString("", null, null, i1, out1)
        val builder2 = builder1.append((out1[0] as String).intern()).append(secondText)
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so the sign maps to 0 and the offset is 127.
        val i2 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 127
        val out2 = arrayOfNulls<Any>(1)
        decodeString("", null, null, i2, out2)
        val result = builder2.append((out2[0] as String).intern()).toString()
        // Updates stateA from stateB after the text is built; the result string is unaffected.
        val i3 = stateB + 97
        stateA = i3 % 128
        val parity = i3 % 2
        return result
    }

    operator fun component1(): ByteArray {
        // Wraps this instance in a one-element array for readFirst; the two constants and the
        // identity hash are passed on but readFirst does not use them.
        return readFirst(arrayOf(this), 1388030936, -1388030936, System.identityHashCode(this)) as ByteArray
    }

    /**
     * Returns the stored second array itself rather than a copy, so a caller that changes it also
     * changes this instance.
     */
    operator fun component2(): ByteArray {
        val i = stateB + 69
        stateA = i % 128
        val result: ByteArray
        if (i % 2 == 0) {
            result = second
            val unused = 10 / 0
        } else {
            result = second
        }
        return result
    }

    companion object {
        /**
         * decodeTable and decodeSeed are declared above the init block so their initializers run
         * first; the init block then overwrites them, and moving it above them would have these
         * initializers reset its values.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0

        init {
            initDecodeTable()
        }

        /**
         * These counters and flags are shared by all instances; the two cipher counters serve
         * decodeString and the other two serve the instance members and readFirstInternal.
         */
        private var cipherStateB = 0
        private var cipherStateA = 1
        private var stateB = 0
        private var stateA = 1
        private var alphabet: CharArray? = CharArray(0)
        private var charKey = -1633322852
        /**
         * Together with useByteInput this picks decodeString's input path: bytes when useByteInput
         * is set, else int codes when useCharInput is clear, else chars.
         */
        private var useCharInput = true
        private var useByteInput = true

        @JvmStatic
        internal fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 206
        }

        // Rebuilds a method name from the decode table, one byte per character.
        @JvmStatic
        private fun decodeName(start: Short, base: Short, count: Int): String {
            // The first output byte comes from base alone; each later byte subtracts the next
            // table byte from the running value, reading from position start * 2 + 4 onward.
            var value = base * 2 + 102
            val table = decodeTable
            // Every call yields count * 4 + 1 characters; for example count 2 gives 9 characters.
            val size = count * 4 + 1
            var position = start * 2 + 4
            val decoded = ByteArray(size)
            var index: Int
            if (table == null) {
                value += -size
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                decoded[index] = value.toByte()
                if (next == size) {
                    // Each byte is read unsigned through and 0xFF, so byte -1 becomes character
                    // code 255 instead of a negative value.
                    return String(CharArray(size) { (decoded[it].toInt() and 0xFF).toChar() })
                }
                value += -table!![position]
                position++
                index = next
            }
        }

        @JvmStatic
        fun readFirst(args: Array<Any?>, dispatchId: Int, dispatchCheck: Int, identity: Int): Any? {
            return readFirstInternal(args)
        }

        @JvmStatic
        private fun readFirstInternal(args: Array<Any?>): Any? {
            // args[0] must be an EncryptedExchange, or the cast throws ClassCastException.
            val exchange = args[0] as EncryptedExchange
            val i = stateA + 63
            stateB = i % 128
            val parity = i % 2
            val bytes = exchange.first
            if (parity != 0) {
                throw NullPointerException()
            }
            // Returns the stored first array itself, not a copy, matching component2.
            return bytes
        }

        // Decodes a string from bytes, ints or chars through the alphabet and key; the result goes to out[0].
        @JvmStatic
        private fun decodeString(encoded: String?, chars: String?, codes: IntArray?, offset: Int, out: Array<Any?>) {
            // Only one input is read, chosen by the flags below; the chosen input must be non-null
            // or the !! on that path throws NullPointerException.
            val charArray = chars?.toCharArray()
            var bytes: ByteArray? = null
            if (encoded != null) {
                val i1 = cipherStateA + 83
                cipherStateB = i1 % 128
                if (i1 % 2 != 0) {
                    encoded.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                // ISO_8859_1 turns each character from 0 to 255 into one byte, and Kotlin bytes
                // are signed, so characters above 127 become negative values before offset is
                // added.
                bytes = encoded.toByteArray(Charsets.ISO_8859_1)
            }
            val cursor = DecodeCursor()
            var alphabetChars = alphabet
            if (alphabetChars != null) {
                val i1 = cipherStateA + 83
                cipherStateB = i1 % 128
                val length: Int
                val converted: CharArray
                var index: Int
                if (i1 % 2 != 0) {
                    length = alphabetChars.size
                    converted = CharArray(length)
                    index = 1
                } else {
                    length = alphabetChars.size
                    converted = CharArray(length)
                    index = 0
                }
                // Each alphabet character is passed through a static method found by reflection,
                // so later lookups index the converted characters rather than the raw alphabet.
                while (index < length) {
                    val i3 = cipherStateA + 45
                    cipherStateB = i3 % 128
                    val parity = i3 % 2
                    val c = alphabetChars[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionCache.methodCache
                        // The method is looked up once under a fixed key and kept in the shared
                        // cache, so later calls skip the class load and getMethod.
                        var method = cache.get(1031906840)
                        if (method == null) {
                            val length1 = PointF.length(0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1).toChar(),
                                70 - ImageFormat.getBitsPerPixel(0),
                                78 - View.getDefaultSize(0, 0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache.put(1031906840, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap thrown exceptions; rethrowing the cause lets
                        // callers see the original exception, and the throwable itself is rethrown
                        // when it has no cause.
                        throw e.cause ?: e
                    }
                    converted[index] = charValue
                    index++
                }
                alphabetChars = converted
            }
            val key = charKey
            val keyValue: Int
            try {
                val args = arrayOf<Any?>(key)
                val cache = ReflectionCache.methodCache
                var method = cache.get(-1746523774)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val cls = ReflectionCache.loadClass(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                        View.MeasureSpec.getSize(0) + 3019,
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 45
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    method = cls.getMethod(
                        decodeName(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    cache.put(-1746523774, method)
                }
                // The key is derived from charKey by a second reflective static method and then
                // subtracted from every output character below.
                keyValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                val i1 = cipherStateA + 13
                cipherStateB = i1 % 128
                val parity = i1 % 2
                // Fills the output back to front: with count 3, position 0 reads bytes[2],
                // position 1 reads bytes[1] and position 2 reads bytes[0].
                cursor.count = bytes!!.size
                val result = CharArray(cursor.count)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var end = cursor.count
                    if (position >= end) {
                        out[0] = String(result)
                        return
                    }
                    end--
                    result[position] = (alphabetChars!![bytes[end - position] + offset].code - keyValue).toChar()
                    // Nothing else in this loop changes cursor.position, so the loop ends only if
                    // this reflective call moves the cursor forward.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-1236962569)
                        if (method == null) {
                            val c = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val length = PointF.length(0.0f, 0.0f)
                            val cls = ReflectionCache.loadClass(
                                c,
                                1812 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                34 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            method = cls.getMethod(
                                decodeName(b.toShort(), b1.toShort(), b1.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-1236962569, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            if (!useCharInput) {
                // On this path offset is subtracted from each code rather than added, and the
                // position is advanced locally instead of by reflection.
                cursor.count = codes!!.size
                val result = CharArray(cursor.count)
                cursor.position = 0
                while (true) {
                    var position = cursor.position
                    var end = cursor.count
                    if (position >= end) {
                        break
                    }
                    end--
                    result[position] = (alphabetChars!![codes[end - position] - offset].code - keyValue).toChar()
                    position++
                    cursor.position = position
                }
                out[0] = String(result)
                return
            }
            // The character path requires chars to be non-null and, like the byte path, reads its
            // input from the last character back to the first.
            cursor.count = charArray!!.size
            val result = CharArray(cursor.count)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                var end = cursor.count
                if (position >= end) {
                    out[0] = String(result)
                    return
                }
                val i2 = cipherStateB + 5
                cipherStateA = i2 % 128
                if (i2 % 2 == 0) {
                    result[position] =
                        (alphabetChars!![charArray[(end shl 1) ushr position].code shr offset].code shl keyValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-1236962569)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                TextUtils.indexOf("", '0') + 1813,
                                (android.os.Process.myTid() shr 22) + 34
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            method = cls.getMethod(
                                decodeName(b.toShort(), b1.toShort(), b1.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-1236962569, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    end--
                    result[position] = (alphabetChars!![charArray[end - position].code - offset].code - keyValue).toChar()
                    // As on the byte path, only this reflective call on the cursor moves
                    // cursor.position, so the loop's end depends on it.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-1236962569)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                Color.blue(0).toChar(),
                                View.MeasureSpec.getMode(0) + 1812,
                                33 - TextUtils.indexOf("", '0')
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            method = cls.getMethod(
                                decodeName(b.toShort(), b1.toShort(), b1.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-1236962569, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }
    }
}
