/*
 * Rebuilds a String from kChars one character at a time, using two static methods found by
 * reflection. decryptAndInvoke offsets each character by seed and passes it with decodeSalt to the
 * first method, then hands a shared DecoderState to the second, which moves the loop on.
 * Afterwards the characters are optionally rotated and then reversed, and the text is returned in
 * out[0]. Both methods are stored in DecoderRegistry.methodCache under fixed keys on a cache miss,
 * and their names come from decodeString.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecoderRegistry
import com.telrofen.welcome_sdk.DecoderState
import java.lang.reflect.Method

internal object CameraCaptureFrameDecoder {
    private var decodeKey: ByteArray? = ByteArray(0)
    private val decodeSeed: Int = 170 // 0xAA
    private var counterA: Int = 0
    private var counterB: Int = 1
    private var decodeSalt: Int = 375702531

    // Builds a short name from the running key, one byte per step.
    private fun decodeString(base: Int, keyStep: Byte, halfLength: Byte): String {
        // The result has halfLength * 2 + 1 bytes, read as ISO-8859-1, and each byte after the
        // first subtracts the next key byte from value.
        val length = halfLength * 2 + 1
        var keyIndex = 3 - keyStep * 3
        val key = decodeKey
        var value = 111 - base * 2
        val bytes = ByteArray(length)
        var position = 0
        if (key == null) {
            value = keyIndex + -length
        }
        while (true) {
            val next = position + 1
            keyIndex++
            bytes[position] = value.toByte()
            // The return comes before key is read. With halfLength 0, as in all three calls below,
            // only the first byte is written and key is never dereferenced.
            if (next == length) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            value += -key!![keyIndex]
            position = next
        }
    }

    /**
     * Callers pass an array with at least one slot, and the result lands in out[0]. kChars must
     * hold at least length characters, so a null kChars with a length above 0 fails at chars!!.
     */
    private fun decryptAndInvoke(
        reverseInt: Boolean,
        length: Int,
        kChars: String?,
        seed: Int,
        buildConfigInt: Int,
        out: Array<Any?>,
    ) {
        val chars: CharArray?
        if (kChars != null) {
            counterB = (counterA + 115) % 128
            chars = kChars.toCharArray()
        } else {
            chars = null
        }
        val state = DecoderState()
        var result = CharArray(length)
        state.index = 0
        while (state.index < length) {
            val position = state.index
            state.current = chars!![position]
            // The sum keeps the low 16 bits. For example, seed 3 on 'A' (65) gives 68, which the
            // reflected call then replaces.
            val shifted = (seed + state.current.code).toChar()
            result[position] = shifted
            val cache = DecoderRegistry.methodCache
            try {
                // The method is resolved only on a cache miss and then stored, so later characters
                // and later calls skip class loading and lookup.
                var method = cache[534455569]
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val classKey = (java.lang.Long.signum(zoomControlsTimeout) + 15947).toChar()
                    val classIndex = 1921 - Drawable.resolveOpacity(0, 0)
                    val minVolume = AudioTrack.getMinVolume()
                    // The third argument adds the sign of minVolume (1, 0 or -1) to 78, so it is
                    // 77, 78 or 79.
                    val owner = DecoderRegistry.loadClass(
                        classKey,
                        classIndex,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 78,
                    ) as Class<*>
                    method = owner.getMethod(decodeString(1, 0, 0), Int::class.java, Int::class.java)
                    cache[534455569] = method
                }
                // A null receiver makes this a static call, and its Char result overwrites the
                // shifted value.
                result[position] = (method as Method).invoke(null, shifted.code, decodeSalt) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the called method, so the cause is
                // rethrown to surface the original error.
                throw e.cause ?: e
            }
            // Advances the decoder state to the next character.
            try {
                // Nothing else in this loop increments state.index, so without this call the loop
                // would never reach length.
                var method = cache[707133035]
                if (method == null) {
                    val owner = DecoderRegistry.loadClass(
                        (57791 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        (ViewConfiguration.getTouchSlop() shr 8) + 2454,
                        91 - (ViewConfiguration.getScrollBarSize() shr 8),
                    ) as Class<*>
                    method = owner.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                    cache[707133035] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            counterA = (counterB + 115) % 128
        }
        // Rotates the decoded characters left by [buildConfigInt].
        if (buildConfigInt > 0) {
            // buildConfigInt must not exceed length, or length - rotation goes negative and
            // arraycopy throws. The copy keeps the source intact while result is overwritten;
            // 'abcde' rotated by 2 becomes 'cdeab'.
            state.rotation = buildConfigInt
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
        }
        // Reversal runs after rotation, so 'abcde' rotated by 2 and then reversed gives 'baedc'.
        if (reverseInt) {
            val reversed = CharArray(length)
            state.index = 0
            counterB = (counterA + 93) % 128
            while (state.index < length) {
                val position = state.index
                reversed[position] = result[length - position - 1]
                try {
                    val cache = DecoderRegistry.methodCache
                    // This uses the same cache key as the advance step above, so a method resolved
                    // there is reused. The index again moves only through this call.
                    var method = cache[707133035]
                    if (method == null) {
                        val owner = DecoderRegistry.loadClass(
                            (57791 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            2454 - ExpandableListView.getPackedPositionGroup(0L),
                            91 - (Process.myTid() shr 22),
                        ) as Class<*>
                        method = owner.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                        cache[707133035] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = reversed
        }
        out[0] = String(result)
    }
}
