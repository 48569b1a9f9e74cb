/*
 * Paints a bitmap, cropped to a source rectangle and stretched to the draw area, then paints a
 * second bitmap on top with overlay blending. The source offset and size are checked once, at
 * construction. If they are invalid, the constructor throws IllegalArgumentException. The
 * exception's message is built at runtime by the companion's string routines. Those routines look
 * up two helper methods by reflection and cache them by integer key in
 * ReflectionRegistry.methodCache, so each lookup happens only once per process.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionRegistry
import java.lang.reflect.Method
import kotlin.math.roundToInt

/**
 * The overlay is read from the same srcOffset as the base image, but with its own overlaySize,
 * which defaults to the whole overlay bitmap.
 */
class OverlayImagePainter(
    private val image: ImageBitmap,
    private val overlayImage: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height),
    private val overlaySize: IntSize = IntSize(overlayImage.width, overlayImage.height),
) : Painter() {

    // Offset and size must be non-negative and the size must fit within the image.
    private val validatedSize = checkedSize(srcOffset, srcSize)

    /**
     * Returns the validated source size.
     */
    override val intrinsicSize: Size get() = validatedSize.toSize()

    /**
     * Returns size unchanged when it is valid. For example, on a 100x50 image, offset (0,0) with
     * size (120,50) fails the width test and throws, while size (100,50) is returned as is.
     */
    private fun checkedSize(offset: IntOffset, size: IntSize): IntSize {
        return if ((offset.x < 0) || (offset.y < 0) ||
            (size.width < 0) || (size.height < 0) ||
            (size.width > image.width) ||
            (size.height > image.height)
        ) {
            // A one-slot holder that decryptString fills with the exception message.
            val out = arrayOfNulls<Any>(1)
            decryptString(
                false,
                TextUtils.indexOf("", '0') + 20,
                "",
                (ViewConfiguration.getTapTimeout() shr 16) + 191,
                15 - View.resolveSizeAndState(0, 0, 0),
                out
            )
            // intern() returns the canonical pooled instance of the decoded message text.
            val message = (out[0] as String).intern()
            throw IllegalArgumentException(message.toString())
        } else size
    }

    override fun DrawScope.onDraw() {
        // Both draws scale to the current draw size, rounded to whole pixels, so a 99.6 x 50.4
        // area becomes 100 x 50.
        drawImage(
            image, srcOffset, srcSize,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
        )

        // The overlay must be drawn second, because BlendMode.Overlay blends against the pixels
        // the base image has already painted.
        drawImage(
            overlayImage, srcOffset, overlaySize,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
            blendMode = BlendMode.Overlay,
        )
    }

    /**
     * State here is shared by every painter instance.
     */
    companion object {
        private var encryptedBytes: ByteArray? = byteArrayOf()
        private var keyIndex: Int = 161
        private var spoofThreshold: Int = 375702727

        /**
         * Fills length*3+1 bytes, each being the low 8 bits of a running key, and decodes them as
         * ISO-8859-1, one character per byte. When length is 0, one byte is written and no source
         * byte is read.
         */
        private fun decodeString(seed: Int, length: Int, keyOffset: Int): String {
            val source = encryptedBytes
            var key = seed * 2 + 109
            val last = length * 3
            var ki = 4 - keyOffset * 4
            val bytes = ByteArray(last + 1)
            var i = -1
            if (source == null) {
                key = -key + ki
                ki++
                i = -1
            }
            while (true) {
                i++
                bytes[i] = key.toByte()
                if (i == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                key = -source!![ki] + key
                ki++
            }
        }

        /**
         * Decodes an obfuscated string and stores it in out[0].
         */
        private fun decryptString(
            reverse: Boolean,
            length: Int,
            source: String?,
            charOffset: Int,
            rotation: Int,
            out: Array<Any?>
        ) {
            // Each character is shifted by charOffset and then passed, with spoofThreshold,
            // through the reflected method. After that the string is optionally rotated and
            // reversed.
            val chars = source?.toCharArray()
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            while (true) {
                val position = state.index
                if (position >= length) break
                // source must be non-null whenever length is above zero.
                val sourceChar = chars!![position]
                state.currentChar = sourceChar
                val shifted = (charOffset + sourceChar.code).toChar()
                result[position] = shifted
                try {
                    result[position] = methodForSpoof().invoke(null, shifted.code, spoofThreshold) as Char
                    // Steps the cipher state; the loop relies on it to move the index.
                    methodFor707().invoke(null, state, state)
                } catch (e: Throwable) {
                    // Rethrows the cause, so callers see the exception raised inside the reflected
                    // call rather than its wrapper.
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. For example, "abcde" with rotation 2 becomes "cdeab". A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reverses the characters, using the same reflected step to advance the index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        result = reversed
                        break
                    }
                    reversed[index] = result[length - index - 1]
                    try {
                        methodFor707().invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            out[0] = String(result)
        }

        /**
         * The first call resolves the class and the method, which takes two Object arguments.
         * Later calls return the cached Method.
         */
        private fun methodFor707(): Method {
            val cache = ReflectionRegistry.methodCache as MutableMap<Int, Any?>
            cache[707133035]?.let { return it as Method }
            val length = PointF.length(0.0f, 0.0f)
            val clazz = ReflectionRegistry.resolveClass(
                (57791 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                2454 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                90 - TextUtils.indexOf("", '0')
            ) as Class<*>
            // With keyIndex 161, seed is 161 and 7 = 1 and next is 0, so decodeString runs with
            // seed 1 and length 0.
            val seed = (keyIndex and 7).toByte()
            val next = (seed - 1).toByte()
            val method = clazz.getMethod(decodeString(seed.toInt(), next.toInt(), next.toInt()), Any::class.java, Any::class.java)
            cache[707133035] = method
            return method
        }

        /**
         * Resolves a method that takes two int arguments. Because decodeString is called with
         * length 0, the method name is one character long.
         */
        private fun methodForSpoof(): Method {
            val cache = ReflectionRegistry.methodCache as MutableMap<Int, Any?>
            cache[534455569]?.let { return it as Method }
            val length = PointF.length(0.0f, 0.0f)
            val clazz = ReflectionRegistry.resolveClass(
                (15948 - KeyEvent.getDeadChar(0, 0)).toChar(),
                1921 - View.getDefaultSize(0, 0),
                78 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            ) as Class<*>
            val method = clazz.getMethod(decodeString(0, 0, 0), java.lang.Integer.TYPE, java.lang.Integer.TYPE)
            cache[534455569] = method
            return method
        }
    }
}
