/*
 * Draws a fixed 240 by 60 dp rounded primary button whose surface and label colours come from
 * IncodeTheme, and shows a spinner instead of the label while loading. Press state flows from a
 * remembered MutableInteractionSource into the choice of container colour. The private helpers
 * below build strings from encoded literals: decodeString walks its input two characters at a time
 * against a substitution table and calls methods found by reflection. cachedMethod stores each
 * reflective lookup in ReflectionCache under a numeric id, and unwrapping rethrows the cause of
 * any failed reflective call.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

import java.lang.reflect.Method

// Tables backing the encoded string literals of this file.
private val nameBytes: ByteArray? = byteArrayOf()
private val nameSeed = 89
private val substitutionTable: CharArray? = charArrayOf()
private val tableKey = '\u3d26'

/**
 * The primitive int class is needed so getMethod matches methods declared with int parameters
 * rather than Integer ones.
 */
private val intType = Int::class.javaPrimitiveType
private val objectType = Any::class.java

@Composable
fun IncodeButtonPrimary(
    modifier: Modifier = Modifier.Companion,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // remember keeps one interaction source across recompositions, so press tracking is not reset;
    // the same instance is handed to Button below.
    val interactionSource = remember { MutableInteractionSource() }
    // Because isPressed is state, each press or release recomposes the button and picks the
    // matching container colour.
    val isPressed by interactionSource.collectIsPressedAsState()

    val colors = ButtonDefaults.buttonColors(
        containerColor = if (isPressed)
            IncodeTheme.getColorScheme().buttonPrimarySurfacePressed
        else
            IncodeTheme.getColorScheme().buttonPrimarySurfaceDefault,
        disabledContainerColor = IncodeTheme.getColorScheme().buttonPrimarySurfaceDisabled
    )

    // The label colour follows only enabled, so a loading but enabled button still gets the
    // inverted text colour.
    val labelStyle = IncodeTheme.getTextStyles().bodyMedium.copy(
        color = if (enabled)
            IncodeTheme.getColorScheme().textBodyInvert
        else
            IncodeTheme.getColorScheme().textBodySecondary
    )

    // mutableStateOf takes only the first composition's labelStyle; later changes to labelStyle do
    // not reset this remembered value.
    var resizedLabelStyle by remember { mutableStateOf(labelStyle) }
    var readyToDraw by remember { mutableStateOf(false) }

    Button(
        onClick = onClick,
        modifier = modifier.size(240.dp, 60.dp),
        enabled = enabled && !isLoading,
        shape = RoundedCornerShape(32.dp),
        colors = colors,
        interactionSource = interactionSource
    ) {
        if (isLoading) {
            // align(Alignment.CenterVertically) is available because Button lays out its content
            // in a RowScope.
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp).align(Alignment.CenterVertically),
                color = IncodeTheme.getColorScheme().textBodyInvert,
                trackColor = Color.Transparent
            )
        } else {
            Text(
                text = text,
                modifier = Modifier.padding(vertical = 12.dp),
                style = labelStyle,
                // Shrinks the remembered label style while the text overflows the button width.
                onTextLayout = { result ->
                    if (!result.didOverflowWidth) {
                        readyToDraw = true
                    } else {
                        // Each overflowing layout multiplies the size by 0.9, so 16.sp becomes
                        // 14.4.sp and then 12.96.sp.
                        resizedLabelStyle = resizedLabelStyle.copy(fontSize = resizedLabelStyle.fontSize * 0.9)
                    }
                }
            )
        }
    }
}

@Composable
private fun PreviewIncodeButtonPrimary() {
    IncodeButtonPrimary(
        text = decodeString(93.toByte(), 8, "").intern(),
        enabled = true,
        onClick = {}
    )
}

// Rethrows the cause of a failed reflective call when there is one.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        // Reflective Method.invoke wraps an exception thrown by the target in
        // InvocationTargetException, so rethrowing the cause surfaces the target's own exception.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

private fun cachedMethod(
    id: Int,
    tag: Char,
    offset: Int,
    size: Int,
    name: String,
    vararg parameterTypes: Class<*>?
): Method {
    // This is a check-then-store on the shared map: the first call for an id resolves the method,
    // and later calls reuse it.
    val methods = ReflectionCache.methods
    var method = methods[id]
    if (method == null) {
        // getMethod finds only public methods, including inherited ones, and throws
        // NoSuchMethodException when none matches.
        method = (ReflectionCache.resolveClass(tag, offset, size) as Class<*>).getMethod(name, *parameterTypes)
        methods[id] = method
    }
    return method as Method
}

