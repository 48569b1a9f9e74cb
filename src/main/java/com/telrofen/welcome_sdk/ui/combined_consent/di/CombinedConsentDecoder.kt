/*
 * Turns an encoded string back into plain text, one character at a time. decode builds a char
 * array from the input, a key derived from KEY and the offset. For each char from index 4 onward,
 * it mixes that char with one of the first four and passes the result to a reflectively loaded
 * method, then stores the char that method returns. A second reflected method then receives the
 * shared CharDecodeState. Both Method objects are looked up once and kept in
 * DecoderRegistry.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.di

import android.graphics.Color
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.DecoderRegistry
import java.lang.reflect.Method

/** Decodes the protected string literals used by the combined consent module. */
internal object CombinedConsentDecoder {
    /**
     * KEY is used twice: XORed with a constant to seed prepareChars, and passed unchanged as the
     * third argument of every transform call.
     */
    private const val KEY = -1374814598515476555L
    private val nameBytes: ByteArray? = byteArrayOf()

    // Rebuilds a reflective method name from the packed name bytes.
    private fun methodName(offset: Int, start: Byte, count: Int): String {
        var index = start + 4
        var value = offset * 4 + 114
        val source = nameBytes
        val last = count * 3
        val result = ByteArray(last + 1)
        if (source == null) {
            value += last
        }
        var position = 0
        // Each pass writes one byte, adding the next source byte, so the result holds count * 3 +
        // 1 bytes. For example, methodName(0, -1, 0) returns right after writing byte 114 and
        // never reads nameBytes.
        while (true) {
            index++
            result[position] = value.toByte()
            if (position == last) {
                // ISO-8859-1 maps every byte to exactly one char.
                return String(result, Charsets.ISO_8859_1)
            }
            value += source!![index]
            position++
        }
    }

    fun decode(encoded: String?, offset: Int): String {
        val source = encoded?.toCharArray()
        val state = CharDecodeState()
        val chars = CharDecodeState.prepareChars(KEY xor -0x0197AFFF31450ED4L, source, offset)
        // Chars 0 to 3 only serve as mixing chars, and no output is produced for them.
        state.position = 4
        // Nothing in the loop body assigns state.position, so the loop ends only if the reflected
        // advance call moves it forward.
        while (state.position < chars.size) {
            val position = state.position
            state.relativePosition = position - 4
            val relative = state.relativePosition
            // The current char is XORed with chars[position % 4]; position 6, for example, uses
            // chars[2]. Its offset from the first output char is passed as the second argument.
            val args = arrayOf<Any>(
                (chars[position].code xor chars[position % 4].code).toLong(),
                relative.toLong(),
                KEY
            )
            try {
                val cache = DecoderRegistry.methodCache
                var transform = cache[1991269357]
                if (transform == null) {
                    val owner = DecoderRegistry.loadClass(
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1571,
                        78 - ((Process.getThreadPriority(0) + 20) shr 6)
                    ) as Class<*>
                    val longType = java.lang.Long.TYPE
                    transform = owner.getMethod(methodName(0, (-1).toByte(), 0), longType, longType, longType)
                    cache[1991269357] = transform
                }
                // The returned char overwrites the slot in place. Indices 0 to 3 are never
                // overwritten, so every later step mixes against the same four chars.
                chars[position] = (transform as Method).invoke(null, *args) as Char

                var advance = cache[593258491]
                if (advance == null) {
                    advance = (DecoderRegistry.loadClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        3690 - Color.argb(0, 0, 0, 0),
                        KeyEvent.normalizeMetaState(0) + 62
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    cache[593258491] = advance
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Unwrapping the cause lets callers see the exception thrown inside the reflected
                // method rather than the reflection wrapper.
                throw e.cause ?: e
            }
        }
        // The leading four mixing chars are dropped from the result.
        return String(chars, 4, chars.size - 4)
    }
}
