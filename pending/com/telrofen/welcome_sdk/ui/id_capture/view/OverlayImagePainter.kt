package com.telrofen.welcome_sdk.ui.id_capture.view

import a2.f_2
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.graphics.painter.c_2
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionRegistry
import g3.n_2
import g3.r_2
import g3.s_2
import java.lang.reflect.Method
import x1.l_2
import y1.c2_2
import y1.y0_2
import numeric.a_2

class OverlayImagePainter(
    private val image: c2_2,
    private val overlayImage: c2_2,
    private val srcOffset: Long = n_2.b.a(),
    private val srcSize: Long = s_2.a(image.width, image.height),
    private val overlaySize: Long = s_2.a(overlayImage.width, overlayImage.height),
) : c_2() {

    // Offset and size must be non-negative and the size must fit within the image.
    private val validatedSize = checkedSize(srcOffset, srcSize)

    /**
     * Returns the validated source size.
     */
    override fun getIntrinsicSize_NH_jbRc(): Long = s_2.c(validatedSize)

    private fun checkedSize(offset: Long, size: Long): Long {
        return if ((n_2.j(offset) < 0) || (n_2.k(offset) < 0) ||
            (r_2.g(size) < 0) || (r_2.f(size) < 0) ||
            (r_2.g(size) > image.width) ||
            (r_2.f(size) > image.height)
        ) {
            val out = arrayOfNulls<Any>(1)
            decryptString(
                false,
                TextUtils.indexOf("", '0') + 20,
                "",
                (ViewConfiguration.getTapTimeout() shr 16) + 191,
                15 - View.resolveSizeAndState(0, 0, 0),
                out
            )
            val message = (out[0] as String).intern()
            throw IllegalArgumentException(message.toString())
        } else size
    }

    override fun onDraw(drawScope: f_2) {
        f_2.D1(
            drawScope, image, srcOffset, srcSize, 0L,
            s_2.a(a_2.d(l_2.j(drawScope.d())), a_2.d(l_2.g(drawScope.d()))),
            0.0f, null, null, 0, 0, 1000, null
        )

        f_2.D1(
            drawScope, overlayImage, srcOffset, overlaySize, 0L,
            s_2.a(a_2.d(l_2.j(drawScope.d())), a_2.d(l_2.g(drawScope.d()))),
            0.0f, null, null, y0_2.a.s(), 0, 744, null
        )
    }

    companion object {
        private var encryptedBytes: ByteArray? = byteArrayOf()
        private var keyIndex: Int = 161
        private var spoofThreshold: Int = 375702727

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
            val chars = source?.toCharArray()
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            while (true) {
                val position = state.index
                if (position >= length) break
                val sourceChar = chars!![position]
                state.currentChar = sourceChar
                val shifted = (charOffset + sourceChar.code).toChar()
                result[position] = shifted
                try {
                    result[position] = methodForSpoof().invoke(null, shifted.code, spoofThreshold) as Char
                    // Steps the cipher state; the loop relies on it to move the index.
                    methodFor707().invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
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

        private fun methodFor707(): Method {
            val cache = ReflectionRegistry.methodCache as MutableMap<Int, Any?>
            cache[707133035]?.let { return it as Method }
            val length = PointF.length(0.0f, 0.0f)
            val clazz = ReflectionRegistry.resolveClass(
                (57791 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                2454 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                90 - TextUtils.indexOf("", '0')
            ) as Class<*>
            val seed = (keyIndex and 7).toByte()
            val next = (seed - 1).toByte()
            val method = clazz.getMethod(decodeString(seed.toInt(), next.toInt(), next.toInt()), Any::class.java, Any::class.java)
            cache[707133035] = method
            return method
        }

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
