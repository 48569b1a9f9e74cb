/*
 * Holds keyboard settings for a text field: single-line mode, capitalization, autocorrect,
 * keyboard type and the IME action. It has value semantics through hand-written equals, hashCode
 * and toString. Two instances built with the same arguments compare equal and hash alike, so they
 * behave as map or set keys.
 */
package ui.text.input

import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions

class ImeOptions(
    val singleLine: Boolean = false,

    val capitalization: KeyboardCapitalization = KeyboardCapitalization.None,

    val autoCorrect: Boolean = true,

    val keyboardType: KeyboardType = KeyboardType.Text,

    val imeAction: ImeAction = ImeAction.default,

    platformImeOptions: PlatformImeOptions? = null
) {
    val platformImeOptions: PlatformImeOptions?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false

        // Properties are compared in declaration order, and the first difference returns false.
        if (singleLine != other.singleLine) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrect != other.autoCorrect) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        if (platformImeOptions != other.platformImeOptions) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 before adding the next property's hash, so
        // the order of the properties changes the result.
        var result = singleLine.hashCode()
        result = 31 * result + capitalization.hashCode()
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        result = 31 * result + platformImeOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImeOptions(singleLine=$singleLine, capitalization=$capitalization, " +
            "autoCorrect=$autoCorrect, keyboardType=$keyboardType, imeAction=$imeAction, " +
            "platformImeOptions=$platformImeOptions)"
    }

    companion object {
        @JvmStatic
        val Default: ImeOptions = ImeOptions()
    }
}
