/*
 * Renders a full-screen error for one ErrorType by reading its title, subtitle, message and button
 * texts from string resources and handing them to fullScreenError with wrapped click handlers.
 * Each handler records a click on the optional AnalyticsTracker before calling the caller's
 * callback. The close, tertiary and footer handlers do nothing when their callback is null. The
 * content slot adds an optional card, an optional footer placed below the leftover space, and a
 * one-time screen view event.
 */
package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.icons.AlertIcons
import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import analytics2.trackScreenView
import app.theme.AppTheme
import mqui.customview.MqButton
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ImageSize
import app.ui.textfield.LayoutMode
import biometrics.StringIds
import util.toPairList
import app.ui.icons.ErrorMessages
import au.com.valrevan.oneui.compose.fullScreenError
import dravotro.view.ErrorType
import dravotro.view.errorMessageRes

@Composable
fun ErrorScreen(
    errorType: ErrorType,
    onPrimaryClick: () -> Unit,
    screenName: String? = null,
    onTertiaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    analytics: AnalyticsTracker? = null,
    elementName: String? = null,
    closeParams: Map<String, Any>? = null,
    primaryParams: Map<String, Any>? = null,
    tertiaryParams: Map<String, Any>? = null
) {
    // Captured here because the click lambdas below run outside composition, where stringResource
    // cannot be called, so they resolve labels with context.getString instead.
    val context = LocalContext.current
    val titleText = stringResource(errorType.titleRes)
    val backgroundColour = AppTheme.colors.background
    val superTitle = errorType.superTitleRes?.let { stringResource(it) }
    // The message text is passed as the primary button's label and also names the primary click
    // event.
    val main = stringResource(errorType.messageRes)
    val image: Int = errorType.errorMessageRes()
    val device: Int = AlertIcons.error
    val btnToChange: String? = errorType.tertiaryButtonTextRes?.let { stringResource(it) }
    // Passed as the close icon's content description, not used to pick a bar type.
    val topBarType = "back"
    // Non-null only when the error type declares a secondary action and the caller supplied
    // onSecondaryClick; non-null also switches the second button to the SECONDARY variant below.
    val secondButtonText: (() -> Unit)? = errorType.hasSecondaryAction
        .let { if (it) onSecondaryClick else null }

    // Tracks and calls only when onCloseClick is set, so without it the navigation icon does
    // nothing; the event uses screenName, which may be null.
    val onClose: () -> Unit = {
        onCloseClick?.let {
            analytics?.trackScreenClick(screenName, elementName, closeParams.toPairList())
            it()
        }
    }

    // Unlike the other handlers, this one always runs its callback; the event is sent only if a
    // tracker was given.
    val onPrimary = {
        analytics?.trackScreenClick(
            context.getString(errorType.messageRes),
            elementName,
            primaryParams.toPairList()
        )
        onPrimaryClick()
    }

    val onTertiary: () -> Unit = {
        onTertiaryClick?.let {
            // The click is tracked only when the type has tertiary text, because that text names
            // the event; the callback still runs without it.
            errorType.tertiaryButtonTextRes?.let {
                analytics?.trackScreenClick(
                    context.getString(it),
                    elementName,
                    tertiaryParams.toPairList()
                )
            }
            // Here it is onTertiaryClick, since the inner let's it ended at the closing brace
            // above.
            it()
        }
    }

    // The second button always shows the tertiary text. Example: hasSecondaryAction true with
    // onSecondaryClick set gives a SECONDARY button calling onSecondaryClick; otherwise it is a
    // TEXT button calling onTertiary.
    fullScreenError(
        iconRes = image,
        topBarIconRes = device,
        closeContentDescription = topBarType,
        backgroundColor = backgroundColour,
        errorTitle = titleText,
        subtitle = superTitle,
        actionButtonText = main,
        actionSecondaryText = btnToChange,
        actionButtonVariant = if (secondButtonText != null) ButtonVariant.SECONDARY else ButtonVariant.TEXT,
        secondaryActionClick = secondButtonText ?: onTertiary,
        onNavigationClick = onClose,
        onClickActionButton = onPrimary
    ) {
        // The card appears only when the type has a card title, so a card message without a title
        // is never shown.
        if (errorType.cardTitleRes != null) {
            DravoTroCard(
                modifier = Modifier.padding(
                    horizontal = AppTheme.spacing.screenPadding,
                    vertical = AppTheme.spacing.cardVerticalPadding
                )
            ) {
                androidx.compose.material3.Text(
                    text = stringResource(errorType.cardTitleRes),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.heading,
                    modifier = Modifier.padding(bottom = AppTheme.spacing.cardTitleSpacing)
                )
                if (errorType.cardMessageRes != null) {
                    androidx.compose.material3.Text(
                        text = stringResource(errorType.cardMessageRes),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body
                    )
                }
            }
        }
        // Modifier.weight resolves only because the content lambda runs in a row or column scope;
        // the Spacer claims the leftover space so the footer follows it.
        if (errorType.showFooter) {
            // Push content to bottom
            androidx.compose.foundation.layout.Spacer(
                Modifier.weight(
                    1f
                )
            )

            androidx.compose.foundation.layout.Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.screenPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                androidx.compose.material3.Text(
                    text = stringResource(StringIds.footerTitle),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.heading,
                    modifier = Modifier
                        .padding(bottom = AppTheme.spacing.footerTitleSpacing)
                )
                // ERROR_CUSTOMER_MATCH gets its own footer text, and every other type shares the
                // general one.
                androidx.compose.material3.Text(
                    text = stringResource(if (errorType == ErrorType.ERROR_CUSTOMER_MATCH) StringIds.footerMessageCustomerMatch else StringIds.footerMessage),
                    color = AppTheme.colors.textTertiary,
                    style = AppTheme.typography.body
                )
                MqButton(
                    label = stringResource(StringIds.footerButton),
                    buttonSize = ImageSize.S,
                    buttonHierarchy = ButtonVariant.TEXT,
                    buttonWidth = LayoutMode.FLUID,
                    enabled = true,
                    showLeadingIcon = true,
                    leadingIconId = ErrorMessages.footerIcon,
                    modifier = Modifier
                        .padding(bottom = AppTheme.spacing.screenPadding),
                    onClick = {
                        onButtonClick?.let {
                            // Labels the footer event with the footer button text and reuses
                            // closeParams for it.
                            analytics?.trackScreenClick(
                                context.getString(StringIds.footerButton),
                                elementName,
                                closeParams.toPairList()
                            )
                            it()
                        }
                    }
                )
            }
        }
        // Requires both a tracker and a non-empty elementName; elementName, not screenName, names
        // the view event.
        if (analytics != null && !elementName.isNullOrEmpty()) {
            // Keyed on Unit, so the view is logged once when this block enters composition and not
            // on recomposition; if the condition turns false and then true again, the block
            // re-enters and logs again.
            DisposableEffect(Unit) {
                analytics.trackScreenView(elementName, closeParams.toPairList())
                // Nothing needs undoing, but DisposableEffect requires an onDispose result.
                onDispose { }
            }
        }
    }
}
