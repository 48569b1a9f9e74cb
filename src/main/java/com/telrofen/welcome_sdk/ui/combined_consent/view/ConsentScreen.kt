/*
 * Renders a consent screen in Compose: a title, markdown terms in a web view and, once the page
 * has loaded, one checkbox per consent plus a continue button fed by a check that every
 * non-optional consent is ticked. User actions go back to the view model through
 * updatePageLoadedState, updateCheckboxState and sendCombinedConsent, and the screen recomposes
 * from the state flow it collects. Alongside the UI, top-level mutable fields feed decodeString
 * and decryptString. decodeString builds short strings from byte deltas. decryptString maps char
 * pairs through a grid whose width and lookups come from methods fetched by reflection and cached
 * by integer key in ReflectionRegistry.methodCache; these fields are shared by every call in the
 * process.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view

import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import com.telrofen.welcome_sdk.ui.combined_consent.view.components.MarkdownCheckbox
import com.telrofen.welcome_sdk.ui.combined_consent.view.components.MarkdownWebView
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton
import java.lang.reflect.Method

/**
 * Deltas that decodeString adds to its running value, one per output char after the first; a null
 * table changes how the first char is seeded.
 */
private var decodeTable: ByteArray? = byteArrayOf()

private val decodeSeed = 221

/**
 * Read by isAllChecked to pick a branch and to derive branchState; nothing in this file writes it.
 */
private var branchSeed = 1

/**
 * Written by isAllChecked as a sum taken modulo 128, so it stays in 0..127 while branchSeed is
 * non-negative.
 */
private var branchState = 0

/**
 * Passed to the cached single-int reflective method in decryptString; the char it returns becomes
 * the grid width.
 */
private var keyChar = '\u3d26'

/**
 * Grid of chars that decryptString indexes; when non-null, each entry is remapped into a local
 * copy before decoding starts.
 */
private var tableChars: CharArray? = charArrayOf()

/**
 * Set by decryptString at each stage to decodeStep plus a stage constant, modulo 128.
 */
private var decodeCounter = 0

private var decodeStep = 1

