/*
 * Defines an exception for video selfie errors whose default message is built at construction time
 * by a companion routine that processes character arrays one position at a time. Helper methods
 * are looked up through reflection and kept in ReflectionRegistry.methodCache under fixed integer
 * keys, so each one is loaded once and then reused. methodName produces the names passed to
 * getMethod. decode threads one CipherState through the four helpers on every position, and the
 * state's nextKey feeds each output character. @JvmOverloads lets Java callers leave out the
 * message.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionRegistry
import java.lang.reflect.Method

/**
 * Keep keeps this class and its name through code shrinking.
 */
@Keep
open class PermissionsDeniedException @JvmOverloads constructor(
    message: String? = decode(
        "",
        "",
        "",
        -118694077 - Drawable.resolveOpacity(0, 0),
        KeyEvent.normalizeMetaState(0).toChar()
    ).intern()
) : VideoSelfieException(message) {

    /**
     * Holds only the constants and private helpers used to build the default message.
     */
    companion object {
        /**
         * Each of the three keys below is XORed with this mask in decode's final per-character
         * step.
         */
        private const val KEY_MASK = 0xc5d785653d09c4eL
        private const val LONG_KEY = 1424656709746647354L
        private const val INT_KEY = 1406180430
        private const val CHAR_KEY = '\u9c4e'

        /**
         * Read by methodName as a run of step deltas, starting at the position derived from its i
         * argument.
         */
        private val nameTable: ByteArray? = byteArrayOf()

        // Builds the name of a reflectively called method from the name table.
        private fun methodName(b: Byte, i: Int, s: Short): String {
            // The first output byte is s + 117, and each later byte adds the next table entry to
            // the running value.
            var value = s + 117
            val table = nameTable
            val doubled = b * 2
            var pos = 4 - i * 3
            // For b = 0 the array holds one byte and last is 0, so the loop returns on its first
            // pass without reading the table.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            if (table == null) {
                pos++
                value = last + value
            }
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked to 0..255 and used as a char code, so no platform
                    // charset is involved.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val step = table!![pos]
                pos++
                value += step
            }
        }

        // Decodes an obfuscated string, driving the key schedule through reflectively loaded helpers.
        private fun decode(key: String, seed: String, data: String, shift: Int, mask: Char): String {
            val dataChars = data.toCharArray()
            val seedChars = seed.toCharArray()
            val keyChars = key.toCharArray()
            val state = CipherState()
            // The work is done on copies, so the caller's arrays are never changed.
            val seedCopy = seedChars.copyOf()
            val keyCopy = keyChars.copyOf()
            // seed must have at least one char and key at least three, or these writes throw.
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + shift).toChar()
            val result = CharArray(dataChars.size)
            // state.index drives the loop and is also visible to the helpers through the state
            // object.
            state.index = 0
            while (state.index < dataChars.size) {
                try {
                    val cache = ReflectionRegistry.methodCache
                    // A cache miss loads the owner class and resolves the method; later positions
                    // and later calls reuse the entry.
                    var first = cache[-1905834742]
                    if (first == null) {
                        val owner = ReflectionRegistry.loadClass(
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 869,
                            Process.getGidForName("") + 80
                        ) as Class<*>
                        first = owner.getMethod(methodName(0, 0, 2), Any::class.java)
                        cache[-1905834742] = first
                    }
                    // Its result is used as an index into keyCopy.
                    val keyIndex = (first as Method).invoke(null, state) as Int

                    var second = cache[1808040764]
                    if (second == null) {
                        val owner = ReflectionRegistry.loadClass(
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            2043 - TextUtils.getTrimmedLength(""),
                            32 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        second = owner.getMethod(methodName(0, 0, 0), Any::class.java)
                        cache[1808040764] = second
                    }
                    // Its result indexes seedCopy, where this position's write-back lands.
                    val seedIndex = (second as Method).invoke(null, state) as Int

                    // Indexing with state.index % 4 requires seed to have at least four chars.
                    val product = seedCopy[state.index % 4].code * 32718
                    val keyChar = keyCopy[keyIndex]
                    var third = cache[1278871097]
                    if (third == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionRegistry.loadClass(
                            ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar(),
                            1812 - (Process.myTid() shr 22),
                            34 - (Process.myTid() shr 22)
                        ) as Class<*>
                        third = owner.getMethod(
                            methodName(0, 0, 3),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        // This helper's return value is discarded, so it matters only through what
                        // it does to state.
                        cache[1278871097] = third
                    }
                    (third as Method).invoke(null, state, product, keyChar.code)

                    val mixed = seedCopy[seedIndex].code * 32718
                    val nextKeyChar = keyCopy[keyIndex]
                    var fourth = cache[-1206062489]
                    if (fourth == null) {
                        val owner = ReflectionRegistry.loadClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 72,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 78
                        ) as Class<*>
                        fourth = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[-1206062489] = fourth
                    }
                    // The returned char replaces a key entry, so later positions read a changed
                    // key array.
                    val replacement = (fourth as Method).invoke(null, mixed, nextKeyChar.code) as Char

                    // Both arrays are updated at seedIndex before the output is computed, so each
                    // position sees the schedule left by the one before it.
                    keyCopy[seedIndex] = replacement
                    seedCopy[seedIndex] = state.nextKey
                    val current = seedCopy[seedIndex]
                    val position = state.index
                    // Only the current seed char and the data char vary per position, and the
                    // three masked constants add the same XOR term every time.
                    result[position] = (current.code.toLong()
                            xor dataChars[position].code.toLong()
                            xor (LONG_KEY xor KEY_MASK)
                            xor (INT_KEY.toLong() xor KEY_MASK).toInt().toLong()
                            xor (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index = position + 1
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
    }
}
