/*
 * Holds a button's background, content, icon and optional border colors with value equality.
 * equals compares all four colors, hashCode folds the same four in the same order, and so equal
 * instances always share a hash.
 */
package app.ui.textfield

import androidx.compose.ui.graphics.Color

/**
 * Colors of a button: background, content, icon and an optional border.
 */
internal class ButtonColors internal constructor(
    /**
     * Background color
     */
    val backgroundColor: Color,

    /**
     * Content color
     */
    val contentColor: Color,

    /**
     * Icon color
     */
    val iconColor: Color,

    /**
     * Border color, may be null
     */
    val borderColor: Color?
) {

    /**
     * Two instances are equal only when all four colors match, and two null borders count as
     * matching.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonColors) return false

        if (backgroundColor != other.backgroundColor) return false
        if (contentColor != other.contentColor) return false
        if (iconColor != other.iconColor) return false
        if (borderColor != other.borderColor) return false

        return true
    }

    /**
     * Each step multiplies by 31 before adding the next hash, so the field order affects the
     * result.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + iconColor.hashCode()
        // A null border adds 0, so it hashes the same as any border color whose hash is 0.
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ButtonColorState(" +
            "backgroundColor=$backgroundColor, " +
            "contentColor=$contentColor, " +
            "iconColor=$iconColor, " +
            "borderColor=$borderColor)"
}
