/*
 * Shows the phone-format error text as composable content. While a Compose trace is running, it
 * wraps that text in a trace section labelled with output from decryptString. decryptString takes
 * its input two chars at a time through 16 mixing rounds. It hands each half-round, and each
 * position advance, to static methods that it finds by reflection through accessgetThemeConfigp
 * and caches in its map. init must set the encoded bytes and key chars before any decoding.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.telrofen.welcome_sdk.accessgetThemeConfigp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.isShowDelayedOnboardingIntroScreen
import e1.m3_2
import g3.h_2
import i0.e_2
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import s2.g0_2

/**
 * Composable content that shows the "phone format not valid" message. Its trace label is
 * stored encoded and decoded on demand.
 */
internal object PhoneFormatErrorDecoder : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Bytes that decodeString subtracts from its running value, assigned in initEncodedData.
     */
    private var encodedData: ByteArray? = null
    private var encodedOffset: Int = 0

    /**
     * Step counters, reduced modulo 128 whenever decryptString updates them; rotatingIndexB also
     * seeds the first step on entry.
     */
    private var rotatingIndex: Int = 0
    private var rotatingIndexB: Int = 1

    private var guardFlagA: Int = 0
    private var guardFlagB: Int = 1

    /**
     * Set by initKeys: keyA and keyB salt the left and right mix terms, and keyD and keyC are
     * passed as the fourth argument of the two reflective half-steps.
     */
    private var keyA: Char = 0.toChar()
    private var keyB: Char = 0.toChar()
    private var keyC: Char = 0.toChar()
    private var keyD: Char = 0.toChar()

    /**
     * Builds 1 - s * 2 bytes: the first is b * 4 + 106, and each later one subtracts the next byte
     * of encodedData, starting at index 4 - i * 2. With s = 0 the size is 1, so it returns after
     * writing the first byte without indexing encodedData.
     */
    private fun decodeString(i: Int, b: Byte, s: Short): String {
        var offset = b * 4 + 106
        var src = 3 - i * 2
        val data = encodedData
        val size = 1 - s * 2
        val out = ByteArray(size)
        var idx = 0

        if (data == null) {
            offset = -src + size
        }

        while (true) {
            val next = idx + 1
            src += 1
            out[idx] = offset.toByte()
            if (next == size) {
                // Each byte becomes one char (high byte zero)
                return String(out, Charsets.ISO_8859_1)
            }
            val value = data!![src]
            idx = next
            offset = -value + offset
        }
    }

    /**
     * Writes the result to params[0], cut to outLen chars. The position lives in
     * ref0.CameraFacing, which is zeroed first and moved only by the reflective call at the end of
     * each pass.
     */
    private fun decryptString(input: String?, outLen: Int, params: Array<Any?>) {
        val entryIndex = rotatingIndexB
        val entryStep = entryIndex + 45
        rotatingIndex = entryStep % 128
        if (entryStep % 2 != 0) {
            14 / 0
        }
        val text = input!!
        rotatingIndex = (entryIndex + 119) % 128
        val source = text.toCharArray()

        val ref0 = isShowDelayedOnboardingIntroScreen()
        val temp = CharArray(source.size)
        ref0.CameraFacing = 0
        val first = CharArray(2)
        rotatingIndex = (rotatingIndexB + 13) % 128

        // The input is decoded two chars at a time in 16 rounds; each half-step is done by a
        // method looked up reflectively and cached under a numeric key.
        while (ref0.CameraFacing < source.size) {
            // Each pass reads two chars, so an odd-length input would index past the end of
            // source.
            first[0] = source[ref0.CameraFacing]
            first[1] = source[ref0.CameraFacing + 1]
            // Starts at 58224 and drops by 40503 per round: 17721 after one round and -589824
            // after all 16, with no wrap-around.
            var key = 58224

            for (i in 0 until 16) {
                rotatingIndexB = (rotatingIndex + 7) % 128
                val right = first[1]
                val left = first[0]
                // (left + key) xor ((left shl 4) + salt); the salt is keyA xored with a long
                // constant and cut to Int and then Char, so only its low 16 bits count.
                val leftMix = (left.code + key) xor
                    ((left.code shl 4) + (keyA.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                val leftShift = left.code ushr 5
                val saltD = keyD
                val cache = accessgetThemeConfigp.accessgetLocalizationLanguagep
                val newRight: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = saltD.code
                    args[2] = leftShift
                    args[1] = leftMix
                    args[0] = right.code
                    // Both half-steps read and fill the same cache key, so the method resolved
                    // first serves every later half-step.
                    var method = cache[69171044]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // With positive uptime and a scroll bar size under 256 px this yields
                        // 10527, 3157 and 38, the same triple the second half-step gets from a
                        // thread id under 2^22 and a double-tap timeout under 65536 ms.
                        val classKey = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 10526).toChar()
                        val classIndex = (ViewConfiguration.getScrollBarSize() shr 8) + 3157
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val holder = accessgetThemeConfigp.getCameraFacing(
                            classKey, classIndex,
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 38
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = decodeString(zero.toInt(), zero, zero.toShort())
                        val intType = Int::class.javaPrimitiveType
                        method = holder.getMethod(name, intType, intType, intType, intType)
                        cache[69171044] = method
                    }
                    // The method is static, so the receiver is null, and its result is cast to
                    // Char.
                    newRight = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, so an exception raised inside the invoked method
                    // surfaces instead of the reflection wrapper.
                    throw e.cause ?: e
                }
                first[1] = newRight

                val currentLeft = first[0]
                val rightMix = (newRight.code + key) xor
                    ((newRight.code shl 4) + (keyB.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                val rightShift = newRight.code ushr 5
                val saltC = keyC
                val newLeft: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = saltC.code
                    args[2] = rightShift
                    args[1] = rightMix
                    args[0] = currentLeft.code
                    var method = cache[69171044]
                    if (method == null) {
                        val classKey = ((Process.myTid() shr 22) + 10527).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val holder = accessgetThemeConfigp.getCameraFacing(
                            classKey,
                            3157 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            38 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = decodeString(zero.toInt(), zero, zero.toShort())
                        val intType = Int::class.javaPrimitiveType
                        method = holder.getMethod(name, intType, intType, intType, intType)
                        cache[69171044] = method
                    }
                    newLeft = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                first[0] = newLeft
                // The key changes only after both halves of a round, so both halves use the same
                // value.
                key -= 40503
            }

            temp[ref0.CameraFacing] = first[0]
            temp[ref0.CameraFacing + 1] = first[1]

            // Advances the position held by ref0
            try {
                val args = arrayOf<Any?>(ref0, ref0)
                val cache = accessgetThemeConfigp.accessgetLocalizationLanguagep
                var method = cache[1422982868]
                if (method == null) {
                    method = (accessgetThemeConfigp.getCameraFacing(
                        (TextUtils.indexOf("", '0') + 1).toChar(),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 71,
                        ExpandableListView.getPackedPositionChild(0L) + 79
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    cache[1422982868] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // outLen must not exceed temp's length, or the String constructor throws
        // IndexOutOfBoundsException.
        params[0] = String(temp, 0, outLen)
    }

    /**
     * Must run before decryptString, which reads all four chars.
     */
    private fun initKeys() {
        keyB = 189.toChar()
        keyC = 46595.toChar()
        keyA = 6685.toChar()
        keyD = 37443.toChar()
    }

    private fun initEncodedData() {
        encodedData = byteArrayOf()
        encodedOffset = 28
    }

    /**
     * Runs when this object is called as a Function3, casting the arguments to scope, Composer and
     * change flags before forwarding them to the typed invoke.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = guardFlagA + 47
        guardFlagB = step % 128
        val parity = step % 2
        invoke(p1 as e_2, p2 as Composer, (p3 as Number).toInt())
        if (parity == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    fun invoke(scope: e_2, composer: Composer, changed: Int) {
        val step = guardFlagA + 25
        guardFlagB = step % 128
        if (isTraceInProgress()) {
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0, so the sign term is 0 and length is 140.
            val length = 140 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decryptString("", length, out)
            // Uses the same key, -1678282015, that the singletons object passed when creating its
            // lambda, and interns the label.
            traceEventStart(-1678282015, changed, -1, (out[0] as String).intern())
        }
        val modifier = q_2.m(
            q_2.k(Modifier, h_2.s(6.0f), 0.0f, 2, null), 0.0f, h_2.s(6.0f), 0.0f, 0.0f, 13,
            null
        )
        val message = p2.h_2.a(
            com.telrofen.welcome_sdk.R.string.onboard_sdk_dynamic_forms_phone_format_not_valid_message,
            composer, 0
        )
        m3_2.b(
            message, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            g0_2.c(
                IncodeLegacyTheme.Typography.values(
                    arrayOfNulls<Any>(0), -1399011331, 1399011332,
                    System.currentTimeMillis().toInt()
                ) as g0_2, IncodeLegacyTheme.Color.getSpoofThreshold(), 0L, null, null, null,
                null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                16777214, null
            ), composer, 48, 0, 65532
        )
        // Closes the section opened above; start and end stay paired only if tracing does not
        // switch on or off during this call.
        if (isTraceInProgress()) {
            guardFlagB = (guardFlagA + 67) % 128
            traceEventEnd()
        }
    }

    /**
     * Order matters: bytes first, then counter resets, then keys, and last guardFlagA is derived
     * from guardFlagB as (1 + 13) % 128 = 14.
     */
    init {
        initEncodedData()

        rotatingIndex = 0
        rotatingIndexB = 1
        guardFlagA = 0
        guardFlagB = 1

        initKeys()

        guardFlagA = (guardFlagB + 13) % 128
    }
}
