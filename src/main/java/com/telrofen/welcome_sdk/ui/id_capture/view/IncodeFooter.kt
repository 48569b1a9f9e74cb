/*
 * Draws a centered, full-width footer row holding a checkmark image, a caption string and a small
 * logo, all hidden from accessibility services so the row is purely visual.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

@Composable
fun IncodeFooter(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so fillMaxWidth is added on top of whatever size or
    // padding the caller sets; the children are centered on both axes.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The empty description plus invisibleToUser removes each of the three children from the
        // semantics tree, so screen readers skip the footer.
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_cloud_checkmark),
            contentDescription = "",
            modifier = Modifier.semantics { invisibleToUser() },
        )
        Text(
            text = stringResource(id = R.string.onboard_sdk_id_document_selection_footer),
            modifier = Modifier.padding(4.dp).semantics { invisibleToUser() },
            textAlign = TextAlign.Center,
            style = IncodeTheme.getTextStyles().captionRegular.copy(
                color = IncodeTheme.getColorScheme().surfaceNeutralDark.copy(alpha = 0.5f),
            ),
        )
        // The logo is fixed at 14dp, and offset moves it up 1dp when drawn without changing the
        // space it takes in the row.
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_incode_logo),
            contentDescription = "",
            modifier = Modifier.size(14.dp).offset(0.dp, (-1).dp)
                .semantics { invisibleToUser() },
        )
    }
}

/**
 * The preview uses the default Modifier.
 */
@androidx.compose.ui.tooling.preview.Preview()
@Composable
private fun PreviewIncodeFooter() {
    IncodeFooter()
}
