package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import e1.z1_2
import g3.h_2
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import n0.m_2
import v0.g_2

internal class IncodeTextFieldContent(
    private val state: m_2,
    private val mfaChallenge: g_2
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    companion object {
        private var encodedData: ByteArray? = null
        private var encodedSeed = 0
        private val callIndex: Int
        private var stateA = 0
        private var invokeIndex = 0
        private var stateB = 0
        private val keyA: Char
        private val keyB: Char
        private val keyC: Char
        private val keyD: Char

        init {
            initEncodedData()
            callIndex = 0
            stateA = 1
            invokeIndex = 0
            stateB = 1
            keyA = '\u190e'
            keyB = '\ue375'
            keyC = '\u65c7'
            keyD = '\uc9ad'
        }

        private fun initEncodedData() {
            encodedData = byteArrayOf()
            encodedSeed = 96
        }

        // Builds a short name by summing byte deltas from the encoded data.
        private fun decodeString(
            lengthSeed: Int,
            valueSeed: Byte,
            offsetSeed: Int
        ): String {
            var value = 106 - valueSeed * 4
            val length = 1 - lengthSeed * 4
            var offset = 4 - offsetSeed * 2
            val data = encodedData
            val result = ByteArray(length)
            var index: Int
            if (data == null) {
                value = length + offset
                offset++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = data!![offset]
                offset++
                index = next
                value += delta
            }
        }

        // Decodes the input pairwise in 16 rounds through helpers resolved by reflection.
        private fun decodeWithReflection(
            input: String?,
            length: Int,
            out: Array<Any?>
        ) {
            var counter = callIndex
            val first = counter + 3
            stateA = first % 128
            if (first % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val source: CharArray?
            if (input == null) {
                source = null
            } else {
                counter += 21
                stateA = counter % 128
                if (counter % 2 == 0) {
                    input.toCharArray()
                    throw NullPointerException()
                }
                source = input.toCharArray()
            }
            val chars = source!!
            val cursor = DecodeCursor()
            val result = CharArray(chars.size)
            cursor.position = 0
            val buffer = CharArray(2)
            while (true) {
                var position = cursor.position
                if (position >= chars.size) {
                    break
                }
                val step = callIndex + 85
                stateA = step % 128
                val parity = step % 2
                var sum = 58224
                if (parity == 0) {
                    buffer[0] = chars[position]
                    buffer[1] = chars[0]
                } else {
                    buffer[0] = chars[position]
                    position++
                    buffer[1] = chars[position]
                }
                for (round in 0 until 16) {
                    val high = buffer[1]
                    val low = buffer[0]
                    val mixedLow = (low.code + sum) xor
                        ((low.code shl 4) + (keyC.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val newHigh = try {
                        val methodCache = ReflectionCache.methodCache
                        var method = methodCache[69171044]
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                (10527 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                Color.rgb(0, 0, 0) + 16780373,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 39
                            ) as Class<*>
                            method = owner.getMethod(
                                decodeString(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[69171044] = method
                        }
                        (method as Method).invoke(null, high.code, mixedLow, shiftedLow, keyD.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    buffer[1] = newHigh
                    val mixedHigh = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + (keyA.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedHigh = newHigh.code ushr 5
                    val newLow = try {
                        val methodCache = ReflectionCache.methodCache
                        var method = methodCache[69171044]
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                (10527 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                3157 - KeyEvent.keyCodeFromString(""),
                                Color.alpha(0) + 38
                            ) as Class<*>
                            method = owner.getMethod(
                                decodeString(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[69171044] = method
                        }
                        (method as Method).invoke(null, low.code, mixedHigh, shiftedHigh, keyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    buffer[0] = newLow
                    sum -= 40503
                }
                val index = cursor.position
                result[index] = buffer[0]
                result[index + 1] = buffer[1]
                try {
                    val methodCache = ReflectionCache.methodCache
                    var method = methodCache[1422982868]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            KeyEvent.keyCodeFromString("").toChar(),
                            TextUtils.getOffsetAfter("", 0) + 71,
                            77 - KeyEvent.getModifierMetaStateMask().toByte()
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        methodCache[1422982868] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result, 0, length)
        }
    }

    override fun invoke(
        composer: Any?,
        changed: Any?
    ): Any? {
        val step = invokeIndex + 31
        stateB = step % 128
        val parity = step % 2
        invoke(composer as Composer, (changed as Number).toInt())
        val unit = Unit
        val next = invokeIndex + 39
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }

    fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val step = stateB + 103
            invokeIndex = step % 128
            if (step % 2 != 0) {
                composer.skipping
                throw ArithmeticException("/ by zero")
            } else if (composer.skipping) {
                composer.skipToGroupEnd()
                val next = stateB + 65
                invokeIndex = next % 128
                val parity = next % 2
                return
            }
        }
        if (isTraceInProgress()) {
            val length = TextUtils.lastIndexOf("", '0') + 120
            val out = arrayOfNulls<Any>(1)
            decodeWithReflection("", length, out)
            traceEventStart(-354874740, changed, -1, (out[0] as java.lang.String).intern())
        }
        val defaults = z1_2.a
        defaults.a(
            true,
            false,
            state,
            defaults.d(
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null,
                IncodeLegacyTheme.Color.getMaskThreshold(),
                IncodeLegacyTheme.Color.getMaskThreshold(),
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                composer, 0, 432, 0, 0, 3072, 2147477503, 4095
            ),
            mfaChallenge,
            h_2.s(2.0f),
            h_2.s(2.0f),
            composer,
            14352822,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
            return
        }
        val next = stateB + 65
        invokeIndex = next % 128
        val parity = next % 2
    }
}
