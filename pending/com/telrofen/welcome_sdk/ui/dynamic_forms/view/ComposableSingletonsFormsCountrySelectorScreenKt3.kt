/*
 * Renders the country selector icon as a singleton Compose lambda. The untyped invoke unboxes its
 * arguments and calls the typed invoke, which either skips the group when allowed or draws the
 * icon tinted with the theme's icon color. While composition tracing is active, the trace section
 * name comes from decode. decode expands a key-dependent character array, then rewrites each
 * character through a cipher method obtained by reflection and cached in MethodCache.methods. The
 * companion keeps the cipher key, the method name bytes and the modulo-128 step counters shared by
 * every call.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ExpandableListView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import a1.b_2

import com.telrofen.welcome_sdk.CharDecoder
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

import e1.i1_2

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

import ms.y_2

/** Composable lambda that draws the country selector icon. */
internal class ComposableSingletonsFormsCountrySelectorScreenKt3 : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Called through Function2. The composer must be a Composer and changed a Number, or the casts
     * throw ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val step = counter + 27
        parity = step % 128
        val stepParity = step % 2
        invoke(composer as Composer, (changed as Number).toInt())
        if (stepParity == 0) {
            val result = y_2.a
            throw NullPointerException()
        }
        val result = y_2.a
        val nextStep = counter + 5
        parity = nextStep % 128
        if (nextStep % 2 == 0) {
            val trap = 43 / 0
        }
        return result
    }

    fun invoke(composer: Composer, changed: Int) {
        val entry = counter + 63
        parity = entry % 128
        val entryParity = entry % 2
        // When the masked change bits equal 2 and the composer is skipping, the group is skipped.
        // Otherwise the icon is composed, inside a trace section when tracing is active.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                val traceStep = parity + 53
                counter = traceStep % 128
                // The parity of the shared step chooses which of two Color.rgb-based expressions
                // supplies the decode key. Both branches open a trace section with the same id.
                if (traceStep % 2 != 0) {
                    val key = Color.rgb(0, 0, 1) * -16777215
                    val out = arrayOfNulls<Any>(1)
                    decode("",
                            key, out)
                    traceEventStart(-312764741, changed, -1, (out[0] as String).intern())
                } else {
                    val key = -16777215 - Color.rgb(0, 0, 0)
                    val out = arrayOfNulls<Any>(1)
                    decode("",
                            key, out)
                    traceEventStart(-312764741, changed, -1, (out[0] as String).intern())
                }
            }
            // Draws the icon in the theme's icon color.
            i1_2.b(c1.b_2.a(b_2.a.a()), "", null, IncodeLegacyTheme.Color.iconColor(), composer, 3120, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * XORed with a fixed constant to form the key handed to CharDecoder.prepare, and passed
         * unchanged as the third argument of every transform call.
         */
        private var cipherKey = 0L
        private var decodeCounter = 0
        private var decodeParity = 0
        private var counter = 0
        private var parity = 0

        @JvmField
        val INSTANCE: ComposableSingletonsFormsCountrySelectorScreenKt3

        /**
         * Sets the name bytes, counters and cipher key before INSTANCE exists, so decode's inputs
         * are ready for the first composition.
         */
        init {
            initNameBytes()
            decodeCounter = 0
            decodeParity = 1
            counter = 0
            parity = 1
            initCipherKey()
            INSTANCE = ComposableSingletonsFormsCountrySelectorScreenKt3()
            val step = counter + 111
            parity = step % 128
            val stepParity = step % 2
        }

        /** Builds the name of a reflected cipher method from [nameBytes]. */
        private fun methodName(first: Byte, offset: Int, second: Byte): String {
            // The first byte is 114 minus twice offset. decode passes zeros, so the length 1 - 3 *
            // first is 1, last is 0, and the loop returns a single byte of value 114 without
            // reading nameBytes.
            var value = 114 - offset * 2
            var position = 3 - second * 3
            val bytes = nameBytes
            val lengthBase = first * 3
            val result = ByteArray(1 - lengthBase)
            val last = 0 - lengthBase
            var index: Int
            if (bytes == null) {
                value = -value + position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val current = bytes!![position]
                position++
                value = -current + value
                index = next
            }
        }

        /** Decodes [encoded] with [key] through the reflected cipher and stores the result in `out[0]`. */
        private fun decode(encoded: String?, key: Int, out: Array<Any?>) {
            val source: Any?
            if (encoded != null) {
                val step = decodeParity + 63
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                source = encoded.toCharArray()
            } else {
                source = encoded
            }
            val chars = source as CharArray
            val decoder = CharDecoder()
            // prepare builds the working array from the masked cipher key, the input characters
            // and key. Its first four entries act as a repeating mask and are left out of the
            // output.
            val decoded = CharDecoder.prepare(cipherKey xor 0xfe685000cebaf12cuL.toLong(), chars, key)
            // Decoding starts at index 4, so decoded[index % 4] always reads one of the four mask
            // entries, and this loop never overwrites them.
            decoder.index = 4
            outer@ while (true) {
                val index = decoder.index
                if (index >= decoded.size) {
                    break
                }
                val step = decodeCounter + 41
                decodeParity = step % 128
                val stepParity = step % 2
                val offset = index - 4
                decoder.offset = offset
                // For example, at index 6 the character is XORed with decoded[2] and transformed
                // with position 2.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val position = offset.toLong()
                val keyValue = cipherKey
                lateinit var error: Throwable
                failure@ do {
                    val methods: MutableMap<Any?, Any?>
                    val charValue: Char
                    try {
                        val arguments = arrayOfNulls<Any>(3)
                        // The transform receives the masked character, the position after the mask
                        // and the raw cipherKey, all boxed as longs, and returns the decoded char.
                        arguments[2] = keyValue
                        arguments[1] = position
                        arguments[0] = mixed
                        methods = MethodCache.methods
                        var transform = methods[1991269357]
                        // The transform is resolved once, under a name built by methodName, and
                        // cached in MethodCache.methods under a fixed key.
                        if (transform == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cipherClass = MethodCache.loadClass((-1
                                    - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                    1571 - TextUtils.getTrimmedLength(""), View.resolveSizeAndState(0, 0, 0) + 78) as Class<*>
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            val name = methodName(zero, zeroCopy.toInt(), zeroCopy)
                            val parameterTypes = arrayOfNulls<Class<*>>(3)
                            val longType = Long::class.javaPrimitiveType
                            parameterTypes[0] = longType
                            parameterTypes[1] = longType
                            parameterTypes[2] = longType
                            transform = cipherClass.getMethod(name, *parameterTypes)
                            methods[1991269357] = transform
                        }
                        charValue = (transform as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        error = e
                        break@failure
                    }
                    // The decoded char replaces the input in place. The advance call that follows
                    // is what moves decoder.index, and the outer loop ends only when that index
                    // reaches decoded.size.
                    decoded[index] = charValue
                    try {
                        val arguments = arrayOf<Any?>(decoder, decoder)
                        var advance = methods[593258491]
                        if (advance == null) {
                            advance = (MethodCache.loadClass(TextUtils.getTrimmedLength("").toChar(),
                                    3690 - Gravity.getAbsoluteGravity(0, 0), View.resolveSize(0, 0) + 62) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            methods[593258491] = advance
                        }
                        (advance as Method).invoke(null, *arguments)
                        continue@outer
                    } catch (e: Throwable) {
                        error = e
                    }
                } while (false)
                // Exceptions thrown inside a reflected call arrive wrapped, so the cause is
                // rethrown when present; otherwise the caught throwable itself is rethrown.
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // Only the characters after the four mask entries form the result string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        private fun initCipherKey() {
            cipherKey = -3172338649350463255L
        }

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 73
        }
    }
}
