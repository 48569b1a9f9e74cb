/*
 * Renders one row of a dynamic form inside a lazily composed list. invoke takes the UI state at
 * the given index and picks the matching input composable by the state's runtime type. It wires
 * that composable's callbacks to action objects that wrap the shared view model, then adds a fixed
 * 32.0f-based element after it. Compose's changed-flags protocol lets a row skip recomposition
 * when the caller and the composer both report nothing new. The companion's string helpers resolve
 * their combining step and cursor advance through ReflectionRegistry and cache them there, so
 * later calls skip the lookup.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.telrofen.welcome_sdk.DecryptionCursor
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel

import g3.h_2

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

import o0.l0_2

import p0.b_2

/**
 * Holds the full list of row states and one view model. Every row rendered by this instance reads
 * from the same list and sends its events to the same view model, so states must have an entry for
 * every index the list requests.
 */
class DynamicFormsContainerItemContent(
    private val states: List<FormsInputUiState>,
    private val viewModel: DynamicFormsViewModel,
) : Lambda<Unit>(4), (b_2, Int, Composer, Int) -> Unit {
    /**
     * Called by the list for each index. changedFlags carries the caller's stability bits, which
     * are merged with the composer's own comparisons into dirty before deciding whether to skip.
     */
    override fun invoke(itemScope: b_2, index: Int, composer: Composer, changedFlags: Int) {
        var dirty = changedFlags
        val discardedLength = 29 - ExpandableListView.getPackedPositionChild(0L)
        val discarded = arrayOfNulls<Any>(1)
        decryptString("", discardedLength, discarded)
        (discarded[0] as String).intern()
        // Bits 1-3 (mask 14) describe itemScope. When the caller left them unset, the composer
        // compares the scope itself and records 4 for changed or 2 for unchanged.
        if ((dirty and 14) == 0) {
            val scopeChange: Int
            if (composer.changed(itemScope)) {
                scopeChange = 4
            } else {
                scopeChange = 2
            }
            dirty = dirty or scopeChange
        }
        // Bits 4-6 (mask 112) do the same for index, with 32 meaning changed and 16 meaning
        // unchanged.
        if ((dirty and 112) == 0) {
            val indexChange: Int
            if (composer.changed(index)) {
                indexChange = 32
            } else {
                indexChange = 16
            }
            dirty = dirty or indexChange
        }
        // Skipping needs the masked bits to equal exactly 146, which includes bit 128, and only
        // the incoming changedFlags can set that bit. For example, changedFlags 0 with both
        // parameters unchanged gives dirty 18, so the body runs again.
        if ((dirty and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace markers are emitted only while a composition trace is recording, and the
            // matching end call below is guarded by the same check.
            if (isTraceInProgress()) {
                val traceInfoLength = 66 - TextUtils.indexOf("", '0', 0, 0)
                val traceInfo = arrayOfNulls<Any>(1)
                decryptString("", traceInfoLength, traceInfo)
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    (traceInfo[0] as String).intern()
                )
            }
            // Throws IndexOutOfBoundsException if index is outside states.
            val state = states[index]
            // Each branch runs inside its own replaceable group with a distinct key. When the
            // state at an index changes type, the old input's slots are replaced rather than
            // reused by the new one.
            if (state is FormsTextInputUiState) {
                composer.startReplaceableGroup(1463614639)
                FormsTextInputView(
                    state,
                    TextValueAction(viewModel),
                    TextDoneAction(viewModel),
                    composer,
                    0
                )
                composer.endReplaceableGroup()
            } else if (state is FormsPhoneInputUiState) {
                composer.startReplaceableGroup(1463614942)
                FormsPhoneInputScreen(
                    state,
                    PhoneValueAction(viewModel),
                    PhoneDoneAction(viewModel),
                    composer,
                    0
                )
                composer.endReplaceableGroup()
            } else if (state is FormsCountrySelectorUiState) {
                composer.startReplaceableGroup(1463615254)
                // Unlike the text, phone and yes/no branches, the country selector and the date
                // input are passed 8 as their changed flags.
                FormsCountrySelectorScreen(
                    state,
                    CountryAction1(viewModel),
                    CountryAction5(viewModel),
                    CountryAction2(viewModel),
                    CountryAction3(viewModel),
                    CountryAction4(viewModel),
                    composer,
                    8
                )
                composer.endReplaceableGroup()
            } else if (state is FormsYesNoUiState) {
                composer.startReplaceableGroup(1463615864)
                FormsYesNoScreen(
                    state,
                    YesNoAction(viewModel),
                    composer,
                    0
                )
                composer.endReplaceableGroup()
            } else if (state is FormsDateInputUiState) {
                composer.startReplaceableGroup(1463616092)
                FormsDateInputScreen(
                    state,
                    DateAction1(viewModel),
                    DateAction2(viewModel),
                    DateAction3(viewModel),
                    composer,
                    8
                )
                composer.endReplaceableGroup()
            } else {
                // A state of any other type renders nothing, but an empty group is still opened
                // and closed so the slot structure stays balanced.
                composer.startReplaceableGroup(1463616478)
                composer.endReplaceableGroup()
            }
            // Runs after every branch, including the empty one, so each row ends with the same
            // element built from a 32.0f value.
            l0_2.a(
                t_2.i(
                    Modifier,
                    h_2.s(32.0f)
                ),
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Holds the key constants and byte table used by the two decoding helpers; nothing here
     * depends on an instance.
     */
    private companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private const val SECOND_SHIFT_KEY = '\uf971'
        private const val SECOND_MIX_KEY = '\u9354'
        private const val FIRST_SHIFT_KEY = '\u1a32'
        private const val FIRST_MIX_KEY = '\u5d2b'

        // Builds the name of the reflectively resolved cipher method from the byte table.
        private fun decodeMethodName(offset: Short, halfLength: Short, seed: Byte): String {
            // The output length comes from halfLength and the starting value from seed. The first
            // byte is stored before the length check, so a length below one fails on the array
            // write.
            val length = 1 - halfLength * 2
            var value = seed * 3 + 106
            var index = 3 - offset * 3
            val table = methodNameBytes
            val decoded = ByteArray(length)
            // When no table is present, the start value is reflected against the length; the loop
            // would then fail on its first table read if more than one byte were needed.
            if (table == null) {
                value = length - value
            }
            var position = 0
            // Each further byte is the previous value minus the next table entry, reading the
            // table forward from an index derived from offset.
            while (true) {
                decoded[position++] = value.toByte()
                if (position == length) {
                    // Bytes are widened as unsigned, so each character lies in 0..255.
                    return String(CharArray(length) { (decoded[it].toInt() and 0xff).toChar() })
                }
                index++
                value -= table!![index]
            }
        }

        // Decodes the character pairs of an obfuscated string in 16 rounds each and stores
        // the first `length` characters in result[0].
        private fun decryptString(encrypted: String, length: Int, result: Array<Any?>) {
            val input = encrypted.toCharArray()
            val cursor = DecryptionCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val block = CharArray(2)
            // Characters are taken two at a time, so an odd-length input makes the read of the
            // second character fail with an index error.
            while (cursor.position < input.size) {
                var pairIndex = cursor.position
                block[0] = input[pairIndex]
                pairIndex++
                block[1] = input[pairIndex]
                // The round constant starts at 58224 and drops by 40503 after each of the 16
                // rounds in plain Int arithmetic: round two uses 17721, and from round three on it
                // is negative.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The right half is updated first, from a value mixed out of the left half,
                    // the round constant and a shifted copy of the left. The left half is then
                    // updated from the new right half, and a static method taking four ints
                    // performs each combination.
                    val firstMixed = (left.code + sum) xor ((left.code shl 4) +
                        (FIRST_SHIFT_KEY.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val firstShifted = left.code ushr 5
                    val firstKey = FIRST_MIX_KEY
                    val newRight: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstKey.code
                        args[2] = firstShifted
                        args[1] = firstMixed
                        args[0] = right.code
                        val cache = ReflectionRegistry.methodCache
                        // Both half-steps look up the same cache key, so the method is resolved
                        // once and reused for all later rounds and calls.
                        var method = cache[69171044]
                        if (method == null) {
                            val cipherClass = ReflectionRegistry.resolveClass(
                                (10526 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                3157 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 38
                            ) as Class<*>
                            val methodName = decodeMethodName(0, 0, 0)
                            val parameterTypes = arrayOfNulls<Class<*>>(4)
                            val intType = Int::class.javaPrimitiveType
                            parameterTypes[0] = intType
                            parameterTypes[1] = intType
                            parameterTypes[2] = intType
                            parameterTypes[3] = intType
                            method = cipherClass.getMethod(methodName, *parameterTypes)
                            cache[69171044] = method
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown by the invoked method, so rethrowing the
                        // cause surfaces the original exception. A failure with no cause is
                        // rethrown as is.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val secondMixed = (newRight.code + sum) xor ((newRight.code shl 4) +
                        (SECOND_SHIFT_KEY.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val secondShifted = newRight.code ushr 5
                    val secondKey = SECOND_MIX_KEY
                    val newLeft: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = secondShifted
                        args[1] = secondMixed
                        args[0] = currentLeft.code
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[69171044]
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val cipherClass = ReflectionRegistry.resolveClass(
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 10526).toChar(),
                                3157 - Color.argb(0, 0, 0, 0),
                                TextUtils.indexOf("", '0', 0) + 39
                            ) as Class<*>
                            val methodName = decodeMethodName(0, 0, 0)
                            val parameterTypes = arrayOfNulls<Class<*>>(4)
                            val intType = Int::class.javaPrimitiveType
                            parameterTypes[0] = intType
                            parameterTypes[1] = intType
                            parameterTypes[2] = intType
                            parameterTypes[3] = intType
                            method = cipherClass.getMethod(methodName, *parameterTypes)
                            cache[69171044] = method
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The decoded pair is written back at the cursor's position before the cursor
                // moves, so output keeps the input's order.
                val position = cursor.position
                output[position] = block[0]
                output[position + 1] = block[1]
                // Moves the cursor on to the next character pair.
                try {
                    // The cursor is passed in both slots of a two-object static method, resolved
                    // by reflection and cached under its own key. The loop ends only once this
                    // call moves position to or past the input size.
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[1422982868]
                    if (method == null) {
                        method = (ReflectionRegistry.resolveClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 71,
                            (ViewConfiguration.getTapTimeout() shr 16) + 78
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1422982868] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, and a length larger than the input makes
            // the String constructor throw.
            result[0] = String(output, 0, length)
        }
    }
}
