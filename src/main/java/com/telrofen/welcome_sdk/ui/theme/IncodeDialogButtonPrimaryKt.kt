/*
 * Renders a rounded primary dialog button. Its pressed and idle background colors and its text
 * style come from IncodeLegacyTheme resolvers, and its label shrinks on each layout pass until it
 * fits the width. The preview gets its label from decrypt, which rebuilds a substitution table and
 * a key through invokeCached. decrypt then decodes the characters in pairs, using row and column
 * rules over a table that is keyCode wide, and XORs every character. invokeCached resolves each
 * method once per cache key through ReflectionRegistry and calls it statically, with method names
 * built by decodeName.
 */
package com.telrofen.welcome_sdk.ui.theme

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

import java.lang.reflect.Method

/** Bytes from which the names of reflectively called methods are built. */
private val nameBytes: ByteArray? = byteArrayOf()
private val nameKey: Int = 170

/** Substitution table and key used by [decrypt]. */
private val cipherTable: CharArray? = charArrayOf()
private val cipherKey: Char = '\u3d26'

/**
 * Shows text on a button at least 50 dp tall with 32 dp corners. The shared interactionSource ties
 * the button's press state to the background color, so the color switches on each press and
 * release.
 */
@Composable
public fun IncodeDialogButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Both branches cast the resolveColor result, so it must return a Compose Color or a
    // ClassCastException is thrown during composition.
    val buttonBackgroundColor = if (isPressed) {
        IncodeLegacyTheme.Color.resolveColor(
            arrayOf<Any?>(), -1934050761, 1934050762, System.currentTimeMillis().toInt()
        ) as ComposeColor
    } else {
        IncodeLegacyTheme.Color.resolveColor(
            arrayOf<Any?>(), -1318128408, 1318128408, System.currentTimeMillis().toInt()
        ) as ComposeColor
    }
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = buttonBackgroundColor,
        disabledContainerColor = ComposeColor(IncodeLegacyTheme.Color.getButtonDisabledColor().toULong()),
    )

    // The resolved style seeds textStyle once. Because remember has no keys, a later change to
    // typography is not picked up while this composable stays in the composition.
    val typography = IncodeLegacyTheme.Typography.resolveStyle(
        arrayOf<Any?>(), 1482482686, -1482482686, System.currentTimeMillis().toInt()
    ) as TextStyle
    var textStyle by remember {
        mutableStateOf(typography)
    }
    var textFits by remember {
        mutableStateOf(false)
    }

    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(32.dp),
        colors = buttonColors,
        interactionSource = interactionSource,
    ) {
        // Each overflowing layout writes a smaller textStyle, which recomposes and lays the text
        // out again, so the font shrinks geometrically until it fits: 20 sp becomes 18, then 16.2,
        // then 14.58. The reduced size is remembered and never grows back if the text or the width
        // later gets larger.
        Text(
            text = text,
            modifier = Modifier,
            onTextLayout = { layoutResult ->
                if (layoutResult.didOverflowWidth) {
                    // Shrink the font by 10% until the text fits.
                    textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.9)
                } else {
                    textFits = true
                }
            },
            style = textStyle,
        )
    }
}

