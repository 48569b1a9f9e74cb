/*
 * Holds three strings and builds their text form by joining decoded text segments with those
 * strings. The companion keeps mutable counters (maskIndex, recognitionIndex, stepCounter,
 * stepCounterAlt) that the accessors, equals, hashCode and toString read and rewrite, so some
 * results depend on which calls ran before. toString calls decodeSegment four times, and
 * decodeSegment finds helper methods by reflection. Each found Method is cached in
 * ThemeConfig.methodCache under a fixed integer key, so each lookup runs once per key.
 * thirdViaDispatch goes through dispatch to readThird, which returns the third string.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ExitConfirmation
import com.telrofen.welcome_sdk.ThemeConfig
import java.lang.reflect.Method

class DeepLinkData (
    private val first: String,
    private val second: String,
    private val third: String,
) {

    companion object {
        /**
         * Delta table read by decodeString; initTables assigns it when the companion is first
         * initialised.
         */
        private var tableBytes: ByteArray? = null
        /**
         * Read by decodeSegment when byteTable is null, one 16-bit entry per character.
         */
        private var shortTable: ShortArray? = null
        private const val seed = 180
        /**
         * maskIndex and recognitionIndex are shared by every instance, so calls on one object
         * change the branch another object takes.
         */
        private var maskIndex = 0
        /**
         * Written only inside decodeSegment's loops, each time reduced modulo 128.
         */
        private var stepCounter = 0
        private var stepCounterAlt = 1
        private var recognitionIndex: Int = 1

        /**
         * keyA, keyB and keyC are XORed with XOR_KEY or passed to reflected helpers before use,
         * never used raw as indices.
         */
        private var keyA: Int = 554836262
        private var keyB: Int = 1108797379
        private var keyC: Int = 1548421159

        // 0xace2d16f4216e7b1 as a signed long
        private const val XOR_KEY = -0x531d2e90bde9184fL

        /**
         * Second character table; when non-null decodeSegment reads bytes from it instead of from
         * shortTable.
         */
        private var byteTable: ByteArray? = kotlin.byteArrayOf()
        init {
            initTables()
        }
        private fun initTables() {
            tableBytes = kotlin.byteArrayOf()
        }

        /**
         * Takes only args; opcode, typeCode and randomKey are accepted and not read, and args goes
         * straight to readThird, which expects a DeepLinkData at index 0.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, opcode: Int, typeCode: Int, randomKey: Int): Any? {
            return readThird(args)
        }

        // Builds a string by accumulating signed deltas from tableBytes
        private fun decodeString(offset: Short, length: Short, mask: Short): String {
            var value = 101 - offset * 4
            val tableRef = tableBytes
            val scaled = length * 4
            var key = mask * 2 + 4
            val result = ByteArray(1 - scaled)
            val off = 0 - scaled
            var pos = 0
            if (tableRef == null) {
                value += key
                key++
            }
            while (true) {
                result[pos] = value.toByte()
                if (pos == off) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                pos++
                value += tableRef!![key]
                key++
            }
        }

        // Decodes one segment of text and stores it in output[0]
        private fun decodeSegment(startKey: Int, charOffset: Short, tableOffset: Int, encodedLength: Int, charMask: Byte, output: Array<Any?>) {
            // state carries index, counter, current and previous across the reflected call and the
            // character loop; sb collects the output.
            val state = ExitConfirmation()
            val sb = StringBuilder()
            val lengthKey = keyB

            // The segment length comes from a reflected static method applied to encodedLength and
            // keyB. A result of -1 means the length must be read from a table instead.
            var len: Int = try {
                val cache = ThemeConfig.methodCache
                var method = cache.get(-1004482497)
                if (method == null) {
                    val cls = ThemeConfig.resolveClass(
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 10527).toChar(),
                        AndroidCharacter.getMirror('0').code + 3109,
                        KeyEvent.keyCodeFromString("") + 38
                    ) as Class<*>
                    method = cls.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(-1004482497, method)
                }
                (method as Method).invoke(null, encodedLength, lengthKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method in
                // InvocationTargetException. Rethrowing its cause surfaces the original exception,
                // and the Throwable itself is rethrown when it has no cause.
                throw e.cause ?: e
            }
            // fromTable is 1 only in the table-length case and is also added into the start index
            // below, shifting the read position by one.
            val fromTable = if (len == -1) 1 else 0
            if (fromTable != 0) {
                // Maps every byte of byteTable through a reflected single-int method into a new
                // array. byteTable itself is never replaced, and tmpSrc only decides which branch
                // computes len.
                var tmpSrc = byteTable
                if (tmpSrc != null) {
                    val tmpDst = kotlin.ByteArray(tmpSrc.size)
                    for (idx in 0..<tmpSrc.size) {
                        val step = stepCounter + 69
                        stepCounterAlt = step % 128
                        // stepCounter does not change inside this loop, so step has the same
                        // parity on every pass and all bytes take the same branch.
                        if (step % 2 == 0) {
                            tmpDst[idx] = try {
                                val cache = ThemeConfig.methodCache
                                var method = cache.get(-1821163606)
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val cls = ThemeConfig.resolveClass(
                                        (10527 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                        ExpandableListView.getPackedPositionChild(0L) + 3158,
                                        37 - MotionEvent.axisFromString("")
                                    ) as Class<*>
                                    method = cls.getMethod(decodeString(1, 0, 0), Int::class.javaPrimitiveType)
                                    cache.put(-1821163606, method)
                                }
                                (method as Method).invoke(null, tmpSrc[idx].toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            tmpDst[idx] = try {
                                val cache = ThemeConfig.methodCache
                                var method = cache.get(-1821163606)
                                if (method == null) {
                                    val cls = ThemeConfig.resolveClass(
                                        (View.getDefaultSize(0, 0) + 10527).toChar(),
                                        3157 - (ViewConfiguration.getTouchSlop() shr 8),
                                        (KeyEvent.getMaxKeyCode() shr 16) + 38
                                    ) as Class<*>
                                    method = cls.getMethod(decodeString(1, 0, 0), Int::class.javaPrimitiveType)
                                    cache.put(-1821163606, method)
                                }
                                (method as Method).invoke(null, tmpSrc[idx].toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    tmpSrc = tmpDst
                }
                if (tmpSrc != null) {
                    val step = stepCounter + 121
                    stepCounterAlt = step % 128
                    val table = byteTable
                    val tableKey = keyA
                    // The reflected helper turns tableOffset and keyA into the byte index that
                    // holds the length.
                    val index: Int = try {
                        val cache = ThemeConfig.methodCache
                        var method = cache.get(-1004482497)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = ThemeConfig.resolveClass(
                                (10527 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 3157,
                                Color.rgb(0, 0, 0) + 16777254
                            ) as Class<*>
                            method = cls.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(-1004482497, method)
                        }
                        (method as Method).invoke(null, tableOffset, tableKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored byte and keyB are each XORed with XOR_KEY and truncated to Int,
                    // then summed and narrowed to a byte, so len always lands in -128..127.
                    len = ((table!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (keyB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Short-table variant: the index adds keyA after the XOR, and the sum narrows
                    // to a short, giving -32768..32767.
                    len = ((shortTable!![tableOffset + (keyA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                            + (keyB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, so output[0] receives an empty string.
            if (len > 0) {
                // The index points at the segment's last entry and moves backwards, one entry per
                // character.
                state.index = tableOffset + len - 2 + (keyA.toLong() xor XOR_KEY).toInt() + fromTable
                val formatKey = keyC
                // The reflected call receives state, startKey, keyC and sb, and must set
                // state.current and return a StringBuilder. The first character is appended to
                // that returned builder.
                val target: Any? = try {
                    val cache = ThemeConfig.methodCache
                    var method = cache.get(-1853122196)
                    if (method == null) {
                        val classKey = (17297 - TextUtils.indexOf("", "", 0)).toChar()
                        val classOffset = 222 - (ViewConfiguration.getTapTimeout() shr 16)
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val cls = ThemeConfig.resolveClass(
                            classKey,
                            classOffset,
                            (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 74
                        ) as Class<*>
                        method = cls.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        cache.put(-1853122196, method)
                    }
                    (method as Method).invoke(null, state, startKey, formatKey, sb)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current

                // XORs each byte into a fresh array, leaving byteTable unchanged, while the step
                // counters advance. Only whether the table exists is used after this point.
                var tableRef = byteTable
                if (tableRef != null) {
                    val copy = ByteArray(tableRef.size)
                    stepCounterAlt = (stepCounter + 21) % 128
                    var idx = 0
                    while (idx < tableRef.size) {
                        copy[idx] = (tableRef[idx].toLong() xor XOR_KEY).toInt().toByte()
                        idx++
                        stepCounter = (stepCounterAlt + 63) % 128
                    }
                    tableRef = copy
                }

                var counter: Int
                val fastPath: Boolean
                // fastPath means characters come from byteTable (8-bit entries); otherwise
                // shortTable (16-bit) is read.
                if (tableRef != null) {
                    stepCounter = (stepCounterAlt + 121) % 128
                    counter = 1
                    fastPath = true
                } else {
                    counter = 1
                    fastPath = false
                }

                // The counter starts at 1 because the first character is already appended, so len
                // characters come out in total. For example, len 3 gives one from state.current
                // and two from this loop.
                while (true) {
                    state.counter = counter
                    if (state.counter >= len) {
                        break
                    }
                    if (fastPath) {
                        val dec = (byteTable!![state.index--].toLong() xor XOR_KEY)
                            .toInt()
                            .toByte()
                        // Each character is the previous code plus ((entry + charOffset) narrowed
                        // to a byte, XOR charMask). For example, previous 'a' (97), entry 2,
                        // offset 0 and mask 0 give 'c' (99).
                        state.current = (state.previous.code + ((dec + charOffset).toByte().toInt() xor charMask.toInt())).toChar()
                    } else {
                        val shortDec = (shortTable!![state.index--].toLong() xor XOR_KEY)
                            .toInt()
                            .toShort()
                        state.current = (state.previous.code + ((shortDec + charOffset).toShort().toInt() xor charMask.toInt())).toChar()
                    }

                    sb.append(state.current)
                    state.previous = state.current
                    counter = state.counter + 1
                }
            }
            // The result goes back through the one-slot array, which the caller reads after the
            // call.
            output[0] = sb.toString()
        }

        private fun readThird(args: Array<Any?>): Any {
            // A non-DeepLinkData first element throws ClassCastException, and an empty array
            // throws ArrayIndexOutOfBoundsException.
            val instance = args[0] as DeepLinkData
            // Sets recognitionIndex to (maskIndex + 55) % 128 before the field is read.
            val step = maskIndex + 55
            recognitionIndex = step % 128
            val parity = step % 2
            val value = instance.third
            if (parity == 0) {
                40 / 0
            }
            return value
        }
    }

    /**
     * Step is recognitionIndex + 27, and an odd step throws NullPointerException before any field
     * is read. For example, recognitionIndex 1 gives step 28, which is even, so the call returns.
     * It then leaves maskIndex 28 and recognitionIndex (28 + 121) % 128 = 21.
     */
    fun getFirst(): String {
        val step = recognitionIndex + 27
        var mask = step % 128
        maskIndex = mask
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val value = second
        mask += 121
        recognitionIndex = mask % 128
        return value
    }

    /**
     * Same scheme with 97 and 75. Starting from recognitionIndex 21, step is 118, which is even,
     * leaving maskIndex 118 and recognitionIndex (118 + 75) % 128 = 65.
     */
    fun getSecond(): String {
        val step = recognitionIndex + 97
        var mask = step % 128
        maskIndex = mask
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val value = first
        mask += 75
        recognitionIndex = mask % 128
        return value
    }

    fun thirdViaDispatch(): String {
        // identityHashCode(this) fills the randomKey slot, which dispatch does not read.
        return dispatch(arrayOf<Any?>(this), 337057076, -337057076, System.identityHashCode(this)) as String
    }

    override fun equals(other: Any?): Boolean {
        // recognitionIndex is rewritten on every call, before any comparison.
        var mask = maskIndex
        val step = mask + 79
        var recognition = step % 128
        recognitionIndex = recognition
        if (this === other) {
            recognition += 19
            maskIndex = recognition % 128
            return recognition % 2 == 0
        }
        // A non-DeepLinkData or null argument returns false and sets recognitionIndex to
        // (maskIndex + 75) % 128.
        if (other !is DeepLinkData) {
            mask += 75
            recognitionIndex = mask % 128
            return false
        }
        // Fields are compared in order with String equality, and the first mismatch returns false.
        if (first != other.first) {
            return false
        }
        if (second != other.second) {
            return false
        }
        if (third != other.third) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The branch depends on the shared maskIndex, not on the fields, so the same object can
        // hash differently between calls.
        val step = maskIndex + 75
        recognitionIndex = step % 128
        return (if (step % 2 == 0) {
            (first.hashCode() shr 46 shr second.hashCode()) * 40
        } else {
            // For an odd step the result is ((h(first)*31 + h(second))*31 + h(third)), wrapping on
            // Int overflow. For example, maskIndex 0 gives step 75, which is odd, so this branch
            // runs.
            var result = first.hashCode()
            result = result * 31 + second.hashCode()
            result * 31
        }).plus(third.hashCode())
    }

    override fun toString(): String {
        val s = first
        val second = this.second
        val third = this.third

        // 92 is only the initial capacity; the builder grows if the parts are longer.
        val sb = StringBuilder(92)

        // The sign of the thread CPU time picks a -1, 0 or +1 adjustment to the first segment's
        // table offset.
        val threadTime = SystemClock.currentThreadTimeMillis()
        val decoded = arrayOfNulls<Any>(1)
        // The output is decoded segment, first, segment, second, segment, third, segment. Every
        // segment's arguments come from platform calls on empty or zero input.
        decodeSegment(
            (ViewConfiguration.getFadingEdgeLength() shr 16) - 509472594,
            (-1 - android.os.Process.getGidForName("")).toShort(),
            -1661257366 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
            -115 - TextUtils.indexOf("", "", 0, 0),
            TextUtils.indexOf("", "").toByte(),
            decoded
        )
        // Interning makes equal decoded segments share one String instance across calls.
        sb.append((decoded[0] as String).intern())
            .append(s)

        val decoded1 = arrayOfNulls<Any>(1)
        decodeSegment(
            -509472618 - View.MeasureSpec.makeMeasureSpec(0, 0),
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort(),
            -1661257347 - Color.green(0),
            -115 - KeyEvent.keyCodeFromString(""),
            (ViewConfiguration.getLongPressTimeout() shr 16).toByte(),
            decoded1
        )
        sb.append((decoded1[0] as String).intern())
            .append(second)

        val packed = ExpandableListView.getPackedPositionForGroup(0)
        val startKey2 = -509472618 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
        val packed1 = ExpandableListView.getPackedPositionForGroup(0)
        val charOffset2 = (if (packed1 < 0L) -1 else if (packed1 == 0L) 0 else 1).toShort()
        val tableOffset2 = TextUtils.getTrimmedLength("") - 1661257333
        val length = PointF.length(0.0f, 0.0f)
        val encodedLength2 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 115
        val charMask2 = TextUtils.getOffsetBefore("", 0).toByte()
        val decoded2 = arrayOfNulls<Any>(1)
        decodeSegment(startKey2, charOffset2, tableOffset2, encodedLength2, charMask2, decoded2)
        sb.append((decoded2[0] as String).intern())
            .append(third)

        val decoded3 = arrayOfNulls<Any>(1)
        decodeSegment(
            -509472621 - ExpandableListView.getPackedPositionType(0L),
            KeyEvent.normalizeMetaState(0).toShort(),
            -1661257324 - Color.green(0),
            -115 - TextUtils.getOffsetBefore("", 0),
            (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte(),
            decoded3
        )
        // The fourth segment closes the text, and nothing is appended after it.
        val result = sb.append((decoded3[0] as String).intern()).toString()

        // The counters advance only after the whole string is built, so an exception during
        // decoding leaves recognitionIndex unchanged.
        val step = maskIndex + 35
        recognitionIndex = step % 128
        return result
    }
}