private fun methodName(offset: Int, count: Int, start: Int): String {
    // With count 0, as at every call here, the loop stores one byte and returns before reading
    // nameBytes, so the result is the single character 121 minus offset, raised by 3 minus 3 times
    // start when nameBytes is null.
    var index = 3 - start * 3
    val last = count * 3
    val bytes = nameBytes
    var value = 121 - offset
    val out = ByteArray(last + 1)
    if (bytes == null) {
        value += index
    }
    var position = 0
    while (true) {
        index++
        out[position] = value.toByte()
        if (position == last) {
            // Masking with 0xff maps each byte to a character from 0 to 255 instead of
            // sign-extending negative bytes.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        position++
        value += bytes!![index]
    }
}

private fun mapChar(value: Char): Char = unwrapping {
    // nameSeed and 0x2e is 89 and 46, which gives offset 8. invoke with a null receiver works only
    // for a static method.
    cachedMethod(-908312303, 0.toChar(), 869, 79, methodName(nameSeed and 0x2e, 0, 0), intType)
        .invoke(null, value.code) as Char
}

// Decodes an encoded string literal pair by pair through the substitution table.
private fun decodeString(key: Byte, length: Int, data: String?): String {
    val input = data?.toCharArray()
    val state = PairCipherState()
    // When the table is not null, each entry goes through mapChar into a new array, leaving
    // substitutionTable itself unchanged.
    var table = substitutionTable
    if (table != null) {
        val decoded = CharArray(table.size)
        for (i in decoded.indices) {
            decoded[i] = mapChar(table[i])
        }
        table = decoded
    }
    // width is the row length of the table laid out as a grid, so a cell sits at row times width
    // plus column.
    val width = mapChar(tableKey).code
    val out = CharArray(length)
    var pairedLength = length
    // For an odd length such as 9, pairs cover indices 0 to 7, and index 8 is decoded alone by
    // subtracting key.
    if (length % 2 != 0) {
        pairedLength = length - 1
        out[pairedLength] = input!![pairedLength] - key.toInt()
    }
    if (pairedLength > 1) {
        state.position = 0
        while (state.position < pairedLength) {
            val position = state.position
            state.firstChar = input!![position]
            state.secondChar = input[position + 1]
            if (state.firstChar == state.secondChar) {
                out[position] = state.firstChar - key.toInt()
                out[position + 1] = state.secondChar - key.toInt()
            } else {
                // The Int result is used only in the comparison with state.secondColumn below,
                // which chooses between the branches.
                val located = unwrapping {
                    cachedMethod(
                        543386533, 63047.toChar(), 3195, 64, methodName(0, 0, 0),
                        objectType, objectType, intType, objectType, objectType, intType,
                        objectType, objectType, intType, objectType, objectType, intType, objectType
                    ).invoke(
                        null, state, state, width, state, state, width,
                        state, state, width, state, state, width, state
                    ) as Int
                }
                val secondColumn = state.secondColumn
                if (located == secondColumn) {
                    val firstIndex = unwrapping {
                        cachedMethod(
                            -1493086979, 23722.toChar(), 3346, 36, methodName(3, 0, 0),
                            objectType, objectType, intType, intType, objectType, objectType,
                            intType, intType, objectType, intType, objectType
                        ).invoke(
                            null, state, state, width, width, state, state,
                            width, width, state, width, state
                        ) as Int
                    }
                    // Here the second character keeps its own row and column, while the first
                    // comes from the reflective index.
                    val secondIndex = state.secondRow * width + state.secondColumn
                    out[state.position] = table!![firstIndex]
                    out[state.position + 1] = table[secondIndex]
                } else {
                    val firstRow = state.firstRow
                    val secondRow = state.secondRow
                    if (firstRow == secondRow) {
                        // Columns shift one step left and wrap around: with width 5, column 0
                        // becomes (0 + 5 - 1) % 5 = 4.
                        state.firstColumn = (state.firstColumn + width - 1) % width
                        state.secondColumn = (secondColumn + width - 1) % width
                        out[state.position] = table!![firstRow * width + state.firstColumn]
                        out[state.position + 1] = table[secondRow * width + state.secondColumn]
                    } else {
                        // Each character takes its own row with the other character's column, the
                        // two opposite corners of their rectangle.
                        val secondIndex = secondRow * width + state.firstColumn
                        out[state.position] = table!![firstRow * width + secondColumn]
                        out[state.position + 1] = table[secondIndex]
                    }
                }
            }
            // position is kept in state because the reflective calls receive state and may read
            // it.
            state.position += 2
        }
    }
    for (i in 0 until length) {
        // The XOR with 0x359a is applied to every output character, including the unpaired tail
        // and identical pairs.
        out[i] = (out[i].code xor 0x359a).toChar()
    }
    return String(out)
}
