/*
 * Shows a modal bottom sheet that opens fully expanded, holding a card graphic, a heading, body
 * text and a text-style button that hands the caller's title to onLearnMore. Dismissing the sheet
 * calls onDismissed. The sheet's own title always comes from a string resource and never from
 * title.
 */
package app.learnmore

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.authenticator.StringIds as AuthenticatorStrings
import app.screen.PlusCard
import app.screen.DravoTroBottomSheet
import app.theme.AppTheme
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ImageSize
import app.ui.textfield.LayoutMode
import mqui.customview.MqButton
import biometrics.StringIds
import app.ui.icons.ErrorMessages

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowLearnMoreBottomSheet(
    title: String? = null,
    onLearnMore: ((String) -> Unit)? = null,
    onDismissed: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded state first.
    DravoTroBottomSheet(
        title = stringResource(AuthenticatorStrings.learnMoreSheetTitle),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismiss = onDismissed,
    ) {
        // The content is capped at half the available height and scrolls vertically, so long body
        // text stays reachable without the sheet growing taller.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .verticalScroll(rememberScrollState())
        ) {
            PlusCard()

            Text(
                text = stringResource(
                    StringIds.learnMoreHeading
                ),
                modifier = Modifier.padding(
                    bottom = AppTheme.spacing.textSpacing
                ),
                color = AppTheme.colors.headingText,
                style = AppTheme.typography.heading,
            )

            Text(
                text = stringResource(StringIds.learnMoreBody),
                modifier = Modifier.padding(
                    bottom = AppTheme.spacing.textSpacing
                ),
                color = AppTheme.colors.bodyText,
                style = AppTheme.typography.body,
            )

            // A click does nothing when title is null or empty, or when no onLearnMore callback
            // was given; otherwise onLearnMore receives title unchanged, so "Cards" arrives as
            // "Cards". The button does not close the sheet, so closing is left to onDismissed or
            // the callback.
            MqButton(
                modifier = Modifier
                    .padding(
                        bottom = AppTheme.spacing.buttonSpacing
                    ),
                buttonWidth = LayoutMode.FLUID,
                buttonSize = ImageSize.S,
                label = stringResource(StringIds.learnMoreButton),
                buttonHierarchy = ButtonVariant.TEXT,
                showLeadingIcon = true,
                leadingIconId = ErrorMessages.learnMoreIcon,
                onClick = {
                    if(!title.isNullOrEmpty())
                        onLearnMore?.invoke(title)
                }
            )
        }
    }
}
