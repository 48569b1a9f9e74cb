/*
 * Lays out an alert as a padded row: an optional icon tinted for the alert type, then a column
 * holding the heading, the body text and a row of up to two text buttons. The alert type supplies
 * the icon, its tint and the text colour. Callers pass each button's label, test tag and click
 * handler, and a missing label drops that button entirely.
 */
package mqui.unapproved.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * An alert (MqAlert's content): the type's icon and colour, an optional heading, the text, and up
 * to two buttons; a button whose label is null or empty is left out.
 */
@Composable
fun showAlert(
    alertType: AlertType,
    heading: String?,
    text: String,
    button1Label: String?,
    button1TestTag: String,
    button1ShowTrailingIcon: Boolean,
    button1TrailingIcon: Int,
    onButton1Click: () -> Unit,
    button2Label: String?,
    button2TestTag: String,
    onButton2Click: () -> Unit,
) {
    // One content colour serves both the heading and the body, while the icon takes its own tint
    // from iconColor.
    val color = alertType.contentColor()
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        // With no icon resource, the column still keeps its 12 dp start padding.
        alertType.iconRes?.let {
            Icon(painterResource(it), contentDescription = null, tint = alertType.iconColor(), modifier = Modifier.size(24.dp))
        }
        Column(Modifier.padding(start = 12.dp)) {
            if (!heading.isNullOrEmpty()) Text(heading, color = color, fontWeight = FontWeight.Bold)
            Text(text, color = color)
            Row {
                if (!button1Label.isNullOrEmpty()) {
                    TextButton(onClick = onButton1Click, modifier = Modifier.testTag(button1TestTag)) {
                        Text(button1Label)
                        // The trailing icon needs both the flag and a non-zero drawable id; only
                        // the first button can carry one.
                        if (button1ShowTrailingIcon && button1TrailingIcon != 0) {
                            Icon(painterResource(button1TrailingIcon), contentDescription = null, modifier = Modifier.size(16.dp))
                        }
                    }
                }
                if (!button2Label.isNullOrEmpty()) {
                    TextButton(onClick = onButton2Click, modifier = Modifier.testTag(button2TestTag)) { Text(button2Label) }
                }
            }
        }
    }
}
