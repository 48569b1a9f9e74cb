/*
 * Draws the app's pill-shaped Compose button from a handful of flags. The hierarchy picks a
 * background, a content colour and an optional border from AppTheme. The width, size and spinner
 * flags then shape the Material Button's modifier, minimum height and content. One click lambda
 * guards the spinner state and serves both the tap and the accessibility action, so the two always
 * behave alike. The content is a centred row holding either the spinner alone, or an optional
 * leading icon, the label and an optional trailing icon.
 */
package mqui.customview

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.icons.AlertIcons
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ImageSize
import app.ui.textfield.LayoutMode

/**
 * The button that [MqButton] (the view) composes: the app's button in the style of
 * [buttonHierarchy], as wide as its parent when [buttonWidth] is FULL and lower when [buttonSize] is
 * S. While [showSpinner] is set it shows a spinner in place of its label and ignores clicks; its
 * icons show when flagged and given a drawable.
 */
@Composable
fun MqButton(
    modifier: Modifier = Modifier,
    buttonWidth: LayoutMode = LayoutMode.FULL,
    buttonSize: ImageSize = ImageSize.L,
    label: String?,
    labelDescription: String? = label,
    buttonHierarchy: ButtonVariant = ButtonVariant.PRIMARY,
    enabled: Boolean = true,
    showSpinner: Boolean = false,
    showLeadingIcon: Boolean = false,
    leadingIconId: Int = AlertIcons.NO_RESOURCE,
    showTrailingIcon: Boolean = false,
    trailingIconId: Int = AlertIcons.NO_RESOURCE,
    leadingIconContentDescription: String? = null,
    trailingIconContentDescription: String? = null,
    onClickLabel: String? = null,
    onClick: () -> Unit,
) {
    // An empty labelDescription falls back to the label just as a null one does, so passing ""
    // never blanks the spoken description; it stays null only when label is null too.
    val description = labelDescription?.takeIf { it.isNotEmpty() } ?: label
    val colors = AppTheme.colors
    // Only PRIMARY and MONO fill the background, and both take the primary content colour;
    // SECONDARY alone gets a border, and TERTIARY and TEXT look the same.
    val (background, content, border) = when (buttonHierarchy) {
        ButtonVariant.PRIMARY -> Triple(colors.primaryButtonBackground, colors.primaryButtonContent, null)
        ButtonVariant.MONO -> Triple(colors.monoButtonBackground, colors.primaryButtonContent, null)
        ButtonVariant.SECONDARY -> Triple(Color.Transparent, colors.secondaryButtonContent, colors.secondaryButtonBorder)
        ButtonVariant.TERTIARY, ButtonVariant.TEXT -> Triple(Color.Transparent, colors.tertiaryButtonContent, null)
    }
    // Clicks are dropped while the spinner shows, but the button stays enabled, so it keeps its
    // enabled colours rather than greying out.
    val click = { if (!showSpinner) onClick() }
    Button(
        onClick = click,
        enabled = enabled,
        modifier = modifier
            .then(if (buttonWidth == LayoutMode.FULL) Modifier.fillMaxWidth() else Modifier)
            .heightIn(min = if (buttonSize == ImageSize.S) 36.dp else 48.dp)
            .semantics {
                // With neither a label nor a description, no contentDescription is set at all.
                if (description != null) contentDescription = description
                // The custom action label reuses click, so it is also ignored under the spinner;
                // returning true reports the action as handled.
                if (onClickLabel != null) onClick(label = onClickLabel) { click(); true }
            },
        elevation = if (background == Color.Transparent) null else ButtonDefaults.elevation(),
        shape = AppTheme.shapes.pill,
        border = border?.let { BorderStroke(AppTheme.strokeWidths.thin, it) },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = background,
            contentColor = content,
            disabledBackgroundColor = if (background == Color.Transparent) Color.Transparent else colors.primaryButtonDisabledBackground,
            disabledContentColor = colors.disabledButtonContent,
        ),
    ) {
        // Centres the spinner, icons and label vertically within the button's minimum height,
        // which is 36 dp for S and 48 dp for any other size.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showSpinner) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = content, strokeWidth = 2.dp)
                // Leaves the row early, so the spinner replaces the icons and label rather than
                // sitting beside them.
                return@Row
            }
            // An icon needs both its flag and a real drawable id; the flag alone with the default
            // NO_RESOURCE shows nothing and adds no spacer.
            if (showLeadingIcon && leadingIconId != AlertIcons.NO_RESOURCE) {
                Icon(painterResource(leadingIconId), contentDescription = leadingIconContentDescription, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(AppTheme.spacing.small))
            }
            // A null label renders as empty text, so the row keeps its layout while showing
            // nothing.
            Text(text = label.orEmpty(), style = AppTheme.typography.label)
            if (showTrailingIcon && trailingIconId != AlertIcons.NO_RESOURCE) {
                Spacer(Modifier.width(AppTheme.spacing.small))
                Icon(painterResource(trailingIconId), contentDescription = trailingIconContentDescription, modifier = Modifier.size(20.dp))
            }
        }
    }
}
