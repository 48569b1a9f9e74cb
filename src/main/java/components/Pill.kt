/*
 * Chooses the colours from the tone and emphasis and the padding from the size, then draws the
 * text with a rounded background behind it.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.textfield.Emphasis
import app.ui.textfield.MessageTone
import app.ui.textfield.ToggleSize

/** A small rounded label: filled in the tone's colour, or on a pale background when subtle. */
@Composable
internal fun Pill(text: String, toggleSize: ToggleSize, emphasis: Emphasis, tone: MessageTone) {
    val colors = AppTheme.colors
    // Only NEGATIVE uses negativeContent; every other tone falls back to primary.
    val toneColor = if (tone == MessageTone.NEGATIVE) colors.negativeContent else colors.primary
    val subtle = emphasis == Emphasis.SUBTLE
    val padding = if (toggleSize == ToggleSize.S) 4.dp else 8.dp
    // Horizontal padding is twice the vertical: size S gives 8dp by 4dp, any other size 16dp by
    // 8dp. The background comes before the padding, so it fills the padded area, and
    // RoundedCornerShape(50) rounds the corners by 50 percent into a capsule.
    Text(
        text = text,
        modifier = Modifier
            .background(if (subtle) colors.defaultSubtleBackground else toneColor, RoundedCornerShape(50))
            .padding(horizontal = padding * 2, vertical = padding),
        color = if (subtle) toneColor else colors.onPrimary,
        style = AppTheme.typography.label,
    )
}