// Builds a string of byte-sized chars, starting at base + 113 and adding table entries.
private fun decodeString(halfLength: Byte, offset: Int, base: Byte): String {
    val table: ByteArray? = decodeTable
    var value: Int = base + 113
    // Length is always odd: halfLength 0 gives one char and no table reads, while halfLength 2
    // gives five chars and four table reads.
    val length: Int = halfLength * 2 + 1
    // Offset 0 starts index at 3 and offset 1 at 0; index is bumped before each read, so the first
    // delta comes from index 4 or index 1.
    var index: Int = 3 - offset * 3
    val bytes: ByteArray = ByteArray(length)
    var position: Int = 0
    if (table == null) {
        value = length + index
    }
    while (true) {
        val next: Int = position + 1
        // toByte keeps only the low 8 bits, so a running value past 127 wraps into the negative
        // byte range before being widened back.
        bytes[position] = value.toByte()
        if (next == length) {
            // Each byte becomes a char with a zero high byte.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
        index++
        value += table!![index]
        position = next
    }
}

/**
 * The branch depends on the parity of branchSeed + 13; with branchSeed at 1 that sum is 14, which
 * is even, so the else branch runs, and both branches return state.value.
 */
private fun isAllChecked(state: State<Boolean>): Boolean {
    val seed: Int = branchSeed + 13
    branchState = seed % 128
    val checked: Boolean
    if (seed % 2 != 0) {
        checked = state.value
        // The odd path divides by zero and throws.
        val unused: Int = 95 / 0
    } else {
        checked = state.value
    }
    // branchState is overwritten with (branchSeed + 55) % 128, which is 56 for branchSeed 1; the
    // returned value does not depend on it.
    val next: Int = branchSeed + 55
    branchState = next % 128
    return checked
}

@Composable
fun ConsentScreen(
    model: CombinedConsentViewModel,
) {
    // Decodes and interns a label; the value itself is not used.
    run {
        val maxVolume: Float = AudioTrack.getMaxVolume()
        // The key is 123 minus the sign of the maximum volume, so a positive maximum gives 122 and
        // a zero maximum gives 123.
        val key: Byte = (123 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toByte()
        // shr 16 yields 0 for any fading-edge length below 65536, so in that case 16 chars are
        // requested.
        val length: Int = (ViewConfiguration.getFadingEdgeLength() shr 16) + 16
        // A one-slot array serves as an out parameter; decryptString stores its string in slot 0.
        val result: Array<Any?> = arrayOfNulls<Any>(1)
        decryptString(key, length, "", result)
        (result[0] as String).intern()
    }
    // collectAsState subscribes to the flow, and each new emission recomposes the screen with a
    // fresh uiState.
    val uiState = model.state.collectAsState().value
    val scrollState = rememberScrollState()

    // Keying remember on uiState rebuilds the derived state whenever a new state object arrives.
    // all() returns true on an empty list, so with no consents, or only optional ones, the result
    // is true.
    val allMandatoryChecked: State<Boolean> = remember(uiState) {
        derivedStateOf {
            uiState.consents.filter { consent -> !consent.isOptional }.all { consent -> consent.isChecked }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        Text(
            text = uiState.title,
            modifier = Modifier.padding(
                top = 56.dp,
                start = 20.dp,
                end = 20.dp
            ),
            style = IncodeTheme.getTextStyles().titleLarge
        )

        // The loaded flag is handed to the view model; the checkboxes and button below appear only
        // while uiState.isPageLoaded is true.
        MarkdownWebView(uiState.terms) { loaded -> model.updatePageLoadedState(loaded) }

        Spacer(modifier = Modifier.weight(1f))

        if (uiState.isPageLoaded) {

            Column {
                // Each toggle forwards the consent's checkboxId and its new value; the list then
                // redraws from the state the model emits.
                uiState.consents.forEach { consent ->
                    MarkdownCheckbox(consent) { isChecked ->
                        model.updateCheckboxState(consent.checkboxId, isChecked)
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }

            // The click action calls sendCombinedConsent, and the final argument comes from
            // isAllChecked applied to the mandatory-consent state.
            IncodeButton(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 8.dp,
                        end = 20.dp,
                        bottom = 20.dp
                    ),
                {
                    model.sendCombinedConsent()
                },
                stringResource(R.string.onboard_sdk_btn_continue),
                isAllChecked(allMandatoryChecked)
            )
        }
    }
}

// Decodes pairs of chars through a character grid whose width and lookups come from reflectively
// loaded methods, then XORs every char with 0x359a.
private fun decryptString(key: Byte, length: Int, encoded: String?, result: Array<Any?>) {
    // A null encoded string leaves chars null; the pair loop and the odd-tail step dereference it
    // with !!.
    val chars: CharArray? = encoded?.toCharArray()
    val state = DecoderState()
    // Only the local copy is replaced by the remapped array, so tableChars keeps its contents and
    // every call remaps it again.
    var table: CharArray? = tableChars
    if (table != null) {
        decodeCounter = (decodeStep + 15) % 128
        val size: Int = table.size
        val mapped: CharArray = CharArray(size)
        var position: Int = 0
        while (position < size) {
            val c: Char = table[position]
            val mappedChar: Char = try {
                val methodCache = ReflectionRegistry.methodCache
                // On a cache miss the method is resolved through loadClass and getMethod and
                // stored under its key, so later calls skip the lookup. The width fetch below uses
                // the same key, so whichever runs first fills the entry for the other.
                var method: Any? = methodCache[-908312303]
                if (method == null) {
                    val zoomControlsTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
                    val type = ReflectionRegistry.loadClass(
                        ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 869,
                        79 - View.getDefaultSize(0, 0)
                    ) as Class<*>
                    method = type.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
                    methodCache[-908312303] = method
                }
                (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException; rethrowing
                // its cause surfaces the original exception to the caller.
                throw e.cause ?: e
            }
            mapped[position] = mappedChar
            position++
        }
        table = mapped
    }
    val width: Char = try {
        val methodCache = ReflectionRegistry.methodCache
        var method: Any? = methodCache[-908312303]
        if (method == null) {
            val type = ReflectionRegistry.loadClass(
                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                (ViewConfiguration.getTapTimeout() shr 16) + 869,
                ExpandableListView.getPackedPositionType(0L) + 79
            ) as Class<*>
            method = type.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
            methodCache[-908312303] = method
        }
        (method as Method).invoke(null, keyChar.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    val output: CharArray = CharArray(length)
    val pairEnd: Int
    // With an odd length the last char has no partner and is decoded alone by subtracting key;
    // length 5 gives pairEnd 4, and index 4 is handled here.
    if (length % 2 != 0) {
        pairEnd = length - 1
        output[pairEnd] = (chars!![pairEnd].code - key).toChar()
    } else {
        pairEnd = length
    }
    if (pairEnd > 1) {
        state.index = 0
        while (true) {
            val index: Int = state.index
            if (index >= pairEnd) {
                break
            }
            decodeCounter = (decodeStep + 61) % 128
            state.firstChar = chars!![index]
            state.secondChar = chars[index + 1]
            // A pair of identical chars skips the grid entirely, and each char is shifted down by
            // key.
            if (state.firstChar == state.secondChar) {
                decodeCounter = (decodeStep + 109) % 128
                output[index] = (state.firstChar.code - key).toChar()
                output[index + 1] = (state.secondChar.code - key).toChar()
                decodeCounter = (decodeStep + 89) % 128
            } else {
                // The same DecoderState object is passed in every state slot, and its row and
                // column fields are read after the call returns.
                val columnLookup: Int = try {
                    val methodCache = ReflectionRegistry.methodCache
                    var method: Any? = methodCache[543386533]
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            (TextUtils.getCapsMode("", 0, 0) + 63047).toChar(),
                            TextUtils.indexOf("", '0', 0) + 3196,
                            64 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        val intType = Int::class.javaPrimitiveType
                        val anyType = Any::class.java
                        method = type.getMethod(
                            decodeString(0, 0, 8),
                            anyType,
                            anyType,
                            intType,
                            anyType,
                            anyType,
                            intType,
                            anyType,
                            anyType,
                            intType,
                            anyType,
                            anyType,
                            intType,
                            anyType
                        )
                        methodCache[543386533] = method
                    }
                    (method as Method).invoke(
                        null,
                        state,
                        state,
                        width.code,
                        state,
                        state,
                        width.code,
                        state,
                        state,
                        width.code,
                        state,
                        state,
                        width.code,
                        state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondColumn: Int = state.secondColumn
                // When the returned value equals secondColumn, the first output char comes from a
                // second reflective lookup and the second from secondRow * width + secondColumn.
                if (columnLookup == secondColumn) {
                    val firstIndex: Int = try {
                        val methodCache = ReflectionRegistry.methodCache
                        var method: Any? = methodCache[-1493086979]
                        if (method == null) {
                            val elapsedCpuTime: Long = Process.getElapsedCpuTime()
                            val minVolume: Float = AudioTrack.getMinVolume()
                            val minVolume2: Float = AudioTrack.getMinVolume()
                            val type = ReflectionRegistry.loadClass(
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 23721).toChar(),
                                (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 3346,
                                36 - (if (minVolume2 > 0f) 1 else if (minVolume2 == 0f) 0 else -1)
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            val anyType = Any::class.java
                            method = type.getMethod(
                                decodeString(0, 0, 5),
                                anyType,
                                anyType,
                                intType,
                                intType,
                                anyType,
                                anyType,
                                intType,
                                intType,
                                anyType,
                                intType,
                                anyType
                            )
                            methodCache[-1493086979] = method
                        }
                        (method as Method).invoke(
                            null,
                            state,
                            state,
                            width.code,
                            width.code,
                            state,
                            state,
                            width.code,
                            width.code,
                            state,
                            width.code,
                            state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex: Int = state.secondRow * width.code + state.secondColumn
                    val position: Int = state.index
                    output[position] = table!![firstIndex]
                    output[position + 1] = table[secondIndex]
                } else {
                    val firstRow: Int = state.firstRow
                    val secondRow: Int = state.secondRow
                    if (firstRow == secondRow) {
                        // Both columns move one step left with wraparound; adding width before
                        // subtracting 1 keeps the value non-negative, so with width 8 column 0
                        // becomes 7.
                        state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                        state.secondColumn = (secondColumn + width.code - 1) % width.code
                        val position: Int = state.index
                        output[position] = table!![firstRow * width.code + state.firstColumn]
                        output[position + 1] = table[secondRow * width.code + state.secondColumn]
                    } else {
                        // When the rows differ, the columns are swapped: with width 8, rows 1 and
                        // 3 and columns 2 and 5, the chars come from indices 13 and 26.
                        val secondIndex: Int = secondRow * width.code + state.firstColumn
                        val position: Int = state.index
                        output[position] = table!![firstRow * width.code + secondColumn]
                        output[position + 1] = table[secondIndex]
                    }
                }
            }
            // The index advances by two so each iteration consumes exactly one pair; the loop
            // stops once it reaches pairEnd.
            state.index += 2
        }
    }
    // The XOR runs after the pair and tail steps, so the key subtraction and the grid lookups act
    // on values before XOR.
    for (position in 0 until length) {
        decodeCounter = (decodeStep + 19) % 128
        output[position] = (output[position].code xor 0x359a).toChar()
    }
    // The decoded text reaches the caller only through slot 0 of the result array.
    result[0] = String(output)
}
