/*
 * An OkHttp logger that sends each HTTP log line to Timber at debug level under a tag decoded on
 * every call. `decode` shifts each source character, passes it through a helper found by
 * reflection and cached in `ReflectionCache.methods`, then rotates the array left and optionally
 * reverses it. `decodeName` builds the helper method names from `encodedBytes`. The counters only
 * hold intermediate step values.
 */
package com.telrofen.welcome_sdk.data.remote.api

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharDecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logger of the default HTTP logging interceptor; writes each line through a tagged tree.
 */
internal object NetworkServiceProviderDefaultHttpLoggingInterceptor1 : HttpLoggingInterceptor.Logger {
    private var encodeKey: Int = 160
    private var encodedBytes: ByteArray? = byteArrayOf()

    // Counters that only feed the parity checks
    private var stateA: Int = 0
    private val stateB: Int = 1
    private var spoofThreshold = 0
    private var commonConfig = 1

    /**
     * Passed as the second argument to the character helper for every decoded character.
     */
    private val connectivityCount: Int = 375702781

    init {
        val step = spoofThreshold + 93
        commonConfig = step % 128
    }

    override fun log(message: String) {
        val step = commonConfig + 125
        spoofThreshold = step % 128
        val tree = timber.log.Timber.Forest
        // `TextUtils.indexOf` returns -1 when the character is absent, so the tag length works out
        // to 10.
        val tagLength = 9 - TextUtils.indexOf("", '0', 0)
        val tagShift = 195 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
        val tagRotation = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 5
        val decoded = arrayOfNulls<Any>(1)
        decode(false, tagLength, "", tagShift, tagRotation, decoded)
        // Timber's `tag` applies only to the next logging call on the current thread, so it is set
        // again before each `d` call.
        tree.tag((decoded[0] as String).intern()).d(message)
        val nextStep = spoofThreshold + 19
        commonConfig = nextStep % 128
    }

    // Decodes an obfuscated string into out[0], then rotates and optionally reverses it
    private fun decode(
        reverse: Boolean,
        length: Int,
        source: String?,
        shift: Int,
        rotation: Int,
        out: Array<Any?>
    ) {
        val sourceChars: CharArray?
        if (source != null) {
            val step = stateB + 113
            stateA = step % 128
            if (step % 2 != 0) {
                sourceChars = source.toCharArray()
                72 / 0
            } else {
                sourceChars = source.toCharArray()
            }
        } else {
            sourceChars = null
        }
        // `cursor.index` drives both loops, and `cursor.current` holds the source character being
        // processed.
        val cursor = CharDecodeCursor()
        var chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val index = cursor.index
            cursor.current = sourceChars!![index]
            // `toChar()` keeps the low 16 bits of the sum, so shifted codes wrap within the char
            // range.
            val shifted = (shift + cursor.current.code).toChar()
            chars[index] = shifted
            val decodeKey = connectivityCount
            val decodedChar: Char = try {
                val cache = ReflectionCache.methods
                var method = cache[534455569]
                if (method == null) {
                    val type = ReflectionCache.findClass(
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 15948).toChar(),
                        ExpandableListView.getPackedPositionGroup(0L) + 1921,
                        126 - AndroidCharacter.getMirror('0').code
                    ) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    val name = decodeName(first, second, (second + 1).toByte().toInt())
                    method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[534455569] = method
                }
                (method as Method).invoke(null, shifted.code, decodeKey) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            chars[index] = decodedChar

            // Advances the cursor
            try {
                val cache = ReflectionCache.methods
                var method = cache[707133035]
                if (method == null) {
                    val origin = PointF.length(0.0f, 0.0f)
                    val type = ReflectionCache.findClass(
                        (TextUtils.lastIndexOf("", '0') + 57792).toChar(),
                        (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1) + 2454,
                        91 - ExpandableListView.getPackedPositionType(0L)
                    ) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    method = type.getMethod(
                        decodeName(first, second, second.toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                    cache[707133035] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Rotates left by `rotation`, which must not exceed `length` or `arraycopy` throws. For
        // example, "abcde" with rotation 2 copies "ab" to the end and "cde" to the front, giving
        // "cdeab".
        if (rotation > 0) {
            val step = stateB + 81
            stateA = step % 128
            cursor.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
            System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
        }

        // Writes characters in mirror order, `reversed[i] = chars[length - 1 - i]`, so "cdeab"
        // becomes "baedc".
        if (reverse) {
            val step = stateB + 25
            stateA = step % 128
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                reversed[index] = chars[length - index - 1]
                // Advances the cursor
                try {
                    val cache = ReflectionCache.methods
                    var method = cache[707133035]
                    if (method == null) {
                        // Same cache key as the advance helper in the first loop, so this lookup
                        // normally hits the cached entry.
                        val typeKey = (Color.rgb(0, 0, 0) + 16835007).toChar()
                        val typeIndex = 2453 - TextUtils.lastIndexOf("", '0')
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.findClass(
                            typeKey,
                            typeIndex,
                            92 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        method = type.getMethod(
                            decodeName(first, second, second.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[707133035] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextStep = stateB + 69
                stateA = nextStep % 128
            }
            chars = reversed
        }

        // The finished text goes to `out[0]`, as in the other decode path.
        val result = String(chars)
        val finalStep = stateB + 47
        stateA = finalStep % 128
        out[0] = result
    }

    // Builds a helper method name from the encoded bytes
    private fun decodeName(first: Byte, second: Byte, seed: Int): String {
        // All callers pass 0 for `first` and `second`, giving a one-byte array whose only index is
        // `last` (0). The loop therefore returns on its first pass without reading `source`, and
        // the name depends only on `seed`.
        val doubled = second * 2
        var position = 3 - first * 3
        val source = encodedBytes
        var value = 111 - seed * 2
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = 0
        // With a null source the value is offset by `last`, which is 0 in every call shown.
        if (source == null) {
            value = last + value
        }
        while (true) {
            // Later bytes would add the next source byte to the running value, wrapping modulo 256
            // when stored.
            bytes[index] = value.toByte()
            if (index == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            index++
            position++
            value += source!![position]
        }
    }
}
