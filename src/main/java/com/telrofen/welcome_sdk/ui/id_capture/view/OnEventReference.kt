/*
 * A bound function reference that forwards IdCaptureUiEvent values to onEvent of an
 * IdCaptureViewModel receiver. Its name and signature strings are built at construction by
 * decodeString. decodeString resolves static helpers through ReflectionCache, caches each Method
 * under an integer key, and rebuilds characters from byteTable or shortTable using KEY. Companion
 * properties are set in declaration order, and initSeed runs before decodeName reads seedBytes.
 * The counter pairs are stepped on each pass, and their parity selects the branches.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The reference has arity 1 and a bound receiver. The third and fourth arguments are the name and
 * signature strings, each interned after decodeString writes it into out[0], and the flags value
 * is 0.
 */
private class OnEventReference(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    IdCaptureViewModel::class.java,
    run {
        /**
         * Each decodeString argument comes from a platform call with a fixed argument, which is
         * compared or shifted and then offset by a literal.
         */
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val seedArg = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1806692189
        val shift = (62 - Color.blue(0)).toShort()
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val start = -336745810 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
        val probe = (ViewConfiguration.getJumpTapTimeout() shr 16) - 62
        val mask = (TextUtils.getOffsetBefore("", 0) - 31).toByte()
        val out = arrayOfNulls<Any>(1)
        /**
         * decodeString returns its result through out[0]. On every path that does not throw, it
         * stores builder.toString() there, which is what the String cast relies on.
         */
        decodeString(seedArg, shift, start, probe, mask, out)
        (out[0] as String).intern()
    },
    run {
        // The signature string is built the same way, with a different seedArg, shift, start,
        // probe and mask.
        val minVolume = AudioTrack.getMinVolume()
        val seedArg = 1806692189 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val shift = (-9 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toShort()
        val start = TextUtils.indexOf("", "", 0) - 336745804
        val probe = 2 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val mask = ((ViewConfiguration.getTouchSlop() shr 8) - 22).toByte()
        val out = arrayOfNulls<Any>(1)
        decodeString(seedArg, shift, start, probe, mask, out)
        (out[0] as String).intern()
    },
    0
), Function1<Any?, Any?> {

    // The call is forwarded to onEvent on the bound receiver, which must be an IdCaptureViewModel
    // or the cast fails. Because spoofState is never assigned, step is 73 each time, which is odd,
    // so the non-throwing branch runs.
    fun invoke(p0: IdCaptureUiEvent) {
        val step = spoofState + 73
        maskState = step % 128
        if (step % 2 == 0) {
            (receiver as IdCaptureViewModel).onEvent(p0)
            throw NullPointerException()
        } else {
            (receiver as IdCaptureViewModel).onEvent(p0)
        }
    }

    companion object {
        // 0xace2d16f4216e7b1 as a signed long
        private const val KEY = -0x531d2e90bde9184fL

        /**
         * This is declared above the init block so that initSeed's assignment is not overwritten.
         * If it were moved below init, seedBytes would be reset to null after initSeed runs.
         */
        private var seedBytes: ByteArray? = null
        private var seedValue = 0

        init {
            initSeed()
        }

        private var shortTable: ShortArray? = null
        private var flowC = 0
        private var flowD = 1
        private var spoofState = 0
        private var maskState = 1
        /**
         * keyIndex and keyOffset are passed unchanged to the reflected helper. They are also xored
         * with KEY wherever they are added to indices or lengths.
         */
        private var keyIndex = 1443148515
        private var keyOffset = 1108797428
        private var seed = -699992413
        private var byteTable: ByteArray? = byteArrayOf()

        private fun initSeed() {
            seedBytes = byteArrayOf()
            seedValue = 37
        }

        /**
         * Builds a string of count * 3 + 1 bytes, read as ISO-8859-1. The first byte comes from
         * base, and each later byte subtracts the next seedBytes entry, starting at position 4 -
         * first * 2. For example, count 2 gives 7 bytes and uses 6 source entries.
         */
        private fun decodeName(first: Byte, count: Int, base: Short): String {
            var cursor = 4 - first * 2
            val source = seedBytes
            var value = 101 - base * 4
            val last = count * 3
            val result = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                index = 0
                cursor++
                value = last + -value
            } else {
                index = 0
            }
            while (true) {
                // value is an Int, and toByte keeps only its low eight bits, so results outside
                // the byte range wrap around.
                result[index] = value.toByte()
                // Each byte is stored before this test, so index runs from 0 to last inclusive and
                // fills the whole array.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val delta = source!![cursor]
                cursor++
                value += -delta
            }
        }

        // Assembles a string from the encoded tables through reflectively resolved helpers.
        private fun decodeString(seedArg: Int, shift: Short, start: Int, probe: Int, mask: Byte, out: Array<Any?>) {
            // state carries index, current, previous and count between this method and the
            // reflected helper below. builder collects the output characters.
            val state = DecodeState()
            val builder = StringBuilder()
            val offset = keyOffset
            // length is first requested from a static helper that takes two ints, called with
            // probe and keyOffset. A result of -1 switches to the fallback, which derives length
            // from the tables.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = offset
                args[0] = probe
                val methods = ReflectionCache.methods
                // Methods are cached in ReflectionCache.methods under a fixed integer key, so
                // later calls reuse the stored Method instead of loading the class again.
                var method: Any? = methods.get(-1004482497)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = ReflectionCache.loadClass(
                        ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 10526).toChar(),
                        3157 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                        37 - MotionEvent.axisFromString("")
                    ) as Class<*>
                    val zero: Byte = 0
                    val sameZero = zero
                    val name = decodeName(zero, sameZero.toInt(), sameZero.toShort())
                    // This requires a public method taking two primitive ints. Because invoke is
                    // called with a null receiver, the method must be static.
                    method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methods.put(-1004482497, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception in InvocationTargetException. Rethrowing
                // the cause surfaces the helper's own exception, or the reflection error itself
                // when there is no cause.
                throw e.cause ?: e
            }
            // fallback is 1 only when the helper answered -1, and it is later added to
            // state.index.
            val fallback = if (length == -1) 1 else 0
            if (fallback != 0) {
                // With flowC at its initial 0, step is 89, which is odd, so the throw is skipped.
                val step = flowC + 89
                flowD = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                // Each byteTable entry is passed through a static helper that takes one int and
                // returns a Byte, producing a transformed copy. The parity of turn picks which of
                // two class-load paths resolves that helper; both use cache key -1821163606.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val turn = flowD + 31
                        flowC = turn % 128
                        if (turn % 2 != 0) {
                            val raw = table[index]
                            val value: Byte = try {
                                val args = arrayOf<Any?>(raw.toInt())
                                val methods = ReflectionCache.methods
                                var method: Any? = methods.get(-1821163606)
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(
                                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10527).toChar(),
                                        ExpandableListView.getPackedPositionType(0L) + 3157,
                                        ExpandableListView.getPackedPositionChild(0L) + 39
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val sameZero = zero
                                    method = owner.getMethod(
                                        decodeName(zero, sameZero.toInt(), (sameZero + 1).toByte().toShort()),
                                        Int::class.javaPrimitiveType
                                    )
                                    methods.put(-1821163606, method)
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            continue
                        }
                        val raw = table[index]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val methods = ReflectionCache.methods
                            var method: Any? = methods.get(-1821163606)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (View.getDefaultSize(0, 0) + 10527).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 3157,
                                    TextUtils.indexOf("", "", 0) + 38
                                ) as Class<*>
                                val zero: Byte = 0
                                val sameZero = zero
                                method = owner.getMethod(
                                    decodeName(zero, sameZero.toInt(), (sameZero + 1).toByte().toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                methods.put(-1821163606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                    }
                    // table now points to the transformed copy, while byteTable is left unchanged
                    // and is read below as original.
                    table = decoded
                }
                if (table != null) {
                    val original = byteTable
                    val indexKey = keyIndex
                    // position comes from the same two-int helper used for length, called here
                    // with start and keyIndex. Both lookups share key -1004482497, so whichever
                    // runs first stores the Method.
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKey
                        args[0] = start
                        val methods = ReflectionCache.methods
                        var method: Any? = methods.get(-1004482497)
                        if (method == null) {
                            val first = (TextUtils.lastIndexOf("", '0') + 10528).toChar()
                            val second = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3157
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = ReflectionCache.loadClass(
                                first,
                                second,
                                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 38
                            ) as Class<*>
                            val zero: Byte = 0
                            val sameZero = zero
                            val name = decodeName(zero, sameZero.toInt(), sameZero.toShort())
                            method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            methods.put(-1004482497, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // length becomes one byte of the original table xored with KEY, plus keyOffset
                    // xored with KEY, cut to a signed byte so it falls between -128 and 127.
                    length = ((original!![position].toLong() xor KEY).toInt().toByte() +
                            (keyOffset.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the shortTable entry at start plus the decoded
                    // keyIndex is used instead, and the result is cut to a signed short.
                    length = ((shortTable!![start + (keyIndex.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort() +
                            (keyOffset.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, so out[0] receives the text of an unfilled
            // builder.
            if (length > 0) {
                // Characters are read backwards from this index. fallback adds one extra position
                // when the length came from the tables.
                state.index = start + length - 2 + (keyIndex.toLong() xor KEY).toInt() + fallback
                val seedLocal = seed
                // A static four-argument helper receives state, seedArg, seed and builder. The
                // first character is whatever the helper leaves in state.current, which is
                // appended to the builder it returns.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seedLocal
                    args[1] = seedArg
                    args[0] = state
                    val methods = ReflectionCache.methods
                    var method: Any? = methods.get(-1853122196)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionCache.loadClass(
                            (17296 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                            223 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            75 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        methods.put(-1853122196, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // previous seeds a running sum, since each later character is the previous one
                // plus a decoded delta.
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        // Only the low eight bits of KEY affect each byte, because the result is
                        // cut to a Byte.
                        decoded[i] = (table[i].toLong() xor KEY).toInt().toByte()
                    }
                    table = decoded
                }
                var counter: Int
                val useBytes: Int
                // A non-null table selects the byte path; otherwise shortTable is read.
                if (table != null) {
                    // The counter starts at 1 because the first character has already been
                    // appended.
                    counter = 1
                    useBytes = 1
                } else {
                    useBytes = 0
                    counter = 1
                }
                while (true) {
                    state.count = counter
                    // The loop stops once count reaches length, so length characters are produced
                    // in total. For length 3, the first character comes from the helper, and
                    // counts 1 and 2 read state.index and then state.index - 1.
                    if (state.count >= length) {
                        break
                    }
                    // With flowC still at 0, step is 125, which is odd, so the throw is skipped.
                    val step = flowC + 125
                    flowD = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (useBytes != 0) {
                        val value = (byteTable!![state.index--].toLong() xor KEY).toInt().toByte()
                        // The entry is xored with KEY, shifted, cut to a byte, xored with mask and
                        // added to the previous character's code. For example, with a previous
                        // code of 65, a decoded byte of 3, shift 2 and mask 0, the next character
                        // has code 70.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    counter = state.count + 1
                }
            }
            out[0] = builder.toString()
        }
    }

    // The generic entry point casts p1 to IdCaptureUiEvent, so a null argument or one of another
    // type makes the cast throw. Because spoofState stays 0, step is 117, which is odd, so the
    // division is skipped.
    override fun invoke(p1: Any?) {
        val step = spoofState + 117
        maskState = step % 128
        val parity = step % 2
        invoke(p1 as IdCaptureUiEvent)
        if (parity == 0) {
            96 / 0
        }
    }
}
