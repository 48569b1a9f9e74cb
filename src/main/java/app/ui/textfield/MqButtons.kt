/*
 * A single composable maps a ButtonVariant to background, content and border colours from
 * AppTheme, and the flat, stroke, small, adjustWidth and icon arguments then adjust a Material
 * Button built from them. The inner Row always lays out an optional icon, a spacer and the label.
 */
package app.ui.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.icons.AlertIcons

/** The app's buttons. */
object MqButtons {

    /**
     * A button in the style of [variant]: filled (PRIMARY, MONO), outlined (SECONDARY, or any with
     * [stroke]) or bare (TERTIARY, TEXT, or any [flat] one). [supportingText] is what accessibility
     * services read; [adjustWidth] makes it as wide as its parent; [small] makes it lower;
     * [drawableId] (with [roundIntSize] in dp, when not [AlertIcons.DEFAULT]) puts an icon before the
     * text.
     */
    @Composable
    fun MqButton(
        text: String,
        modifier: Modifier = Modifier,
        supportingText: String? = text,
        variant: ButtonVariant = ButtonVariant.PRIMARY,
        adjustWidth: Boolean = true,
        flat: Boolean = false,
        stroke: Boolean = false,
        roundIntSize: Int = AlertIcons.DEFAULT,
        small: Boolean = false,
        drawableId: Int = AlertIcons.DEFAULT,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        val colors = AppTheme.colors
        // Each variant yields a background, a content colour and a border colour or null. Only
        // SECONDARY has a border of its own, and SECONDARY, TERTIARY and TEXT all have transparent
        // backgrounds.
        val (background, content, border) = when (variant) {
            ButtonVariant.PRIMARY -> Triple(colors.primaryButtonBackground, colors.primaryButtonContent, null)
            ButtonVariant.MONO -> Triple(colors.monoButtonBackground, colors.primaryButtonContent, null)
            ButtonVariant.SECONDARY -> Triple(Color.Transparent, colors.secondaryButtonContent, colors.secondaryButtonBorder)
            ButtonVariant.TERTIARY, ButtonVariant.TEXT -> Triple(Color.Transparent, colors.tertiaryButtonContent, null)
        }
        // This is true only for a flat button of a filled variant. A flat PRIMARY, for example, is
        // drawn on a transparent background but keeps primaryButtonContent as its text colour, so
        // it looks like TERTIARY in PRIMARY's colour.
        val bare = flat && background != Color.Transparent
        // Elevation is dropped for flat buttons and for transparent variants. The semantics block
        // sets a description only when supportingText is non-null; it defaults to text, so a null
        // sets no description of the button's own.
        Button(
            onClick = onClick,
            enabled = enabled,
            modifier = modifier
                .then(if (adjustWidth) Modifier.fillMaxWidth() else Modifier)
                .heightIn(min = if (small) 36.dp else 48.dp)
                .semantics { if (supportingText != null) contentDescription = supportingText },
            elevation = if (flat || background == Color.Transparent) null else ButtonDefaults.elevation(),
            shape = AppTheme.shapes.pill,
            border = when {
                // The variant's own border comes first. stroke only adds a border, in the content
                // colour, to a variant that has none, so stroke on SECONDARY changes nothing.
                border != null -> BorderStroke(AppTheme.strokeWidths.thin, border)
                stroke -> BorderStroke(AppTheme.strokeWidths.thin, content)
                else -> null
            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (bare) Color.Transparent else background,
                contentColor = content,
                disabledBackgroundColor = if (background == Color.Transparent) Color.Transparent else colors.primaryButtonDisabledBackground,
                disabledContentColor = colors.disabledButtonContent,
            ),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With the default id (0) neither the icon nor its spacer is added, and the text
                // stands alone.
                if (drawableId != AlertIcons.DEFAULT) {
                    // roundIntSize is read as dp only when it is not 0. For example, 24 gives a
                    // 24.dp icon, while the default gives 20.dp.
                    val iconSize = if (roundIntSize != AlertIcons.DEFAULT) roundIntSize.dp else 20.dp
                    // The icon has no description of its own, so accessibility reads only the
                    // button's text or supportingText.
                    Icon(painterResource(drawableId), contentDescription = null, modifier = Modifier.size(iconSize))
                    Spacer(Modifier.width(AppTheme.spacing.small))
                }
                // The label's colour is not set here; it comes from the contentColor or
                // disabledContentColor given to Button.
                Text(text = text, style = AppTheme.typography.label)
            }
        }
    }
}
