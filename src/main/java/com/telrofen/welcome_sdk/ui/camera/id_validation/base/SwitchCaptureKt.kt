/*
 * Chooses the manual-capture Event for a validation phase and builds a SwitchCapture whose keys
 * are strings produced at runtime by decryptChars. decryptChars gets a char array from
 * ChunkDecoder.decode, seeded from cipherSeed, rewrites each char from index 4 onward through a
 * reflected method taking three longs, and returns the part after the first four chars. Reflected
 * methods are cached in ReflectionCache.methods under fixed integer keys, and the file-level
 * counters stateA to stateD move modulo 128 as calls proceed.
 */
@file:JvmName("SwitchCaptureKt")

package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ChunkDecoder
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.IdScan
import java.lang.reflect.Method

private var cipherBytes: ByteArray? = byteArrayOf()
private val cipherOffset = 8
private var stateA = 0
private var stateB = 1
private var stateC = 0
private var stateD = 1
private var cipherSeed = 4594395226609538750L

// Builds a reflected method name from the cipher bytes.
private fun decryptString(start: Byte, count: Int, base: Byte): String {
    // Length is 1 - count * 4, so count 0, as passed below, gives a one-byte result: the loop
    // writes base * 4 + 114 and returns before it reads source.
    val length = 1 - count * 4
    val source = cipherBytes
    var value = base * 4 + 114
    var index = start + 4
    val result = ByteArray(length)
    // With no table, the start index is folded into the first byte; source is read only while more
    // bytes remain.
    if (source == null) {
        value = index + value
    }
    var position = 0
    while (true) {
        val next = position + 1
        result[position] = value.toByte()
        index++
        if (next == length) {
            return String(result, Charsets.ISO_8859_1)
        }
        val delta = source!![index]
        position = next
        value += delta
    }
}

// Decodes an obfuscated string and stores it in out[0].
private fun decryptChars(source: String, length: Int, out: Array<Any?>) {
    val first = stateA + 89
    stateB = first % 128
    val input = source.toCharArray()
    val decoder = ChunkDecoder()
    // The seed passed on is cipherSeed XOR a fixed mask; decode receives the input and the
    // requested length.
    val output = ChunkDecoder.decode(cipherSeed xor 0xfe685000cebaf12cuL.toLong(), input, length)
    // The first four chars act as a key prefix: they are never rewritten, and the loop starts
    // after them.
    decoder.position = 4
    while (true) {
        val position = decoder.position
        if (position >= output.size) {
            break
        }
        val step = stateB + 69
        stateA = step % 128
        val offset = position - 4
        decoder.offset = offset
        // Each char is XORed with the prefix char at position % 4; for example, position 6 is
        // mixed with output[2].
        val mixed = (output[position].code xor output[position % 4].code).toLong()
        val index = offset.toLong()
        val seed = cipherSeed
        try {
            val args = arrayOf<Any?>(mixed, index, seed)
            val methodCache = ReflectionCache.methods
            var method = methodCache[1991269357]
            if (method == null) {
                val classKey = (MotionEvent.axisFromString("") + 1).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val holder = ReflectionCache.loadClass(classKey,
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1570,
                    78 - KeyEvent.normalizeMetaState(0)) as Class<*>
                val start: Byte = -1
                val base = (start + 1).toByte()
                // start -1 and base 0 give index 3, value 114 and length 1 in decryptString.
                val name = decryptString(start, base.toInt(), base)
                method = holder.getMethod(name, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType)
                methodCache[1991269357] = method
            }
            output[position] = (method as Method).invoke(null, *args) as Char
            // The decoder is passed as both arguments; decoder.position changes only through this
            // call, so the loop ends only once the call has moved it past the array.
            val stateArgs = arrayOf<Any?>(decoder, decoder)
            var advance = methodCache[593258491]
            if (advance == null) {
                val classKey = Color.argb(0, 0, 0, 0).toChar()
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                advance = (ReflectionCache.loadClass(classKey,
                    3689 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                    62 - View.resolveSize(0, 0)) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                methodCache[593258491] = advance
            }
            (advance as Method).invoke(null, *stateArgs)
        } catch (e: Throwable) {
            // Rethrows the wrapped cause so the original exception reaches the caller.
            throw e.cause ?: e
        }
    }
    // Drops the four-char prefix, so output must hold at least four chars.
    out[0] = String(output, 4, output.size - 4)
}

/**
 * Front ID and passport scans both map to the front event, and a back ID scan maps to the back
 * event; the primary key depends on whether category is FIRST, and a secondary key is set only for
 * a front ID scan with type ID or PASSPORT.
 */
fun switchCaptureOf(
    phase: ValidationPhase,
    category: IdCategory,
    type: IdScan.IdType?
): SwitchCapture {
    val event: Event
    when (phase) {
        // Passport scans use the front event but never get a secondary key, because that is added
        // only for SCAN_ID_FRONT.
        ValidationPhase.SCAN_ID_FRONT, ValidationPhase.SCAN_PASSPORT -> {
            event = Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID
        }
        ValidationPhase.SCAN_ID_BACK -> {
            event = Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID
            val next = stateD + 69
            stateC = next % 128
        }
        else -> {
            // Any other phase builds a message with decryptChars and throws
            // IllegalArgumentException, so no SwitchCapture is created.
            val length = ViewConfiguration.getLongPressTimeout() shr 16
            val os = arrayOfNulls<Any>(1)
            decryptChars("", length, os)
            throw IllegalArgumentException((os[0] as String).intern())
        }
    }
    val os = arrayOfNulls<Any>(1)
    if (category == IdCategory.FIRST) {
        val length = ViewConfiguration.getMaximumDrawingCacheSize() shr 24
        decryptChars("", length, os)
    } else {
        val length = TextUtils.indexOf("", '0', 0) + 1
        decryptChars("", length, os)
    }
    val s1 = (os[0] as String).intern()
    var s2: String? = null
    // s2 stays null for a back scan, a passport scan or an unmatched type, which makes
    // SwitchCapture.toMap return a single entry.
    if (phase == ValidationPhase.SCAN_ID_FRONT) {
        when (type) {
            IdScan.IdType.ID -> {
                val length = KeyEvent.getModifierMetaStateMask().toByte() + 1
                val os1 = arrayOfNulls<Any>(1)
                decryptChars("", length, os1)
                s2 = (os1[0] as String).intern()
            }
            IdScan.IdType.PASSPORT -> {
                val length = TextUtils.indexOf("", "")
                val os1 = arrayOfNulls<Any>(1)
                decryptChars("", length, os1)
                s2 = (os1[0] as String).intern()
            }
            else -> {
                // A null type only advances counters and leaves s2 null.
                if (type == null) {
                    val next = stateD + 29
                    stateC = next % 128
                }
                val next = stateC + 35
                stateD = next % 128
            }
        }
    }
    // s1 becomes the capture's primary key and s2 its optional secondary key.
    val capture = SwitchCapture(event, s1, s2)
    val next = stateD + 111
    stateC = next % 128
    if (next % 2 != 0) {
        77 / 0
    }
    return capture
}
