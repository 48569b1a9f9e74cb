/*
 * Holds a consent identifier and a map from consent names to booleans, and gives equality and
 * hashing over both fields. id() gets its value through the companion's readId, which casts the
 * first array element back to a request and reads its private id. toString builds its text from
 * three segments made by decrypt, appending id and the map between them; each segment's byte
 * offset and length come from platform calls. decrypt finds its helper methods by reflection
 * through ThemeConfig and stores each Method in ThemeConfig.methodCache under a fixed integer key,
 * so only the first call for a key does the lookup. Companion counters are shared by every
 * instance and updated on most calls.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ThemeConfig
import com.telrofen.welcome_sdk.PairCursor
import java.lang.reflect.Method

/**
 * Both fields are private and read-only; consents() hands back the constructor's map reference
 * rather than a copy.
 */
class SendCombinedConsentRequest constructor(
    private val id: String,
    private val values: Map<String, Boolean>
) {

    fun id(): String {
        // readId ignores its three int arguments and casts os[0] to a request, so the array must
        // start with a SendCombinedConsentRequest or the cast throws ClassCastException.
        return readId(arrayOf<Any?>(this), -620603891, 620603891, System.identityHashCode(this)) as String
    }


    fun consents(): Map<String, Boolean> {
        run {
            val i = counterB + 49
            counterA = i % 128
            i.rem(2)
        }
        // The run blocks around this line only move the shared counters; the returned map is the
        // stored one.
        val values = values
        run {
            val i = counterB + 109
            counterA = i % 128
            i.rem(2)
        }
        return values
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i = counterA + 57
            counterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is SendCombinedConsentRequest) {
            val i = counterB + 77
            counterA = i % 128
            return i % 2 != 0
        }
        // Requests are equal only if both the id strings and the maps are equal, using the maps'
        // own equals.
        if (id != other.id) {
            return false
        }
        if (values != other.values) {
            val i = counterB + 3
            counterA = i % 128
            i.rem(2)
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = counterB + 67
        counterA = i % 128
        return if (i % 2 != 0) {
            id.hashCode() % 50 * values.hashCode()
        } else {
            // Uses the usual 31 multiplier: an id hash of 2 and a map hash of 5 give 2*31+5 = 67.
            id.hashCode() * 31 + values.hashCode()
        }
    }

    override fun toString(): String {
        val id = id
        val values = values
        // 91 is only the builder's starting capacity; it grows if the id or the map's text is
        // longer.
        val builder = StringBuilder(91)
        val minVolume = AudioTrack.getMinVolume()
        // The sign of the minimum volume picks an offset of 21, 20 or 19 for the first segment.
        val b = (20 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toByte()
        // Shifting the fling velocity right by 16 gives 0 for any value below 65536, so the length
        // is 45 in that range.
        val i = 45 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val os = arrayOfNulls<Any>(1)
        // decrypt writes its result into os[0]; the string is interned before being appended.
        decrypt(b, i, "", os)
        val builder1 = builder.append((os[0] as String).intern()).append(id)
        val maxVolume = AudioTrack.getMaxVolume()
        // A positive maximum volume gives 32, zero gives 33 and a negative one 34.
        val b1 = (33 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // The sign of the packed child position picks a length of 11, 12 or 13 for the middle
        // segment.
        val i1 = 12 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val os1 = arrayOfNulls<Any>(1)
        decrypt(b1, i1, "", os1)
        val builder2 = builder1.append((os1[0] as String).intern()).append(values)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // With a complex value of 0 the fraction is 0.0f, so the offset is 118.
        val b2 = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 118).toByte()
        // Thread ids below 4194304 shift down to 0, giving a one-character final segment.
        val i2 = (android.os.Process.myTid() shr 22) + 1
        val os2 = arrayOfNulls<Any>(1)
        decrypt(b2, i2, "", os2)
        val append = builder2.append((os2[0] as String).intern()).toString()
        run {
            val i3 = counterB + 57
            counterA = i3 % 128
            i3.rem(2)
        }
        return append
    }

    companion object {

        /**
         * Byte source for decodeName; initNameBytes sets it to an empty array during companion
         * setup.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0

        /**
         * Key character that decrypt passes through a reflected int-to-char method; the result is
         * the table's row width.
         */
        private var cipherKey: Char = 0.toChar()
        /**
         * Grid read by decrypt as rows of width characters; every entry is converted before use.
         */
        private var cipherTable: CharArray = charArrayOf()

        /**
         * This pair is advanced only by decrypt; counterA and counterB are advanced by the
         * instance methods and readId.
         */
        private var decryptCounterA: Int = 0
        private var decryptCounterB: Int = 1
        private var counterA = 0
        private var counterB = 1

        /**
         * Name bytes and counters are set before the cipher table, and a final counter step
         * follows, so counterB starts at 37.
         */
        init {
            initNameBytes()
            decryptCounterA = 0
            decryptCounterB = 1
            counterA = 0
            counterB = 1
            initCipherTable()
            val i = counterA + 37
            counterB = i % 128
            i.rem(2)
        }

        // Builds a reflected method name from nameBytes; each byte becomes one char.
        private fun decodeName(s: Short, s1: Short, i: Int): String {
            // The result holds 1 - 2*s characters; the first comes from i + 113 and each later one
            // adds the next byte of nameBytes, read from index 4 on.
            var i1 = 3 - s1 * 2
            val bs = nameBytes
            val i2 = s * 2
            var i3 = i + 113
            val bs1 = ByteArray(1 - i2)
            val i4 = 0 - i2
            var i5: Int
            // With nameBytes null the running value is reset to i4 + i1 instead of i + 113.
            if (bs == null) {
                i5 = 0
                i3 = i4 + i1
            } else {
                i5 = 0
            }
            while (true) {
                i1++
                bs1[i5] = i3.toByte()
                if (i5 == i4) {
                    return String(CharArray(bs1.size) { (bs1[it].toInt() and 0xff).toChar() })
                }
                i5++
                i3 += bs!![i1]
            }
        }

        @JvmStatic
        fun readId(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val request = os[0] as SendCombinedConsentRequest
            val i3 = counterA
            val i4 = i3 + 69
            counterB = i4 % 128
            i4.rem(2)
            val id = request.id
            val i6 = i3 + 39
            counterB = i6 % 128
            i6.rem(2)
            return id
        }

        // Decodes s into os[0]: digraph substitution over the cipher table, then an xor pass.
        @Suppress("UNCHECKED_CAST")
        private fun decrypt(b: Byte, i: Int, s: String?, os: Array<Any?>) {
            val i1 = decryptCounterA + 23
            decryptCounterB = i1 % 128
            i1.rem(2)
            val cs = s?.toCharArray()
            // Holds the current pair's position and characters; after each reflected call its row
            // and column fields are read to pick output cells.
            val configuration = PairCursor()
            var table = cipherTable
            val length = table.size
            val converted = CharArray(length)
            // Each table character is mapped through the same cached reflected method; with an
            // empty cipherTable the loop runs zero times.
            for (i3 in 0 until length) {
                val c = table[i3]
                val charValue: Char
                try {
                    val os1 = arrayOf<Any?>(c.code)
                    val cache = ThemeConfig.methodCache as MutableMap<Any?, Any?>
                    // The first call loads the class and method and stores them under this key;
                    // later calls skip straight to invoke.
                    var o = cache[-908312303]
                    if (o == null) {
                        val c1 = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val target = ThemeConfig.loadClass(
                            c1,
                            869 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 79
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2 = b1
                        o = target.getMethod(decodeName(b1.toShort(), b2.toShort(), b2.toInt()), Int::class.javaPrimitiveType)
                        cache[-908312303] = o
                    }
                    charValue = (o as Method).invoke(null, *os1) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing its cause gives callers the underlying exception.
                    throw e.cause ?: e
                }
                converted[i3] = charValue
            }
            table = converted

            val key = cipherKey
            val charValue: Char
            try {
                val os1 = arrayOf<Any?>(key.code)
                val cache = ThemeConfig.methodCache as MutableMap<Any?, Any?>
                var o = cache[-908312303]
                if (o == null) {
                    val target = ThemeConfig.loadClass(
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        869 - View.combineMeasuredStates(0, 0),
                        78 - ExpandableListView.getPackedPositionChild(0L)
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2 = b1
                    o = target.getMethod(decodeName(b1.toShort(), b2.toShort(), b2.toInt()), Int::class.javaPrimitiveType)
                    cache[-908312303] = o
                }
                charValue = (o as Method).invoke(null, *os1) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Table cells are addressed as row * width + column; with width 5, row 2 and column 3
            // the cell is 13.
            val width = charValue.code

            val cs1 = CharArray(i)
            val i3: Int
            // An odd length leaves the last character out of the pairs and only subtracts b from
            // it; for i = 7, pairs 0-1, 2-3 and 4-5 are decoded and index 6 is shifted alone.
            if (i % 2 != 0) {
                i3 = i - 1
                cs1[i3] = (cs!![i3].code - b).toChar()
            } else {
                i3 = i
            }
            if (i3 > 1) {
                val i4 = decryptCounterB + 21
                decryptCounterA = i4 % 128
                i4.rem(2)
                configuration.index = 0
                while (true) {
                    var index = configuration.index
                    if (index >= i3) {
                        break
                    }
                    val c1 = cs!![index]
                    configuration.first = c1
                    val c2 = cs[index + 1]
                    configuration.second = c2
                    // A pair of identical characters skips the table and is shifted by b directly.
                    if (c1 == c2) {
                        val i6 = decryptCounterB + 47
                        decryptCounterA = i6 % 128
                        if (i6 % 2 != 0) {
                            cs1[index] = (c1.code + b).toChar()
                            cs1[index shl 1] = (c2.code ushr b.toInt()).toChar()
                        } else {
                            cs1[index] = (c1.code - b).toChar()
                            index++
                            cs1[index] = (c2.code - b).toChar()
                        }
                    } else {
                        val intValue: Int
                        try {
                            val os1 = arrayOf<Any?>(
                                configuration, configuration, width,
                                configuration, configuration, width,
                                configuration, configuration, width,
                                configuration, configuration, width,
                                configuration
                            )
                            val cache = ThemeConfig.methodCache as MutableMap<Any?, Any?>
                            var o = cache[543386533]
                            if (o == null) {
                                val c3 = (TextUtils.indexOf("", "") + 63047).toChar()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val target = ThemeConfig.loadClass(
                                    c3,
                                    3195 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    64 - (ViewConfiguration.getEdgeSlop() shr 16)
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2 = b1
                                val name = decodeName(b1.toShort(), b2.toShort(), (b2.toInt() or 8).toByte().toInt())
                                val intClass = Int::class.javaPrimitiveType
                                val objectClass = Any::class.java
                                val types = arrayOf<Class<*>?>(
                                    objectClass, objectClass, intClass,
                                    objectClass, objectClass, intClass,
                                    objectClass, objectClass, intClass,
                                    objectClass, objectClass, intClass,
                                    objectClass
                                )
                                o = target.getMethod(name, *types)
                                cache[543386533] = o
                            }
                            // The returned int is compared with the pair's second column to choose
                            // which table rule fills the output.
                            intValue = (o as Method).invoke(null, *os1) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = configuration.secondColumn
                        // On a match the first character's cell comes from a second reflected
                        // method and the second character's from its own row and column.
                        if (intValue == secondColumn) {
                            val i7 = decryptCounterB + 99
                            decryptCounterA = i7 % 128
                            i7.rem(2)
                            val firstIndex: Int
                            try {
                                val os1 = arrayOf<Any?>(
                                    configuration, configuration, width, width,
                                    configuration, configuration, width, width,
                                    configuration, width, configuration
                                )
                                val cache = ThemeConfig.methodCache as MutableMap<Any?, Any?>
                                var o = cache[-1493086979]
                                if (o == null) {
                                    val target = ThemeConfig.loadClass(
                                        (TextUtils.getTrimmedLength("") + 23722).toChar(),
                                        3346 - TextUtils.indexOf("", "", 0),
                                        Drawable.resolveOpacity(0, 0) + 36
                                    ) as Class<*>
                                    val b1: Byte = 0
                                    val b2 = b1
                                    val name = decodeName(b1.toShort(), b2.toShort(), (b2 + 5).toByte().toInt())
                                    val intClass = Int::class.javaPrimitiveType
                                    val objectClass = Any::class.java
                                    val types = arrayOf<Class<*>?>(
                                        objectClass, objectClass, intClass, intClass,
                                        objectClass, objectClass, intClass, intClass,
                                        objectClass, intClass, objectClass
                                    )
                                    o = target.getMethod(name, *types)
                                    cache[-1493086979] = o
                                }
                                firstIndex = (o as Method).invoke(null, *os1) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = configuration.secondRow * width + configuration.secondColumn
                            val current = configuration.index
                            cs1[current] = table[firstIndex]
                            cs1[current + 1] = table[secondIndex]
                        } else {
                            val firstRow = configuration.firstRow
                            val secondRow = configuration.secondRow
                            // Pairs in one row each move one column left, wrapping: with width 5,
                            // column 0 becomes (0+5-1)%5 = 4.
                            if (firstRow == secondRow) {
                                val i8 = decryptCounterA + 27
                                decryptCounterB = i8 % 128
                                i8.rem(2)
                                val firstColumn = (configuration.firstColumn + width - 1) % width
                                configuration.firstColumn = firstColumn
                                val shiftedColumn = (secondColumn + width - 1) % width
                                configuration.secondColumn = shiftedColumn
                                val current = configuration.index
                                cs1[current] = table[firstRow * width + firstColumn]
                                cs1[current + 1] = table[secondRow * width + shiftedColumn]
                            } else {
                                // Pairs in different rows swap columns: each character keeps its
                                // own row but takes the other character's column.
                                val secondIndex = secondRow * width + configuration.firstColumn
                                val current = configuration.index
                                cs1[current] = table[firstRow * width + secondColumn]
                                cs1[current + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Steps over one pair; since i3 is always even, the loop stops exactly at i3.
                    configuration.index += 2
                }
            }
            var i4 = 0
            // Final pass over all i characters; the counter's parity picks the xor constant, and
            // the even branch moves forward one character.
            while (i4 < i) {
                val i5 = decryptCounterB + 11
                decryptCounterA = i5 % 128
                if (i5 % 2 != 0) {
                    cs1[i4] = (cs1[i4].code xor 0x58da).toChar()
                    i4 += 31
                    continue
                }
                cs1[i4] = (cs1[i4].code xor 0x359a).toChar()
                i4++
            }
            // The caller reads the decoded text from os[0]; its length is always i.
            os[0] = String(cs1)
        }

        /**
         * Leaves the table empty, so decrypt's conversion loop does nothing; only the key is set.
         */
        private fun initCipherTable() {
            cipherTable = charArrayOf()
            cipherKey = '\u3d27'
        }

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 79
        }

    }
}
