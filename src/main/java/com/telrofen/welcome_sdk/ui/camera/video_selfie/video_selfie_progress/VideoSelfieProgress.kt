/*
 * A value type that pairs a VideoSelfieProgressItem with a completion flag, with its own hashCode
 * and a toString assembled from three text pieces. Each piece comes from decryptString, which
 * takes a key computed from a platform call. decryptString gets a char array from
 * CipherState.prepare and transforms it one char at a time through two methods loaded by
 * reflection. Those methods are cached in DynamicLoader.methodCache. decodeName builds the name of
 * the first of these methods from nameBytes.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_progress

import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.DynamicLoader
import java.lang.reflect.Method

data class VideoSelfieProgress(
    val videoSelfieProgressItem: VideoSelfieProgressItem,
    val isVideoSelfieProgressCompleted: Boolean = false,
) {
    /**
     * Multiplies the item hash by 31 and adds 1 when completed. For example, an item hash of 10
     * gives 311 when completed and 310 when not.
     */
    override fun hashCode(): Int =
        videoSelfieProgressItem.hashCode() * 31 + if (isVideoSelfieProgressCompleted) 1 else 0

    /**
     * The output is prefix, item, separator, completed flag and suffix, in that order, and each
     * text piece is interned before it is appended.
     */
    override fun toString(): String {
        val item = videoSelfieProgressItem
        val completed = isVideoSelfieProgressCompleted
        val builder = StringBuilder(99)

        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Maps the sign of the degrees value to a key of 1, 0 or -1.
        val prefixKey = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
        val prefix = arrayOfNulls<Any>(1)
        decryptString("", prefixKey, prefix)
        builder.append((prefix[0] as String).intern()).append(item)

        val minVolume = AudioTrack.getMinVolume()
        // Uses the same sign-to-key mapping as the prefix, here applied to the minimum volume.
        val separatorKey = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
        val separator = arrayOfNulls<Any>(1)
        decryptString("", separatorKey, separator)
        builder.append((separator[0] as String).intern()).append(completed)

        val suffixKey = TextUtils.lastIndexOf("", '0', 0) + 1
        val suffix = arrayOfNulls<Any>(1)
        decryptString("", suffixKey, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 244
        private const val KEY_SEED = 7948892914928161864L

        // Builds a method name from the bytes in nameBytes.
        private fun decodeName(offset: Byte, start: Short, length: Byte): String {
            // The result holds length*4+1 bytes, so a length of 1 yields 5 bytes. The first byte
            // is start*3+114, which is 120 for a start of 2.
            val last = length * 4
            val data: ByteArray? = nameBytes
            var index = offset + 4
            var value = start * 3 + 114
            val result = ByteArray(last + 1)
            var pos = 0
            if (data == null) {
                value = index + last
            }
            // Each pass writes the current value and then adds the next byte from nameBytes,
            // reading from offset+5 onward. The bytes are read as ISO-8859-1, so each byte becomes
            // exactly one char.
            while (true) {
                index++
                result[pos] = value.toByte()
                if (pos == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                pos++
                value += data!![index]
            }
        }

        // Decrypts an encoded string via reflectively loaded helpers and stores the result in out[0].
        private fun decryptString(encoded: String?, key: Int, out: Array<Any?>) {
            val input: CharArray? = encoded?.toCharArray()
            val state = CipherState()
            val chars = CipherState.prepare(KEY_SEED xor 0xfe685000cebaf12cUL.toLong(), input, key)
            state.index = 4
            while (true) {
                val index = state.index
                if (index >= chars.size) {
                    break
                }
                state.offset = index - 4
                // Positions 0 to 3 act as a key and are never overwritten, because index starts at
                // 4. For example, index 6 is mixed with chars[2].
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val offset = state.offset.toLong()
                val seed = KEY_SEED
                val cache = DynamicLoader.methodCache
                val decoded: Char
                try {
                    // The lookup result is stored under a fixed cache key, so the reflective
                    // search runs only on the first call.
                    var method = cache[1991269357]
                    if (method == null) {
                        val type = DynamicLoader.loadClass(
                            View.MeasureSpec.getMode(0).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 1572,
                            KeyEvent.getDeadChar(0, 0) + 78,
                        ) as Class<*>
                        val first = nameBytes[3]
                        val second = (first + 1).toByte()
                        val name = decodeName(first, second.toShort(), second)
                        method = type.getMethod(name, Long::class.java, Long::class.java, Long::class.java)
                        cache[1991269357] = method
                    }
                    decoded = (method as Method).invoke(null, mixed, offset, seed) as Char
                } catch (e: Throwable) {
                    // Throws the cause of a reflective failure when there is one, so callers see
                    // the underlying exception rather than the wrapper.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    // Nothing else in the loop body changes state.index, so the loop relies on
                    // this call to move it forward.
                    var method = cache[593258491]
                    if (method == null) {
                        method = (DynamicLoader.loadClass(
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 3690,
                            View.resolveSizeAndState(0, 0, 0) + 62,
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[593258491] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars and keeps the chars.size - 4 decoded chars.
            out[0] = String(chars, 4, chars.size - 4)
        }
    }
}