@Composable
private fun PreviewIncodeButtonPrimary() {
    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    val decoded = arrayOfNulls<Any>(1)
    // The shift and length arguments are built from sign comparisons of platform call results
    // rather than literals. decrypt writes the decoded label into decoded[0], which is read below
    // as a String.
    decrypt(
        (18 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toByte(),
        8 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
        "",
        decoded,
    )
    IncodeDialogButtonPrimary(
        text = (decoded[0] as String).intern(),
        enabled = true,
        onClick = {},
    )
}

/**
 * Builds a method name of [lengthSeed]-dependent length from [nameBytes].
 */
private fun decodeName(offset: Int, start: Byte, lengthSeed: Byte): String {
    // With lengthSeed 0, as in every call here, length is 1 and the loop writes one byte, 121
    // minus offset, then returns before reading nameBytes. A seed of -1 gives length 3, and a
    // positive seed gives a negative size that ByteArray rejects.
    val length = 1 - lengthSeed * 2
    var current = 121 - offset
    var index = start + 4
    val source = nameBytes
    val result = ByteArray(length)
    if (source == null) {
        current += -length
    }
    var position = 0
    // After the first byte, each following byte is the previous value minus nameBytes at the next
    // index, starting at start + 5. ISO_8859_1 maps each byte to exactly one char.
    while (true) {
        val next = position + 1
        result[position] = current.toByte()
        if (next == length) {
            return String(result, Charsets.ISO_8859_1)
        }
        index++
        current += -source!![index]
        position = next
    }
}

/**
 * Looks up a static method through [ReflectionRegistry], caching it under [cacheKey], and invokes it.
 * Exceptions thrown by the invoked method are rethrown unwrapped.
 */
private fun invokeCached(
    cacheKey: Int,
    classSeed: Char,
    classOffset: Int,
    classLength: Int,
    methodName: String,
    parameterTypes: Array<Class<*>>,
    args: Array<Any?>,
): Any? {
    try {
        // Methods are stored under cacheKey, so calls that share a key, such as the two -908312303
        // lookups in decrypt, reuse the first method found even if later class arguments differ.
        val cache = ReflectionRegistry.methodCache
        var method = cache[cacheKey]
        if (method == null) {
            val owner = ReflectionRegistry.loadClass(classSeed, classOffset, classLength) as Class<*>
            // getMethod finds only public methods, including inherited ones, whose parameter types
            // match exactly.
            method = owner.getMethod(methodName, *parameterTypes)
            cache[cacheKey] = method
        }
        // A null receiver makes this a static call; invoking an instance method this way fails
        // with NullPointerException.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Catching Throwable also covers lookup and class-loading failures. An
        // InvocationTargetException is replaced by the exception the target threw, and a throwable
        // without a cause is rethrown as it is.
        throw e.cause ?: e
    }
}

/**
 * Decodes an encrypted string with a two-character substitution table and stores it in out[0].
 */
private fun decrypt(shift: Byte, length: Int, encoded: String?, out: Array<Any?>) {
    val objectType: Class<*> = Any::class.java
    val intType: Class<*> = Int::class.javaPrimitiveType!!
    val input = encoded?.toCharArray()
    val state = CipherState()
    // When cipherTable is not null, every table character is passed through the same single-int
    // method and replaced by its Char result. A null table skips this step but then fails at
    // table!! once a pair needs a lookup.
    var table = cipherTable
    if (table != null) {
        val mappedTable = CharArray(table.size)
        for (index in table.indices) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            mappedTable[index] = invokeCached(
                -908312303,
                TextUtils.getOffsetAfter("", 0).toChar(),
                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 868,
                79 - Color.argb(0, 0, 0, 0),
                decodeName((nameKey and 0x1c).toByte().toInt(), -1, 0),
                arrayOf(intType),
                arrayOf<Any?>(table[index].code),
            ) as Char
        }
        table = mappedTable
    }
    // The key goes through the same mapping, and its code becomes both the table width and the
    // modulus for column shifts.
    val key = invokeCached(
        -908312303,
        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
        869 - (ViewConfiguration.getTapTimeout() shr 16),
        79 - TextUtils.getCapsMode("", 0, 0),
        decodeName((nameKey and 0x1c).toByte().toInt(), -1, 0),
        arrayOf(intType),
        arrayOf<Any?>(cipherKey.code),
    ) as Char
    val keyCode = key.code

    // Whenever length is above zero, input must hold at least length characters, since it is read
    // with !! and indexed directly.
    val result = CharArray(length)
    val pairLength: Int
    // An odd length leaves a last character that is only shifted. For example, length 7 decodes
    // indexes 0 to 5 in pairs and index 6 by subtracting shift.
    if (length % 2 != 0) {
        pairLength = length - 1
        result[pairLength] = (input!![pairLength].code - shift).toChar()
    } else {
        pairLength = length
    }
    if (pairLength > 1) {
        state.position = 0
        while (state.position < pairLength) {
            val position = state.position
            val first = input!![position]
            state.firstChar = first
            val second = input[position + 1]
            state.secondChar = second
            // A pair of identical characters is not looked up in the table; each is just shifted
            // back.
            if (first == second) {
                result[position] = (first.code - shift).toChar()
                result[position + 1] = (second.code - shift).toChar()
            } else {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                // The state object and keyCode fill many argument slots. The returned Int is
                // compared with state.secondColumn, and the branches below read rows and columns
                // from state.
                val column = invokeCached(
                    543386533,
                    ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 63048).toChar(),
                    3195 - KeyEvent.normalizeMetaState(0),
                    Color.alpha(0) + 64,
                    decodeName(0, -1, 0),
                    arrayOf(
                        objectType, objectType, intType, objectType, objectType, intType, objectType,
                        objectType, intType, objectType, objectType, intType, objectType,
                    ),
                    arrayOf<Any?>(
                        state, state, keyCode, state, state, keyCode, state,
                        state, keyCode, state, state, keyCode, state,
                    ),
                ) as Int
                val secondColumn = state.secondColumn
                // Same column: the first character's table index comes from a second reflective
                // call, while the second character's index is secondRow * keyCode + secondColumn.
                if (column == secondColumn) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val firstIndex = invokeCached(
                        -1493086979,
                        (23722 - (Process.myTid() shr 22)).toChar(),
                        3346 - KeyEvent.getDeadChar(0, 0),
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 36,
                        decodeName(3, -1, 0),
                        arrayOf(
                            objectType, objectType, intType, intType, objectType, objectType,
                            intType, intType, objectType, intType, objectType,
                        ),
                        arrayOf<Any?>(
                            state, state, keyCode, keyCode, state, state,
                            keyCode, keyCode, state, keyCode, state,
                        ),
                    ) as Int
                    val secondIndex = state.secondRow * keyCode + state.secondColumn
                    result[state.position] = table!![firstIndex]
                    result[state.position + 1] = table[secondIndex]
                } else {
                    val firstRow = state.firstRow
                    val secondRow = state.secondRow
                    if (firstRow == secondRow) {
                        // Same row: each column steps one to the left and wraps, so with keyCode
                        // 5, column 0 becomes 4 and column 3 becomes 2. Adding keyCode before the
                        // modulo keeps the result non-negative.
                        state.firstColumn = (state.firstColumn + keyCode - 1) % keyCode
                        state.secondColumn = (secondColumn + keyCode - 1) % keyCode
                        result[state.position] = table!![firstRow * keyCode + state.firstColumn]
                        result[state.position + 1] = table[secondRow * keyCode + state.secondColumn]
                    } else {
                        // Different rows and columns: the characters swap columns. The first takes
                        // firstRow with secondColumn, and the second takes secondRow with
                        // firstColumn.
                        val secondIndex = secondRow * keyCode + state.firstColumn
                        result[state.position] = table!![firstRow * keyCode + secondColumn]
                        result[state.position + 1] = table[secondIndex]
                    }
                }
            }
            state.position += 2
        }
    }
    // Every character, including a shifted odd tail, is XORed with the same 16-bit constant after
    // the pair step.
    for (index in 0 until length) {
        result[index] = (result[index].code xor 0x359a).toChar()
    }
    // The result comes back only through out[0], so callers pass an array with at least one
    // element.
    out[0] = String(result)
}
