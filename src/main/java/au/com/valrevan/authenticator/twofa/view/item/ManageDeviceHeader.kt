/*
 * Renders the header block of the device-management list: a heading line over a body-styled
 * sub-header, both in the primary text colour. The layout is kept private behind a public entry
 * function.
 */
package au.com.valrevan.authenticator.twofa.view.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme

@Composable
private fun ManageDeviceHeader(data: ManageDeviceHeaderComposeItem.ManageDeviceHeaderData) {
    val spacing = AppTheme.spacing

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.medium, vertical = spacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Adds medium space on top of the column's small vertical padding, so the block has more
        // room above the heading than below the sub-header.
        Spacer(modifier = Modifier.height(spacing.medium))

        Text(
            text = data.header,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.heading
        )

        Spacer(modifier = Modifier.height(spacing.small))

        Text(
            text = data.subHeader,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Public entry that forwards data to the private header layout.
 */
@Composable
fun ManageDeviceHeaderEntry(data: ManageDeviceHeaderComposeItem.ManageDeviceHeaderData) {
    ManageDeviceHeader(data = data)
}
