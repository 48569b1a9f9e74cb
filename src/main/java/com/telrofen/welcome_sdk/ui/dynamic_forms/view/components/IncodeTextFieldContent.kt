/*
 * Draws the outlined container of a Compose text field as a two-argument composable lambda that
 * takes a Composer and change flags. The untyped invoke unboxes its arguments and passes them to
 * the typed invoke. That method may skip, opens a trace section while tracing is on (named by
 * decodeWithReflection), and calls the lowered ContainerBox helper with colours from the lowered
 * colors helper. Those two private extensions rebuild the source-form calls from packed values and
 * default masks. The companion's counters are shared mutable state, rewritten modulo 128 on each
 * call, and some of their parities lead to a thrown exception.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color as ComposeColor
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Holds the interaction source and rounded shape the container is drawn with. As a Lambda of arity
 * 2, it can be used wherever a Function2 taking a Composer and change flags is expected.
 */
internal class IncodeTextFieldContent(
    private val state: MutableInteractionSource,
    private val mfaChallenge: RoundedCornerShape
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    companion object {
        /**
         * Byte deltas read by decodeString; initEncodedData sets them to an empty array, and
         * decodeString reads from them only when asked for more than one byte.
         */
        private var encodedData: ByteArray? = null
        private var encodedSeed = 0
        /**
         * Fixed at 0, so the parity checks in decodeWithReflection see 3, 21 and 85, all odd.
         */
        private val callIndex: Int
        /**
         * Written modulo 128 on each decode step; nothing in this class reads stateA back.
         */
        private var stateA = 0
        /**
         * invokeIndex and stateB feed each other: the untyped invoke derives stateB from
         * invokeIndex, and the typed invoke derives invokeIndex from stateB.
         */
        private var invokeIndex = 0
        private var stateB = 0
        /**
         * Four 16-bit keys used in each decode round: keyC and keyA go into the two round
         * constants, and keyD and keyB are passed to the reflected helper.
         */
        private val keyA: Char
        private val keyB: Char
        private val keyC: Char
        private val keyD: Char

        /**
         * Runs once when the class is first used; initEncodedData runs first, so encodedData is
         * set before any decode.
         */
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
            // Each seed maps linearly: value starts at 106 - 4*valueSeed, length is 1 -
            // 4*lengthSeed and offset starts at 4 - 2*offsetSeed, so lengthSeed 0 yields a
            // one-byte result.
            var value = 106 - valueSeed * 4
            val length = 1 - lengthSeed * 4
            var offset = 4 - offsetSeed * 2
            val data = encodedData
            val result = ByteArray(length)
            var index: Int
            // When encodedData is null, the first byte is length + offset instead, and offset
            // moves one further.
            if (data == null) {
                value = length + offset
                offset++
                index = 0
            } else {
                index = 0
            }
            // Each byte after the first is the previous value plus the next delta, truncated to a
            // Byte when stored; the loop returns right after the byte at index length - 1 is
            // written.
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value.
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
            // A null input reaches this assertion and ends with a NullPointerException.
            val chars = source!!
            // DecodeCursor carries the read position, so the reflected step at the end of each
            // pass can move it.
            val cursor = DecodeCursor()
            val result = CharArray(chars.size)
            cursor.position = 0
            // Holds one pair of chars through the 16 rounds: index 0 is the low half and index 1
            // the high half.
            val buffer = CharArray(2)
            while (true) {
                var position = cursor.position
                // An empty input, as the trace path passes, skips the loop and leaves result
                // empty.
                if (position >= chars.size) {
                    break
                }
                val step = callIndex + 85
                stateA = step % 128
                val parity = step % 2
                var sum = 58224
                // With callIndex 0 the step is 85, so the odd branch runs and the pair is
                // chars[position] and chars[position + 1]. The increment changes only the local
                // copy, not cursor.position.
                if (parity == 0) {
                    buffer[0] = chars[position]
                    buffer[1] = chars[0]
                } else {
                    buffer[0] = chars[position]
                    position++
                    buffer[1] = chars[position]
                }
                // sum starts at 58224 and drops by 40503 after each round. Each round first
                // updates the high half from the low half, then the low half from the new high
                // half, both through the same reflected helper.
                for (round in 0 until 16) {
                    val high = buffer[1]
                    val low = buffer[0]
                    // The low half plus sum, XORed with the low half shifted left by 4 plus a
                    // constant derived from keyC and a 64-bit mask truncated to a Char. This is
                    // computed as an Int, so it is not limited to 16 bits.
                    val mixedLow = (low.code + sum) xor
                        ((low.code shl 4) + (keyC.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val newHigh = try {
                        val methodCache = ReflectionCache.methodCache
                        // Both half-rounds look up key 69171044, so whichever runs first resolves
                        // and caches the method, and later lookups find it.
                        var method = methodCache[69171044]
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                (10527 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                Color.rgb(0, 0, 0) + 16780373,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 39
                            ) as Class<*>
                            // The method name comes from decodeString and the signature is four
                            // primitive ints. The method is invoked statically with a null
                            // receiver, and its result is cast to Char.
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
                        // Method.invoke wraps the helper's own exception in
                        // InvocationTargetException; rethrowing the cause lets it surface
                        // unchanged, and an exception with no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    // The high half is stored before mixedHigh is computed, because the second
                    // half-round mixes in the new value.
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
                // Both decoded halves go back at the cursor position, the same two slots the pair
                // came from.
                val index = cursor.position
                result[index] = buffer[0]
                result[index + 1] = buffer[1]
                try {
                    val methodCache = ReflectionCache.methodCache
                    // A second cached method takes two Objects and receives the cursor twice.
                    // Nothing else here advances cursor.position, so the outer loop depends on
                    // this call to end.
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
            // The decoded text is returned through out[0], built from the first length chars of
            // result.
            out[0] = String(result, 0, length)
        }
    }

    override fun invoke(
        composer: Any?,
        changed: Any?
    ): Any? {
        // composer must be a Composer and changed must be a Number; otherwise the casts throw
        // ClassCastException. The value returned is Unit.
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
        // In Compose's change-flag convention, (changed and 0xb) == 2 means nothing changed and
        // nothing forces recomposition, so the group may be skipped if the composer allows.
        if ((changed and 0xb) == 2) {
            val step = stateB + 103
            invokeIndex = step % 128
            // An odd step leads to an exception here; an even step tries the skip.
            if (step % 2 != 0) {
                composer.skipping
                throw ArithmeticException("/ by zero")
            } else if (composer.skipping) {
                // Skipping jumps past the group and returns without drawing, so the previous
                // output stays in place.
                composer.skipToGroupEnd()
                val next = stateB + 65
                invokeIndex = next % 128
                val parity = next % 2
                return
            }
        }
        // The trace section is opened only while a trace is recording; its name is decoded from an
        // empty input and then interned.
        if (isTraceInProgress()) {
            val length = TextUtils.lastIndexOf("", '0') + 120
            val out = arrayOfNulls<Any>(1)
            decodeWithReflection("", length, out)
            traceEventStart(-354874740, changed, -1, (out[0] as java.lang.String).intern())
        }
        // Only colour slots 11 and 12 are given, both set to the theme's borderColor. default0
        // 2147477503 has bits 11 and 12 cleared, and default1 4095 sets bits 0 to 11, covering
        // slots 31 to 42. Every other slot, selectionColors included, is defaulted.
        val defaults = OutlinedTextFieldDefaults
        // Draws the container enabled and not in error, with the held interaction source, the held
        // shape and 2 dp borders for both focus states. 14352822 and 1 is 0, so the inner lambda
        // gets no force bit, and default 0 keeps every value passed.
        defaults.a(
            true,
            false,
            state,
            defaults.d(
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null,
                IncodeLegacyTheme.Color.borderColor,
                IncodeLegacyTheme.Color.borderColor,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                composer, 0, 432, 0, 0, 3072, 2147477503, 4095
            ),
            mfaChallenge,
            Dp(2.0f),
            Dp(2.0f),
            composer,
            14352822,
            0
        )
        // While tracing, the section is closed and the method returns here, so the counter update
        // below runs only on untraced calls.
        if (isTraceInProgress()) {
            traceEventEnd()
            return
        }
        // stateB + 65 is stored modulo 128 in invokeIndex, the same as on the skip path.
        val next = stateB + 65
        invokeIndex = next % 128
        val parity = next % 2
    }
}

// The lowered calls above reach OutlinedTextFieldDefaults' source forms through these: a composable
// lambda is, in its compiled form, a function taking the Composer and the change flags. A parameter
// whose bit is set in the default masks (31 parameters to an Int) takes the source form's default.
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("DEPRECATION", "UNCHECKED_CAST")
@JvmName("ContainerBox\$lowered")
private fun OutlinedTextFieldDefaults.a(
    enabled: Boolean, isError: Boolean, interactionSource: InteractionSource, colors: TextFieldColors, shape: Shape,
    focusedBorderThickness: Dp, unfocusedBorderThickness: Dp, composer: Composer, changed: Int, default: Int,
) {
    // Without parameters of its own: the runtime's composable lambda passes Kotlin's cast check only as a
    // Function2. Its change flags are its own, so only the force bit is handed on.
    val content: @Composable () -> Unit = {
        OutlinedTextFieldDefaults.ContainerBox(
            enabled, isError, interactionSource,
            if (default and 8 != 0) OutlinedTextFieldDefaults.colors() else colors,
            if (default and 16 != 0) OutlinedTextFieldDefaults.shape else shape,
            if (default and 32 != 0) OutlinedTextFieldDefaults.FocusedBorderThickness else focusedBorderThickness,
            if (default and 64 != 0) OutlinedTextFieldDefaults.UnfocusedBorderThickness else unfocusedBorderThickness,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}

// Its 42 colours are packed Color values, in the source form's order; a defaulted one is Color.Unspecified.
@Suppress("UNCHECKED_CAST")
@JvmName("colors\$lowered")
private fun OutlinedTextFieldDefaults.d(
    c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, c9: Long,
    selectionColors: TextSelectionColors?,
    c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long, c19: Long, c20: Long,
    c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long, c30: Long,
    c31: Long, c32: Long, c33: Long, c34: Long, c35: Long, c36: Long, c37: Long, c38: Long, c39: Long, c40: Long,
    c41: Long, c42: Long,
    composer: Composer, changed0: Int, changed1: Int, changed2: Int, changed3: Int, changed4: Int, default0: Int, default1: Int,
): TextFieldColors {
    // A slot counts as given when its bit is clear: slots 0 to 30 use bit index of default0, and
    // slots 31 to 42 use bit index - 31 of default1.
    fun given(index: Int) = ((if (index < 31) default0 shr index else default1 shr (index - 31)) and 1) == 0
    // The 43 entries line up with the 43 positions of the source call, slot 10 included, so an
    // index means the same position in values, colors and the masks; slot 10 of colors is not
    // read, and that position receives selectionColors.
    val values = longArrayOf(
        c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, 0L, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20,
        c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39, c40, c41, c42,
    )
    // Given values are reinterpreted as packed Color bits through toULong, so the Long's sign bit
    // stays part of the colour value.
    val colors = Array(values.size) { if (given(it)) ComposeColor(values[it].toULong()) else ComposeColor.Unspecified }
    val content: @Composable () -> TextFieldColors = {
        OutlinedTextFieldDefaults.colors(
            colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9],
            if (given(10)) selectionColors else null,
            colors[11], colors[12], colors[13], colors[14], colors[15], colors[16], colors[17], colors[18], colors[19],
            colors[20], colors[21], colors[22], colors[23], colors[24], colors[25], colors[26], colors[27], colors[28],
            colors[29], colors[30], colors[31], colors[32], colors[33], colors[34], colors[35], colors[36], colors[37],
            colors[38], colors[39], colors[40], colors[41], colors[42],
        )
    }
    // The change flags passed are 0, so nothing is marked as changed or forced.
    return (content as (Composer, Int) -> TextFieldColors)(composer, 0)
}
