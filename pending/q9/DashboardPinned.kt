package q9

import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.m
import androidx.compose.foundation.layout.p
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.ui.textfield.AppButton
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ImageSize
import app.ui.textfield.LayoutMode
import g3.dp
import o0.Column
import o0.Row
import o0.Spacer
import p2.painterResource
import q2.O
import q2.semantics
import q2.u
import s2.AnnotatedString
import y1.Color
import z0.Icon
import z0.Text

/**
 * Banner with a title, a message, an optional icon and up to three buttons. Each button is shown
 * only when its label is neither null nor empty. A null click callback leaves the button shown but
 * doing nothing.
 */
@Composable
fun DashboardPinnedContent(
    title: String,
    message: AnnotatedString,
    firstButtonText:String?=null,
    primaryButtonText: String? = null,
    secondaryButtonText: String? = null,
    iconRes: Int? = null,
    iconTint: Color = Color.e,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null
) {
    Column(Modifier.h()) {
        // Top spacer, hidden from accessibility services
        Spacer(Modifier.p(AppTheme.spacing.standard).semantics { u() })

        Row {
            // Both null and 0 mean no icon, so painterResource is never called with resource id 0.
            if (iconRes != null && iconRes!=0) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "Banner icon",
                    modifier = Modifier.p(AppTheme.spacing.iconSize).semantics { u() },
                    tint = iconTint
                )
            }
            Column(
                modifier = Modifier.m(start = AppTheme.spacing.standard).semantics { u() }
            ) {
                // Title Row
                Row(
                    verticalAlignment = Alignment.i
                ) {
                    // The weight makes the title take the width the trailing button leaves,
                    // keeping that button at the end of the row. The string passed to the
                    // semantics block is the title plus " Heading"; for the title "Offers" it is
                    // "Offers Heading".
                    Text(
                        text = title,
                        modifier = Modifier
                            .weight(1f)
                            .semantics { O("$title Heading") },
                        color = AppTheme.colors.bannerText,
                        style = AppTheme.typography.title
                    )
                    // This button calls onPrimaryClick, the same callback as the primary button,
                    // so both trigger the same action whenever both labels are set.
                    if (!firstButtonText.isNullOrEmpty()) {
                        AppButton(
                            modifier = Modifier
                                .m(start = AppTheme.spacing.standard),
                            layoutMode = LayoutMode.FLUID,
                            size = ImageSize.S,
                            label = firstButtonText,
                            buttonVariant = ButtonVariant.TEXT,
                            onClick = { onPrimaryClick?.invoke() }
                        )
                    }
                }
                Text(
                    text = message,
                    modifier = Modifier
                        .m(top = 2.dp)
                        .h(),
                    color = AppTheme.colors.bannerText,
                    style = AppTheme.typography.body
                )
                // Buttons
                Row {
                    if (!primaryButtonText.isNullOrEmpty()) {
                        AppButton(
                            modifier = Modifier
                                .m(
                                    top = AppTheme.spacing.actionTop,
                                    end = AppTheme.spacing.standard
                                ),
                            layoutMode = LayoutMode.FLUID,
                            size = ImageSize.S,
                            label = primaryButtonText,
                            onClick = { onPrimaryClick?.invoke() },
                            buttonVariant = ButtonVariant.PRIMARY,
                        )
                    }
                    // The secondary button is independent of the primary one and may appear alone,
                    // with its own callback.
                    if (!secondaryButtonText.isNullOrEmpty()) {
                        AppButton(
                            modifier = Modifier
                                .m(
                                    top = AppTheme.spacing.actionTop,
                                    end = AppTheme.spacing.standard
                                ),
                            layoutMode = LayoutMode.FLUID,
                            size = ImageSize.S,
                            label = secondaryButtonText,
                            onClick = { onSecondaryClick?.invoke() },
                            buttonVariant = ButtonVariant.TEXT,
                        )
                    }
                }
            }
        }

        // Bottom spacer, hidden from accessibility services
        Spacer(Modifier.p(AppTheme.spacing.standard).semantics { u() })
    }
}
