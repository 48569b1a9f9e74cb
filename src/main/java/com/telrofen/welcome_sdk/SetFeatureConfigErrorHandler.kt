/*
 * Logs an error through Timber whenever applying the feature config fails, ignoring the Throwable
 * itself. The message is built at call time by decodeStringLiteral, which runs each character
 * through a method found by reflection and cached in ThemeConfig.methodCache. That method's name
 * comes from methodName, which reads nameBytes. Both helpers rely on nameBytes and stringKey,
 * which the init block sets before any call.
 */
package com.telrofen.welcome_sdk

import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import kotlin.jvm.internal.Lambda
import java.lang.reflect.Method
import timber.log.Timber

internal object SetFeatureConfigErrorHandler : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(v :Throwable) :Unit {
        logError()
    }

    private fun logError() {
        // The Throwable does not appear in the log; intern returns the pooled instance of the
        // decoded text.
        Timber.e((decodeStringLiteral("", TextUtils.getCapsMode("", 0, 0))).intern())
    }

    // Source bytes for the reflected method names
    @JvmStatic
    private var nameBytes: ByteArray? = null

    // Key shared by the string decoder and the reflected char transform
    @JvmStatic
    private var stringKey: Long = 0L

    init {
        nameBytes = ByteArray(0)
        stringKey = 8796630293126672750L
    }

    // Builds a method name from nameBytes, starting from a base value and adding each following byte
    @JvmStatic
    private fun methodName(start: Short, length: Int, base: Byte): String {
        val source = nameBytes
        var value = base * 2 + 114
        // Size is 1 - 2 * length, so length 0 yields one byte, and any positive length gives a
        // negative size that ByteArray rejects with an exception.
        val size = 1 - length * 2
        var position = 4 - start * 4
        val result = ByteArray(size)
        var count = 0
        if (source == null) {
            position++
            value += size
        }
        while (true) {
            val next = count + 1
            result[count] = value.toByte()
            // Each pass writes the running value as a byte and then adds the next source byte; the
            // loop returns as soon as size bytes are written.
            if (next == size) {
                return java.lang.String(result, 0).toString()
            }
            val current = source!![position]
            position++
            count = next
            value += current
        }
    }

    // Decodes a string literal: every char after the first four is replaced through a reflected transform
    @JvmStatic
    private fun decodeStringLiteral(encoded: String?, seed: Int): String {
        val decoder = ThresholdDecoder()
        // A key derived from stringKey, the encoded chars and the seed go through
        // ThresholdDecoder.xorChars first; decoding then starts at index 4, leaving the first four
        // chars as a key block.
        val chars = ThresholdDecoder.xorChars(stringKey xor 0xfe685000cebaf12cuL.toLong(), encoded?.toCharArray(), seed)

        decoder.position = 4
        while (decoder.position < chars.size) {
            val index = decoder.position
            decoder.offset = index - 4
            // Each char is XORed with a key block char picked by index % 4, for example index 9
            // uses chars[1].
            val mixed = (chars[index].code xor chars[index % 4].code).toLong()
            val offset = decoder.offset.toLong()
            val key = stringKey
            val cache = ThemeConfig.methodCache
            try {
                // Each method is looked up only on a cache miss for its id, so later calls skip
                // class resolution and getMethod.
                var charMethod = cache.get(1991269357)
                if (charMethod == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val helperClass = ThemeConfig.resolveClass(
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        1572 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        TextUtils.indexOf("", "", 0, 0) + 78
                    ) as Class<*>
                    charMethod = helperClass.getMethod(
                        methodName(0, 0, 0),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    cache.put(1991269357, charMethod)
                }
                chars[index] = (charMethod as Method).invoke(null, mixed, offset, key) as Char

                // Advances the decoder to the next position
                var advanceMethod = cache.get(593258491)
                if (advanceMethod == null) {
                    advanceMethod = (ThemeConfig.resolveClass(
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3690,
                        View.MeasureSpec.getSize(0) + 62
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    cache.put(593258491, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, decoder, decoder)
            } catch (e: Throwable) {
                // Rethrowing the cause surfaces the exception thrown inside the reflected method
                // rather than its reflection wrapper.
                throw e.cause ?: e
            }
        }

        // Only chars from index 4 onward are returned; the key block is dropped.
        return String(chars, 4, chars.size - 4)
    }
}
