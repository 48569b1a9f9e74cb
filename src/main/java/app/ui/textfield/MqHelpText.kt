/*
 * Draws a full-width row of caption text, with an optional leading icon, both styled by a
 * HelpTextTone. The tone supplies the icon resource and the text color, so a tone without an icon
 * gives text alone.
 */
package app.ui.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun MqHelpText(
    modifier: Modifier = Modifier,
    text: String? = null,
    tone: HelpTextTone = HelpTextTone.DEFAULT,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null iconRes skips the image and its end spacing, so the text starts at the row's left
        // edge.
        tone.iconRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "Help text icon",
                modifier = Modifier.padding(top = 2.dp, end = AppTheme.spacing.small),
            )
        }
        // Null text becomes an empty string, so the row and any tone icon are still laid out.
        Text(
            text = text.orEmpty(),
            modifier = Modifier.padding(top = 2.dp),
            color = tone.colorProvider(),
            textAlign = TextAlign.Start,
            style = AppTheme.typography.caption
        )
    }
}
