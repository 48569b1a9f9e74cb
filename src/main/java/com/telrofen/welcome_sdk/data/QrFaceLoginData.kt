/*
 * Builds a login record that pairs an optional fan ID QR code with a base64 selfie, a prediction
 * confidence, match and blocked flags and a timestamp, and renders it as text. toString places the
 * fields between label strings that it produces at runtime through the companion's decode rather
 * than from literals. decode reads a slice of the shared encodedChars array and passes each char
 * through three reflectively loaded methods: one transforms it, one mixes it with its position,
 * cipherKey and a per-call key, and one advances a DecodeCursor. The companion's init block must
 * set nameBytes, encodedChars and cipherKey before any decode call. Reflected Method objects are
 * cached in ReflectionCache.methods under fixed integer keys, so later calls reuse them.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

@Keep
data class QrFaceLoginData(
    val fanIdQrCode: FanIdQrCode?,
    val selfieBase64: String,
    val predictionConfidence: Float,
    val isFaceMatch: Boolean,
    val isBlocked: Boolean,
    val timestamp: Long
) {
    /**
     * Each label comes from decode with arguments computed from platform calls on zero or empty
     * inputs, and intern makes repeated calls share one String per distinct label; a null
     * fanIdQrCode is appended as "null".
     */
    override fun toString(): String {
        // The capacity of 180 is only a sizing hint; the builder grows if the text is longer.
        val builder = StringBuilder(180)

        val maxVolume = AudioTrack.getMaxVolume()
        // This reduces the float to -1, 0 or 1; if getMaxVolume returns a positive value, the
        // second label's offset is 1 + 27 = 28.
        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // As with volumeSign, this yields -1, 0 or 1, and the fourth label's length is
        // fractionSign + 14.
        val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1

        builder.append(
            decode(
                (KeyEvent.getMaxKeyCode() shr 16) + 28,
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                TextUtils.getCapsMode("", 0, 0)
            ).intern()
        ).append(fanIdQrCode)
            .append(
                decode(
                    (ViewConfiguration.getScrollBarSize() shr 8) + 15,
                    Drawable.resolveOpacity(0, 0).toChar(),
                    volumeSign + 27
                ).intern()
            ).append(selfieBase64)
            .append(
                decode(
                    23 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 43
                ).intern()
            ).append(predictionConfidence)
            .append(
                decode(
                    fractionSign + 14,
                    (14666 - KeyEvent.getDeadChar(0, 0)).toChar(),
                    65 - TextUtils.lastIndexOf("", '0', 0)
                ).intern()
            ).append(isFaceMatch)
            .append(
                decode(
                    View.resolveSizeAndState(0, 0, 0) + 12,
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    80 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                ).intern()
            ).append(isBlocked)
            .append(
                decode(
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 11,
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 7694).toChar(),
                    92 - (KeyEvent.getMaxKeyCode() shr 16)
                ).intern()
            ).append(timestamp)
            .append(
                decode(
                    1 - KeyEvent.normalizeMetaState(0),
                    TextUtils.getOffsetBefore("", 0).toChar(),
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 103
                ).intern()
            )
        return builder.toString()
    }

    companion object {
        /**
         * The null check in decodeMethodName depends on whether this field is null.
         */
        private var nameBytes: ByteArray? = null
        private var encodedChars: CharArray = charArrayOf()
        private var cipherKey = 0L

        /**
         * Both initializers run in this order on first use of the companion, before the first
         * decode call reads the arrays and key.
         */
        init {
            initNameBytes()
            initCipher()
        }

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
        }

        private fun initCipher() {
            encodedChars = charArrayOf()
            // decode passes this same key unchanged to the mixing method for every char.
            cipherKey = 770396239621741795L
        }

        // Builds the name of the reflective method that advances the decode cursor.
        private fun decodeMethodName(seed: Byte, length: Int, offset: Int): String {
            // With length 0, scaledLength and lastIndex are 0 and out has one slot, so the loop
            // stores the starting value and returns a one-char name on its first pass without
            // reading source.
            val source = nameBytes
            var sourceIndex = offset + 4
            val scaledLength = length * 4
            var value = 98 - seed * 2
            val out = ByteArray(1 - scaledLength)
            val lastIndex = 0 - scaledLength
            // When source is null, the starting value comes from the indices instead of from seed.
            if (source == null) {
                value = lastIndex + sourceIndex
            }
            var outIndex = 0
            while (true) {
                // Because the index is advanced before the read, the first byte read sits at
                // offset + 5.
                sourceIndex++
                out[outIndex] = value.toByte()
                if (outIndex == lastIndex) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later output byte is the previous one plus the next source byte, making it
                // a running sum.
                value += source!![sourceIndex]
                outIndex++
            }
        }

        // Decodes `length` chars of encodedChars starting at `offset`, mixed with `key` and cipherKey.
        private fun decode(length: Int, key: Char, offset: Int): String {
            // A fresh cursor per call keeps separate decode calls from sharing a position.
            val cursor = DecodeCursor()
            val decoded = LongArray(length)
            cursor.index = 0
            while (true) {
                val position = cursor.index
                // The loop ends only once the third reflected method has moved cursor.index to
                // length or beyond.
                if (position >= length) {
                    break
                }
                // The slice from offset to offset + length - 1 must lie inside encodedChars.
                val encoded = encodedChars[offset + position]
                val methods = ReflectionCache.methods
                val charValue: Long
                try {
                    // On a cache miss the method is looked up once and stored; invoke with a null
                    // receiver means it must be static.
                    var method = methods[-466585273]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Color.red(0).toChar(),
                            369 - Color.argb(0, 0, 0, 0),
                            75 - Color.alpha(0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        methods[-466585273] = method
                    }
                    charValue = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps InvocationTargetException, so callers see the
                    // exception raised inside the reflected method; a Throwable with no cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }

                val mixed: Long
                try {
                    var method = methods[1534712855]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            View.combineMeasuredStates(0, 0).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 595,
                            73 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        // The signature is (long, long, long, int), matching the charValue,
                        // position, cipherKey and key arguments below.
                        method = owner.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        methods[1534712855] = method
                    }
                    // Because position and key are mixed in, the same encoded char can give
                    // different results at different positions or under a different key.
                    mixed = (method as Method).invoke(
                        null,
                        charValue,
                        cursor.index.toLong(),
                        cipherKey,
                        key.code
                    ) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = mixed

                try {
                    var method = methods[-1192969669]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (52109 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            View.MeasureSpec.getSize(0) + 3419,
                            52 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>
                        // The method takes two Object parameters, and the cursor is passed as
                        // both.
                        method = owner.getMethod(decodeMethodName(0, 0, -1), Any::class.java, Any::class.java)
                        methods[-1192969669] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val out = CharArray(length)
            // The reset is needed because the first pass left cursor.index at length or beyond.
            cursor.index = 0
            while (true) {
                val position = cursor.index
                if (position >= length) {
                    return String(out)
                }
                // toInt followed by toChar keeps only the low 16 bits of each mixed value.
                out[position] = decoded[position].toInt().toChar()
                try {
                    val methods = ReflectionCache.methods
                    var method = methods[-1192969669]
                    // This branch runs only on a cache miss; any first pass with length above 0
                    // has already stored the method under this key.
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            ((Process.myTid() shr 22) + 52109).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3419,
                            52 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(decodeMethodName(0, 0, -1), Any::class.java, Any::class.java)
                        methods[-1192969669] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
