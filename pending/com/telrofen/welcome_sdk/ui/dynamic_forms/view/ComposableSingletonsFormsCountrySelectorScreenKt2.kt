/*
 * Renders the country selector hint as a singleton Compose lambda. The untyped invoke unboxes the
 * composer and change flags and calls the typed invoke. The typed invoke either skips the group or
 * draws the localized hint string in the theme's hint style and color. While composition tracing
 * is active, the trace section name is built at run time by decode, which runs each character
 * through cipher methods found by reflection and cached in MethodCache.methods. The companion
 * holds state shared by every call: the cipher key, the bytes used to build method names, and step
 * counters that each call advances modulo 128.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

import e1.m3_2

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

import ms.y_2

import p2.h_2

import s2.g0_2

/** Composable lambda that draws the country selector hint text. */
internal class ComposableSingletonsFormsCountrySelectorScreenKt2 : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Generic entry point. The composer must be a Composer and changed a Number, or the casts
     * throw ClassCastException; the real work is delegated to the typed invoke.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The shared step values move forward on every call, and the modulo 128 keeps counter and
        // parity in the range 0..127.
        val step = parity + 93
        counter = step % 128
        val stepParity = step % 2
        invoke(composer as Composer, (changed as Number).toInt())
        val result = y_2.a
        if (stepParity != 0) {
            val trap = 3 / 0
        }
        val nextStep = counter + 11
        parity = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    fun invoke(composer: Composer, changed: Int) {
        var step = parity
        val entry = step + 55
        counter = entry % 128
        val entryParity = entry % 2
        // Compose reports argument changes in the changed bits. A masked value of 2 means nothing
        // relevant changed, so if the composer allows skipping, the whole group is skipped and
        // nothing is drawn.
        if ((changed and 0xb) == 2) {
            step += 73
            counter = step % 128
            if (step % 2 != 0) {
                composer.skipping
                throw NullPointerException()
            }
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The trace name is built only while a trace is being recorded, so the decode work is paid
        // only then.
        if (isTraceInProgress()) {
            val traceStep = parity + 65
            counter = traceStep % 128
            val traceParity = traceStep % 2
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The key is 55048 plus the sign of the scroll friction. A positive friction gives
            // 55049, zero gives 55048 and a negative friction gives 55047.
            val key = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 55048
            val out = arrayOfNulls<Any>(1)
            decode("",
                    key, out)
            // intern() returns the canonical instance of the decoded name, so repeated
            // compositions hand the tracer one shared String.
            traceEventStart(2133812597, changed, -1, (out[0] as String).intern())
            val afterStep = counter + 53
            parity = afterStep % 128
            val afterParity = afterStep % 2
        }
        // Draws the hint text resolved from the string resource. Its style is a copy of the
        // theme's hint style with the theme's hint color; the other arguments are nulls, zeros or
        // fixed flag values.
        m3_2.b(h_2.a(R.string.onboard_sdk_dynamic_forms_country_selector_hint, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                g0_2.c(IncodeLegacyTheme.Typography.hintStyle(), IncodeLegacyTheme.Color.hintColor(), 0L, null, null, null,
                        null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                        16777214, null), composer, 0, 0, 65534)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        /**
         * Bytes that methodName adds or subtracts after the first name byte; they are set once in
         * initNameBytes.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Mixed into every decoded value in decode, after being XORed with a fixed constant.
         */
        private var cipherKey = 0L
        /**
         * decodeCounter and decodeParity are step values advanced inside decode, while counter and
         * parity are advanced by the invoke methods.
         */
        private var decodeCounter = 0
        private var decodeParity = 0
        private var counter = 0
        private var parity = 0

        @JvmField
        val INSTANCE: ComposableSingletonsFormsCountrySelectorScreenKt2

        /**
         * Runs once when the companion loads. It sets the name bytes, counters and cipher key
         * before INSTANCE is created, so decode's inputs are ready for any call made through
         * INSTANCE.
         */
        init {
            initNameBytes()
            decodeCounter = 0
            decodeParity = 1
            counter = 0
            parity = 1
            initCipherKey()
            INSTANCE = ComposableSingletonsFormsCountrySelectorScreenKt2()
            val step = counter + 95
            parity = step % 128
            val stepParity = step % 2
        }

        /** Builds the name of a reflected cipher method from [nameBytes]. */
        private fun methodName(first: Short, second: Short, lengthFactor: Int): String {
            // The first byte is 122 minus three times first. decode passes zeros, so the returned
            // name is a single byte of value 122.
            var value = 122 - first * 3
            val bytes = nameBytes
            var position = 4 - second * 3
            val lengthBase = lengthFactor * 3
            // The length is 1 - 3 * lengthFactor and the loop returns when index reaches last = -3
            // * lengthFactor. With lengthFactor 0 it returns right after writing index 0, without
            // reading nameBytes.
            val result = ByteArray(1 - lengthBase)
            val last = 0 - lengthBase
            var index: Int
            if (bytes == null) {
                value += last
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value = bytes!![position] + value
                position++
            }
        }

        private fun initCipherKey() {
            cipherKey = -6035060565929510945L
        }

        /** Decodes [encoded] with [key] through the reflected cipher and stores the result in `out[0]`. */
        private fun decode(encoded: String?, key: Int, out: Array<Any?>) {
            val entry = decodeCounter + 47
            var step = entry % 128
            decodeParity = step
            val entryParity = entry % 2
            val source: Any?
            if (encoded != null) {
                step += 21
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
            // DecodeState carries the key and the current index into the reflected methods.
            // Neither loop here increments state.index, so both depend on the reflected advance
            // call to move it forward.
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            lateinit var error: Throwable
            // First pass: each character code goes through the reflected transform together with
            // the state, and the returned long is masked before it is stored in decoded.
            while (true) {
                val index = state.index
                if (index >= chars.size) {
                    val result = CharArray(length)
                    state.index = 0
                    val resultStep = decodeParity + 87
                    decodeCounter = resultStep % 128
                    val resultParity = resultStep % 2
                    // Second pass: each stored long is narrowed to a char and the state is
                    // advanced again. The string reaches out[0] only after every position has been
                    // converted.
                    while (true) {
                        val resultIndex = state.index
                        if (resultIndex >= chars.size) {
                            out[0] = String(result)
                            return
                        }
                        result[resultIndex] = decoded[resultIndex].toInt().toChar()
                        try {
                            val arguments = arrayOf<Any?>(state, state)
                            val methods: MutableMap<Any?, Any?> = MethodCache.methods
                            var advance = methods[1807630302]
                            // Reflected methods are looked up once and cached in
                            // MethodCache.methods under fixed integer keys, so later calls skip
                            // the class loading.
                            if (advance == null) {
                                advance = (MethodCache.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                                        shr 16).toChar(), 369 - View.resolveSizeAndState(0, 0, 0),
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 75) as Class<*>)
                                        .getMethod("", Any::class.java, Any::class.java)
                                methods[1807630302] = advance
                            }
                            (advance as Method).invoke(null, *arguments)
                        } catch (e: Throwable) {
                            error = e
                            break
                        }
                    }
                    break
                }
                val current = chars[index]
                val methods: MutableMap<Any?, Any?>
                val value: Long
                try {
                    val arguments = arrayOfNulls<Any>(3)
                    arguments[2] = state
                    arguments[1] = state
                    arguments[0] = current.code
                    methods = MethodCache.methods
                    var transform = methods[-1776818412]
                    if (transform == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cipherClass = MethodCache.loadClass((37800
                                - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                669 - TextUtils.getOffsetAfter("", 0), Color.rgb(0, 0, 0) + 16777290) as Class<*>
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        transform = cipherClass.getMethod(methodName(zero.toShort(), zeroCopy.toShort(), zeroCopy.toInt()),
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        methods[-1776818412] = transform
                    }
                    value = (transform as Method).invoke(null, *arguments) as Long
                } catch (e: Throwable) {
                    error = e
                    break
                }
                // The stored value is the transform result XORed with cipherKey, which is itself
                // XORed with a fixed constant.
                decoded[index] = value xor (cipherKey xor 0x5b061f33ee7c233bL)
                try {
                    val arguments = arrayOf<Any?>(state, state)
                    var advance = methods[1807630302]
                    if (advance == null) {
                        advance = (MethodCache.loadClass((TextUtils.lastIndexOf("", '0', 0, 0)
                                + 1).toChar(), 369 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 75) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        methods[1807630302] = advance
                    }
                    (advance as Method).invoke(null, *arguments)
                    continue
                } catch (e: Throwable) {
                    error = e
                }
                break
            }
            // Reflection wraps exceptions thrown by the invoked method, so the underlying cause is
            // rethrown when present. Otherwise the caught throwable itself is rethrown.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 26
        }
    }
}
