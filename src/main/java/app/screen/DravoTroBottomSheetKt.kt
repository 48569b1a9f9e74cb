/*
 * Shows a themed modal bottom sheet with a header row holding a heading and a close icon, then an
 * optional title, message, caller content and up to two action buttons. Title, message and each
 * button appear only when their string is non-null and non-empty, while the header row is always
 * drawn. The close icon animates the given sheet state to hidden before calling onDismiss; swipes
 * and outside taps reach onDismiss through ModalBottomSheet's onDismissRequest instead.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import au.com.valrevan.authenticator.R
import app.theme.AppTheme
import app.ui.textfield.ButtonVariant
import app.ui.textfield.MqButtons.MqButton
import kotlinx.coroutines.launch

/**
 * A customizable bottom sheet component.
 *
 * @param heading The text shown next to the close icon at the top of the bottom sheet.
 * @param title The main title of the bottom sheet.
 * @param message The message displayed in the bottom sheet.
 * @param primaryActionText The text for the primary action button.
 * @param secondaryActionText The text for the secondary action button.
 * @param onDismiss Callback invoked when the bottom sheet is dismissed.
 * @param primaryAction Callback invoked when the primary action button is clicked.
 * @param secondaryAction Callback invoked when the secondary action button is clicked.
 * @param content Optional custom content to display in the bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DravoTroBottomSheet(
    heading: String? = null,
    title: String? = null,
    message: String? = null,
    primaryActionText: String? = null,
    secondaryActionText: String? = null,
    backgroundColor: Color = AppTheme.colors.surface,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    onDismiss: () -> Unit = {},
    primaryAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // Remembered with the composition so the close icon's click handler can run the suspending
    // hide(); leaving the composition cancels any hide still running.
    val scope = rememberCoroutineScope()
    // The default backgroundColor is evaluated when the function is entered, before this wrapper,
    // so it comes from whatever theme the caller has in effect.
    AppTheme {
        // With dragHandle set to null no handle is drawn, leaving the close icon, swipes and
        // outside taps as the ways to dismiss; only the top corners are rounded.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = AppTheme.spacing.small,
                topEnd = AppTheme.spacing.small
            ),
            dragHandle = null
        ) {
            // Background is applied before padding, so the colour also fills the horizontal
            // padding area.
            Modifier
                .background(backgroundColor)
                .padding(horizontal = AppTheme.spacing.medium)
                .let { modifier ->
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = AppTheme.spacing.small,
                                    bottom = AppTheme.spacing.medium
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives the heading all the width the icon leaves, which
                            // pushes the icon to the end; a null heading becomes an empty string
                            // so the row and its close icon still render.
                            Text(
                                text = heading ?: "",
                                modifier = Modifier.weight(1f),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.title,
                            )
                            Icon(
                                painter = painterResource(R.drawable.ic_close),
                                contentDescription = "Close",
                                modifier = Modifier
                                    .padding(start = AppTheme.spacing.extraSmall)
                                    .clickable {
                                        // onDismiss runs only after hide() has finished animating;
                                        // if the coroutine is cancelled during hide, onDismiss is
                                        // not called.
                                        scope.launch {
                                            sheetState.hide()
                                            onDismiss()
                                        }
                                    },
                                tint = AppTheme.colors.iconPrimary
                            )
                        }
                        // isNullOrEmpty also smart-casts title to a non-null String; for example,
                        // title = "" skips both the text and its bottom padding.
                        if (!title.isNullOrEmpty()) Text(
                            text = title,
                            modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body,
                        )
                        if (!message.isNullOrEmpty()) Text(
                            text = message,
                            modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body,
                        )
                        // Custom content sits between the message and the buttons, so any buttons
                        // always come below it.
                        content?.invoke()

                        // The button's label doubles as its test tag, so a primary and a secondary
                        // button with the same label share a tag. Clicking does not close the
                        // sheet, so primaryAction must hide it if needed; with a null
                        // primaryAction the button still shows but does nothing.
                        if (!primaryActionText.isNullOrEmpty()) MqButton(
                            modifier = Modifier
                                .testTag(primaryActionText)
                                .navigationBarsPadding()
                                .padding(bottom = AppTheme.spacing.medium),
                            text = primaryActionText,
                            variant = ButtonVariant.PRIMARY,
                            onClick = {
                                primaryAction?.invoke()
                            }
                        )
                        // Same rules as the primary button, drawn in the text variant beneath it.
                        if (!secondaryActionText.isNullOrEmpty()) MqButton(
                            modifier = Modifier
                                .testTag(secondaryActionText)
                                .navigationBarsPadding()
                                .padding(bottom = AppTheme.spacing.medium),
                            text = secondaryActionText,
                            variant = ButtonVariant.TEXT,
                            onClick = {
                                secondaryAction?.invoke()
                            }
                        )
                    }
                }
        }
    }
}
