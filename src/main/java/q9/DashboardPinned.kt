/*
 * Draws a pinned dashboard banner: an optional icon beside a column that holds a title row, a
 * message and a row of up to two action buttons, with spacers above and below. Each button appears
 * only when its text is non-null and non-empty. A null or zero icon resource leaves the icon out.
 * The button beside the title and the primary button both run onPrimaryClick, the secondary button
 * runs onSecondaryClick, and a null callback makes a click do nothing.
 */
package q9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.textfield.ButtonVariant
import app.ui.textfield.MqButtons.MqButton

/**
 * The opt-in is for invisibleToUser, which Compose marks as experimental; the function keeps no
 * state of its own between compositions.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DashboardPinnedContent(
    title: String,
    message: AnnotatedString,
    firstButtonText:String?=null,
    primaryButtonText: String? = null,
    secondaryButtonText: String? = null,
    iconRes: Int? = null,
    iconTint: Color = Color.Unspecified,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null
) {
    Column(Modifier.fillMaxWidth()) {
        // Top spacer, hidden from accessibility services
        Spacer(Modifier.size(AppTheme.spacing.standard).semantics { invisibleToUser() })

        Row {
            // Zero is skipped as well as null because painterResource needs a real resource id,
            // and Android never assigns 0 to a resource.
            if (iconRes != null && iconRes!=0) {
                // The default tint of Color.Unspecified leaves the drawable in its own colours.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "Banner icon",
                    modifier = Modifier.size(AppTheme.spacing.iconSize).semantics { invisibleToUser() },
                    tint = iconTint
                )
            }
            // The start padding applies even when no icon is drawn, so the text is always indented
            // by one standard spacing.
            Column(
                modifier = Modifier.padding(start = AppTheme.spacing.standard).semantics { invisibleToUser() }
            ) {
                // Title Row
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title all the width the optional button leaves, which
                    // pushes that button to the row's end; the description appends Heading, so a
                    // title of Offers is described as Offers Heading.
                    Text(
                        text = title,
                        modifier = Modifier
                            .weight(1f)
                            .semantics { contentDescription = "$title Heading" },
                        color = AppTheme.colors.bannerText,
                        style = AppTheme.typography.title
                    )
                    if (!firstButtonText.isNullOrEmpty()) {
                        // This small text-style button reuses onPrimaryClick instead of having a
                        // callback of its own, so when it and the primary button are both shown,
                        // they trigger the same action.
                        MqButton(
                            modifier = Modifier
                                .padding(start = AppTheme.spacing.standard),
                            adjustWidth = false,
                            small = true,
                            text = firstButtonText,
                            variant = ButtonVariant.TEXT,
                            onClick = { onPrimaryClick?.invoke() }
                        )
                    }
                }
                // Taking an AnnotatedString lets callers style spans of the message; the 2dp top
                // padding keeps it close under the title.
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .fillMaxWidth(),
                    color = AppTheme.colors.bannerText,
                    style = AppTheme.typography.body
                )
                // Buttons
                Row {
                    // Null and empty strings both hide a button, so passing "" behaves the same as
                    // leaving the argument out.
                    if (!primaryButtonText.isNullOrEmpty()) {
                        MqButton(
                            modifier = Modifier
                                .padding(
                                    top = AppTheme.spacing.actionTop,
                                    end = AppTheme.spacing.standard
                                ),
                            adjustWidth = false,
                            small = true,
                            text = primaryButtonText,
                            onClick = { onPrimaryClick?.invoke() },
                            variant = ButtonVariant.PRIMARY,
                        )
                    }
                    if (!secondaryButtonText.isNullOrEmpty()) {
                        // Both action buttons use the same padding, so if only the secondary
                        // button is shown, it sits at the start of the row.
                        MqButton(
                            modifier = Modifier
                                .padding(
                                    top = AppTheme.spacing.actionTop,
                                    end = AppTheme.spacing.standard
                                ),
                            adjustWidth = false,
                            small = true,
                            text = secondaryButtonText,
                            onClick = { onSecondaryClick?.invoke() },
                            variant = ButtonVariant.TEXT,
                        )
                    }
                }
            }
        }

        // Bottom spacer, hidden from accessibility services
        Spacer(Modifier.size(AppTheme.spacing.standard).semantics { invisibleToUser() })
    }
}
