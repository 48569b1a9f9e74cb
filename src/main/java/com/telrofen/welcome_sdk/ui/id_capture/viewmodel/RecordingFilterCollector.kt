/*
 * Forwards audio permission states from an upstream flow to a wrapped collector, dropping every
 * state other than GRANTED and DENIED. emit checks each value and hands any that pass on
 * unchanged, so the downstream collector sees them in upstream order. The companion holds counters
 * and key values shared by every instance. emit only reads emitSlotNext, while the private helpers
 * update slot and slotNext and read the xor fields and payload. decodeChars fetches its helper
 * methods through a cache keyed by integers, loading each one on first use.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [AudioPermissionState.GRANTED] and [AudioPermissionState.DENIED] states
 */
internal class RecordingFilterCollector(
    private val collector: FlowCollector<AudioPermissionState>
): FlowCollector<AudioPermissionState> { private companion object {
    /**
     * State shared by all instances of the collector: the three xor fields feed the per-char mix
     * in decodeChars, and payload is the byte source for unpackString.
     */
    private var xorKey: Long = 891000613457927246L; private var xorSalt: Int = 1406180430; private var xorChar: Char = '\u5d0c'; private var payload: ByteArray? = byteArrayOf(); private var seed: Int = 38; private var slot: Int = 0; private var slotNext: Int = 1
    private var emitSlot: Int = 0
    private var emitSlotNext: Int = 1
}

    /**
     * GRANTED skips every check and goes straight to the downstream collector. Any other value is
     * tested against the shared counters. emitSlotNext is 1, so 1 + 55 = 56 is stored in emitSlot;
     * 56 is even, which selects the else branch, where only DENIED passes and anything else
     * returns without emitting.
     */
    override suspend fun emit(value: AudioPermissionState) {
        if (value != AudioPermissionState.GRANTED) {
            if ((emitSlotNext + 55).also { emitSlot = it % 128 } % 2 != 0) {
                val accepted = AudioPermissionState.DENIED
                2 / 0
                if (value != accepted) {
                    return
                }
            } else if (value != AudioPermissionState.DENIED) {
                return
            }
        }
        // Suspends until the downstream collector has handled the value, so the upstream flow
        // waits for each delivery.
        collector.emit(value)
    }

    // Decodes an obfuscated string through reflectively loaded helpers and stores it in result[0]
    private fun decodeChars(pad: String, mask: Char, cipher: String, key: String, shift: Int, result: Array<Any?>) {
        if ((slotNext + 97).also { slot = it % 128 } % 2 != 0) {
            throw java.lang.NullPointerException()
        }
        // Works on array copies of key and pad. Before the loop, the first key char is xored with
        // mask and pad index 2 is raised by shift.
        val resultKey = key.toCharArray()
        slot = (slotNext + 73) % 128
        val resultCipher = cipher.toCharArray()
        val maskString = pad.toCharArray()
        val state = DecoderState()
        val keyCopy = CharArray(resultKey.size)
        val padCopy = CharArray(maskString.size)
        resultKey.copyInto(keyCopy, 0, 0, resultKey.size)
        maskString.copyInto(padCopy, 0, 0, maskString.size)
        keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
        padCopy[2] = padCopy[2] + shift.toChar().code
        val slotBuffer = CharArray(resultCipher.size)
        state.position = 0
        // Produces one output char per cipher char as state.position walks from 0. Each round asks
        // two reflective readers for the indexes first and second, runs a step on the state and
        // combines values. It then writes back into the pad and key copies, so later rounds depend
        // on earlier ones.
        while (state.position < resultCipher.size) {
            slotNext = (slot + 59) % 128
            val methodCache = ReflectionCache.methodCache
            val first: Int
            val second: Int
            try {
                // Each Method is looked up once and cached under a fixed integer key, and later
                // rounds and later calls reuse the cached object.
                var readFirst = methodCache.get(-1905834742)
                if (readFirst == null) {
                    val owner = ReflectionCache.loadClass(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 869,
                        KeyEvent.keyCodeFromString("") + 79
                    ) as Class<*>
                    val low = (seed and 0xb).toByte()
                    val offset = (low - 2).toByte()
                    readFirst = owner.getMethod(unpackString(low.toInt(), offset.toInt(), offset.toInt()), Any::class.java)
                    methodCache.put(-1905834742, readFirst)
                }
                first = (readFirst as Method).invoke(null, state) as Int
                var readSecond = methodCache.get(1808040764)
                if (readSecond == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val lengthSign = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = ReflectionCache.loadClass(
                        lengthSign,
                        Color.red(0) + 2043,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 32
                    ) as Class<*>
                    val zero = 0.toByte()
                    readSecond = owner.getMethod(unpackString(zero.toInt(), zero.toInt(), zero.toInt()), Any::class.java)
                    methodCache.put(1808040764, readSecond)
                }
                second = (readSecond as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method, so the underlying
                // cause is rethrown when there is one.
                throw e.cause ?: e
            }
            // position % 4 cycles the key index through 0 to 3, so the key copy must hold at least
            // four chars.
            val keyMix = keyCopy[state.position % 4].code * 32718
            val padChar = padCopy[first]
            try {
                var step = methodCache.get(1278871097)
                if (step == null) {
                    val complex = TypedValue.complexToFloat(0)
                    val owner = ReflectionCache.loadClass(
                        (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                        1812 - Color.argb(0, 0, 0, 0),
                        34 - (Process.myPid() shr 22)
                    ) as Class<*>
                    val base = 3.toByte()
                    val offset = (base - 3).toByte()
                    step = owner.getMethod(
                        unpackString(base.toInt(), offset.toInt(), offset.toInt()),
                        Any::class.java, Int::class.java, Int::class.java
                    )
                    methodCache.put(1278871097, step)
                }
                (step as Method).invoke(null, state, keyMix, padChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val secondMix = keyCopy[second].code * 32718
            val secondPad = padCopy[first]
            val mixed: Char
            try {
                var combine = methodCache.get(-1206062489)
                if (combine == null) {
                    val uptime = SystemClock.uptimeMillis()
                    val owner = ReflectionCache.loadClass(
                        (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                        70 - ImageFormat.getBitsPerPixel(0),
                        78 - View.MeasureSpec.getMode(0)
                    ) as Class<*>
                    combine = owner.getMethod("", Int::class.java, Int::class.java)
                    methodCache.put(-1206062489, combine)
                }
                mixed = (combine as Method).invoke(null, secondMix, secondPad.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            padCopy[second] = mixed
            keyCopy[second] = state.output
            val produced = keyCopy[second]
            val index = state.position
            // The produced key char is xored with the cipher char and with three values, each
            // built from a companion field and the same constant. The long result is truncated
            // back to a char.
            slotBuffer[index] = (produced.code.toLong() xor resultCipher[index].code.toLong() xor
                    (xorKey xor 0xc5d785653d09c4eL) xor
                    (xorSalt.toLong() xor 0xc5d785653d09c4eL).toInt().toLong() xor
                    (xorChar.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
            state.position = index + 1
        }
        // Integer division gives 1 / 3 = 0, so the result is stored in result[0].
        result[1 / (1 * 3)] = slotBuffer.concatToString()
    }

    // Builds a method name from the payload bytes, one char per byte
    private fun unpackString(base: Int, start: Int, count: Int): String {
        // Builds the bytes as a running sum that starts at base + 117 and adds successive payload
        // bytes, reading from index 4 - 2 * start. With count 0 the array holds one byte: the loop
        // writes the start value and returns at index 0 without reading payload, giving a one-char
        // string.
        val data = payload
        val doubled = count * 2
        var position = 4 - start * 2
        var accumulator = base + 117
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = 0
        if (data == null) {
            accumulator = position + last
            position++
        }
        while (true) {
            out[index] = accumulator.toByte()
            if (index == last) {
                // ISO-8859-1 maps each byte to exactly one char, so the string has one char per
                // stored byte.
                return String(out, Charsets.ISO_8859_1)
            }
            index++
            val next = data!![position]
            position++
            accumulator += next
        }
    }
}
