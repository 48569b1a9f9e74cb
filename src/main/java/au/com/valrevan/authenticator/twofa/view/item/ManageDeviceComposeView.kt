/*
 * Draws one row of a device-management list: a device icon, then a column holding the device's
 * display name and either a tappable action icon for other devices or a subtle informational pill
 * with the current-device label for this device. A private composable does the layout, and a
 * public entry function forwards its data and click callback to it, so callers reach the layout
 * only through that entry.
 */
package au.com.valrevan.authenticator.twofa.view.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.textfield.Emphasis
import app.ui.textfield.MessageTone
import components.Pill
import app.ui.textfield.ToggleSize
import drawables.Drawables
import strings.Strings
import app.theme.AppTheme

/**
 * Lays out one device row from data and calls onClick only when the trailing action icon is
 * tapped; the rest of the row does not respond to clicks.
 */
@Composable
private fun ManageDeviceComposeView(
    data: ManageDeviceComposeItem.ManageDeviceData,
    onClick: () -> Unit
) {
    // Reads the theme spacing once so every padding and spacer in the row uses the same scale.
    val spacing = AppTheme.spacing

    Row(
        modifier = Modifier
            .padding(horizontal = spacing.medium, vertical = spacing.extraSmall)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = Drawables.deviceIcon),
            contentDescription = null,
            tint = AppTheme.colors.iconTint
        )

        Spacer(modifier = Modifier.width(spacing.small))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights split the inner row's remaining width, for example 90% for the name
                // and 10% for the icon; when the icon is left out, the name is the only weighted
                // child and takes all of that width.
                Text(
                    text = data.deviceDisplayName,
                    modifier = Modifier.weight(0.9F),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.label
                )

                // Only devices other than the current one get the clickable action icon
                if (!data.isCurrentDevice) {
                    Icon(
                        painter = painterResource(id = Drawables.actionIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .weight(0.1F)
                            .clickable(onClick = onClick),
                        tint = AppTheme.colors.iconTint
                    )
                }
            }

            // The pill sits under the name after a small gap, so current-device rows are taller
            // than the others.
            if (data.isCurrentDevice) {
                Spacer(modifier = Modifier.height(spacing.small))
                Pill(
                    text = stringResource(id = Strings.currentDeviceLabel),
                    toggleSize = ToggleSize.S,
                    emphasis = Emphasis.SUBTLE,
                    tone = MessageTone.INFO,
                )
            }
        }
    }
}

/**
 * Public entry that passes its arguments unchanged to the private layout.
 */
@Composable
fun ManageDeviceComposeViewEntry(
    data: ManageDeviceComposeItem.ManageDeviceData,
    onClick: () -> Unit
) {
    ManageDeviceComposeView(data = data, onClick = onClick)
}
