/*
 * Compose card that shows an address or a placeholder beside an edit button, with a divider below.
 * Tapping the column or the button calls the same onEdit callback.
 */
package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import mqui.customview.MqButton
import app.ui.textfield.divider
import app.ui.textfield.ImageSize
import app.ui.textfield.ButtonVariant
import app.ui.textfield.LayoutMode
import app.theme.AppTheme

/**
 * Displays read only address.
 */
@Composable
fun AddressCard(
    modifier: Modifier = Modifier,
    valueText: String? = null,
    placeholderText: String = "",
    onEdit: (() -> Unit)? = null
) {
    // A null onEdit leaves the column clickable, but taps then do nothing.
    Column(modifier = modifier.clickable { onEdit?.invoke() }) {
        Box(
            modifier = Modifier
                .padding(bottom = AppTheme.spacing.contentBottom)
                .fillMaxWidth()
        ) {
            // Only a null value falls back to the placeholder, while the colour check also treats
            // an empty string as missing. For valueText "" the text is empty and drawn in the
            // formInput colour.
            Text(
                text = valueText ?: placeholderText,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(end = AppTheme.spacing.textEnd),
                color = if (valueText.isNullOrEmpty()) AppTheme.colors.formInput
                else AppTheme.colors.textBody,
                style = AppTheme.typography.body
            )

            // Sits at the end of the same Box, and the text's end padding leaves room before it.
            MqButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                buttonWidth = LayoutMode.FLUID,
                buttonSize = ImageSize.S,
                buttonHierarchy = ButtonVariant.SECONDARY,
                label = "edit",
                onClick = { onEdit?.invoke() }
            )
        }

        // The theme's divider spacing separates this card from whatever follows it.
        divider(modifier = Modifier.padding(bottom = AppTheme.spacing.dividerBottom))
    }
}
