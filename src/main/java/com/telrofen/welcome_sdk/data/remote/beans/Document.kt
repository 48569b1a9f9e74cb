/*
 * Holds a fixed name and value pair and exposes them through accessors, equality, hashing and a
 * text form. The value is read through a static dispatch hop that ignores its integer arguments
 * and returns the field, while the name is returned directly. toString builds its text from three
 * fragments made by decodeChunk. decodeChunk resolves static helper methods by reflection, caches
 * them in ReflectionCache.methodCache and walks masked byte or short tables to build characters.
 * All instances share the companion's counters, tables and keys, so a call on any instance
 * advances the same mutable state.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * Both properties are private vals set at construction; from outside they are reachable only
 * through displayName, decodedValue and toString.
 */
class Document(
    private val name: String, private val value: String,
) {

    /**
     * Wraps this instance in a one-element array and passes it to dispatchValue, which ignores the
     * three integers, so the returned object is the value field cast to String.
     */
    fun decodedValue() = dispatchValue(arrayOf<Any?>(this), 28671206, -28671206, System.identityHashCode(this)) as String

    /**
     * Returns the name field; the arithmetic around it advances the shared counters modulo 128,
     * e.g. counterB = 10 gives counterA = 115.
     */
    fun displayName(): String {
        val i = counterB + 105
        val i1 = i % 128
        counterA = i1
        val s = name
        val i3 = i1 + 25
        counterB = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return s
    }

    /**
     * Identical references are equal at once; for two Documents whose names match, the result is
     * true exactly when their values also match by String equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Document) {
            val i = counterA + 101
            counterB = i % 128
            return i % 2 == 0
        }

        if (name != other.name) {
            val i = counterB + 83
            counterA = i % 128
            return i % 2 != 0
        }
        if (value == other.value) {
            return true
        }
        val i = counterA + 89
        counterB = i % 128
        return false
    }

    /**
     * Combines the field hashes as 31 * name.hashCode() + value.hashCode(), so documents with
     * equal name and value hash alike; for example hashes 2 and 5 give 67. The counter updates do
     * not feed into the result.
     */
    override fun hashCode(): Int {
        val i = counterA + 99
        counterB = i % 128
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        val i3 = counterA + 49
        counterB = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Output is fragment one, then name, fragment two, then value, then fragment three, each
     * fragment decoded by decodeChunk into a one-slot array; the capacity of 68 is only an initial
     * size hint.
     */
    override fun toString(): String {
        val s = name
        val values = value
        val builder = StringBuilder(68)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val os = arrayOfNulls<Any>(1)
        // Each argument is a literal adjusted by a platform call with a fixed or shifted result;
        // the last byte compares the thread clock with -1, giving 0 for any reading above -1, 1
        // for -1 and 2 below it.
        decodeChunk(
            8962389 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 49).toShort(),
            -1073208675 + TextUtils.indexOf("", '0'),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 62,
            (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toByte(),
            os,
        )
        // decodeChunk fills slot 0 on every normal return, so the cast sees a String, which is
        // interned before being appended ahead of the name.
        val builder1 = builder.append((os[0] as String).intern()).append(s)
        val os2 = arrayOfNulls<Any>(1)
        decodeChunk(
            8962365 - View.combineMeasuredStates(0, 0),
            (View.MeasureSpec.getMode(0) - 22).toShort(),
            -1073208656 - KeyEvent.normalizeMetaState(0),
            -69 - TextUtils.getOffsetAfter("", 0),
            ((Process.getThreadPriority(0) + 20) shr 6).toByte(),
            os2,
        )
        val builder2 = builder1.append((os2[0] as String).intern()).append(values)
        val os3 = arrayOfNulls<Any>(1)
        decodeChunk(
            8962362 - TextUtils.indexOf("", ""),
            (-52 - (ViewConfiguration.getEdgeSlop() shr 16)).toShort(),
            Color.red(0) - 1073208643,
            ((Process.getThreadPriority(0) + 20) shr 6) - 82,
            TextUtils.indexOf("", "").toByte(),
            os3,
        )
        val s4 = builder2.append((os3[0] as String).intern()).toString()
        val i9 = counterB + 69
        counterA = i9 % 128
        if (i9 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return s4
    }

    /**
     * Holds state shared by every Document: lookup tables, masked keys and the counters that most
     * methods advance.
     */
    companion object {
        /**
         * Mask applied with xor to table entries and keys before use; after toInt() and narrowing,
         * only its low 32, 16 or 8 bits affect a result.
         */
        private const val XOR_KEY = -0x531d2e90bde9184fL

        private val encodedBytes: ByteArray? = byteArrayOf()

        /**
         * When non-null, decodeChunk reads characters from byteTable; otherwise it falls back to
         * shortTable, read with the same mask.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null
        /**
         * Counters stay in 0..127 because each one starts non-negative and is reduced with % 128
         * after every positive addition.
         */
        private var counterA = 0
        private var counterB = 1
        /**
         * keyA, keyB and keyC are passed raw to reflective helpers, while keyA and keyB are also
         * unmasked with XOR_KEY to give index offsets and length adjustments.
         */
        private var keyA = 2111912661
        private var keyB = 1108797410
        private var keyC = -1117660834
        private var pos = 1
        private var nextPos = 0
        private val seed = 34

        /**
         * Pulls the Document from slot 0 and returns its value field; the local named bigInteger
         * holds that String.
         */
        private fun readValue(os: Array<Any?>): Any? {
            val document = os[0] as Document
            val i = counterB + 75
            var i1 = i % 128
            counterA = i1
            val bigInteger = document.value
            if (i % 2 != 0) throw NullPointerException()
            i1 += 93
            counterB = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return bigInteger
        }

        // Builds a method name from the bytes of encodedBytes
        private fun decodeString(s: Short, s1: Short, b: Byte): String {
            // Output length is 1 - 2*s1 and the first byte is 101 - 4*s; later bytes add
            // successive encodedBytes entries starting at index 2*b + 4. With s1 = 0, as in both
            // callers, the array has one byte and the loop ends before reading encodedBytes.
            val i2 = s1 * 2
            val bs = encodedBytes
            var i1 = b * 2 + 4
            var i = 101 - s * 4
            val bs1 = ByteArray(1 - i2)
            val i3 = 0 - i2
            var i4 = 0
            // A null source shifts the read index by one and adds -2*s1 to the start value.
            if (bs == null) {
                i1++
                i += i3
            }
            // Writes the current value, stops once i4 reaches -2*s1, and otherwise adds the next
            // source byte, so each output byte is a running sum of the source.
            while (true) {
                bs1[i4] = i.toByte()
                if (i4 == i3) {
                    break
                }
                i4++
                val b1 = bs!![i1]
                i1++
                i = b1 + i
            }
            return String(bs1, Charsets.ISO_8859_1)
        }

        /**
         * Static entry used by decodedValue; only the array is read, and the three Int parameters
         * play no part.
         */
        @JvmStatic
        fun dispatchValue(os: Array<Any?>, bigInteger: Int, bigInteger2: Int, bigInteger3: Int): Any? {
            return readValue(os)
        }

        // Decodes an obfuscated string and stores it in stringBuilder[0]
        private fun decodeChunk(
            start: Int,
            value: Short,
            readBit: Int,
            size: Int,
            value2: Byte,
            stringBuilder: Array<Any?>,
        ) {
            // DecoderState carries the read index, the loop count and the current and previous
            // characters between the reflective helper and the loop below.
            val state = DecoderState()
            val builder = StringBuilder()
            val keyBValue = keyB
            // The first length comes from a reflective static helper taking (size, keyB); its
            // Method is looked up once and cached under a fixed key that the index lookup further
            // down shares.
            var length: Int = try {
                val args = arrayOf<Any?>(size, keyBValue)
                val cache = ReflectionCache.methodCache
                var method: Any? = cache[-1004482497]
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val target = ReflectionCache.resolveClass(
                        (10527 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                        3157 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 37,
                    ) as Class<*>
                    method = target.getMethod(decodeString(0, 0, 0), Integer.TYPE, Integer.TYPE)
                    cache.put(-1004482497, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (th: Throwable) {
                // Reflection wraps helper exceptions in InvocationTargetException, so the cause is
                // rethrown when present and the throwable itself otherwise.
                throw th.cause ?: th
            }
            val flag: Int
            // A length of -1 selects the table path: flag becomes 1, the length is recomputed from
            // a table entry, and flag is later added to the start index.
            if (length == -1) {
                val i5 = pos + 65
                nextPos = i5 % 128
                flag = 1
            } else {
                flag = 0
            }
            if (flag != 0) {
                val i5 = pos + 57
                nextPos = i5 % 128
                var table = byteTable
                if (table != null) {
                    val bs = ByteArray(table.size)
                    for (i7 in table.indices) {
                        val i8 = nextPos + 69
                        pos = i8 % 128
                        val b1 = table[i7]
                        // Each byteTable entry is mapped through a one-argument reflective helper
                        // into a new local array; the non-null check below on that array picks the
                        // branch, while the length read indexes byteTable directly.
                        bs[i7] = try {
                            val args = arrayOf<Any?>(b1.toInt())
                            val cache = ReflectionCache.methodCache
                            var method: Any? = cache[-1821163606]
                            if (method == null) {
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val target = ReflectionCache.resolveClass(
                                    (10527 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                    (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 3157,
                                    38 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                ) as Class<*>
                                method = target.getMethod(decodeString(1, 0, 0), Integer.TYPE)
                                cache.put(-1821163606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                    table = bs
                }
                if (table != null) {
                    val tableBytes = byteTable
                    val keyAValue = keyA
                    // The index into byteTable comes from the two-int helper applied to (readBit,
                    // keyA), reusing the same cached Method.
                    val index: Int = try {
                        val args = arrayOf<Any?>(readBit, keyAValue)
                        val cache = ReflectionCache.methodCache
                        var method: Any? = cache[-1004482497]
                        if (method == null) {
                            val target = ReflectionCache.resolveClass(
                                (10527 - TextUtils.indexOf("", "")).toChar(),
                                3157 - Gravity.getAbsoluteGravity(0, 0),
                                Color.blue(0) + 38,
                            ) as Class<*>
                            method = target.getMethod(decodeString(0, 0, 0), Integer.TYPE, Integer.TYPE)
                            cache.put(-1004482497, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    // The unmasked entry is narrowed to a byte, offset by the unmasked keyB and
                    // narrowed again, so the new length lies in -128..127.
                    length = ((tableBytes!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (keyB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the entry is read from shortTable at readBit plus the
                    // unmasked keyA and narrowed to a short the same way, giving -32768..32767.
                    length = ((shortTable!![readBit + (keyA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (keyB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding, so slot 0 receives an empty string.
            if (length > 0) {
                // Start index for reading backward is readBit + length - 2 + unmasked keyA + flag;
                // e.g. readBit 10, length 5, key offset 0 and flag 1 give 14.
                state.index = readBit + length - 2 + (keyA.toLong() xor XOR_KEY).toInt() + flag
                val keyCValue = keyC
                // A four-argument reflective helper receives state, start, keyC and builder; its
                // result is treated as a StringBuilder, and the first character it left in state
                // is appended to it.
                val result: Any? = try {
                    val args = arrayOf<Any?>(state, start, keyCValue, builder)
                    val cache = ReflectionCache.methodCache
                    var method: Any? = cache[-1853122196]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val minVolume = AudioTrack.getMinVolume()
                        val target = ReflectionCache.resolveClass(
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17297).toChar(),
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 221,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 75,
                        ) as Class<*>
                        method = target.getMethod("", Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        cache.put(-1853122196, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                (result as StringBuilder).append(state.currentChar)
                state.previousChar = state.currentChar
                // A local unmasked copy of byteTable is built here, and only whether it is null is
                // used; the loop reads byteTable and unmasks each entry itself.
                var table = byteTable
                if (table != null) {
                    val bs = ByteArray(table.size)
                    for (i6 in table.indices) {
                        bs[i6] = (table[i6].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = bs
                }
                val useBytes = if (table != null) 1 else 0
                state.count = 1
                // Each pass adds one character, the previous char plus the narrowed (entry +
                // value) xor value2, reading downward through state.index. For example, previous
                // 'A' (65), entry 3, value 2 and value2 0 give 70, 'F'. The count runs from 1 to
                // length - 1.
                while (state.count < length) {
                    val i7 = nextPos + 125
                    pos = i7 % 128
                    if (i7 % 2 == 0) throw NullPointerException()
                    // useBytes is 1 exactly when byteTable is non-null, so the byte branch runs
                    // then and shortTable is read otherwise.
                    if ((useBytes xor 1) != 1) {
                        val b1 = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.currentChar =
                            (state.previousChar.code + ((b1 + value).toByte().toInt() xor value2.toInt())).toChar()
                    } else {
                        val s1 = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.currentChar =
                            (state.previousChar.code + ((s1 + value).toShort().toInt() xor value2.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    state.count++
                }
            }
            // Reached on every normal return, so callers can read slot 0 once the call completes.
            stringBuilder[0] = builder.toString()
        }
    }
}
