/*
 * Shows a confirmation list inside a DravoTroScaffold, driven entirely by SearchAddressUiState.
 * The list holds a message, the residential address card, a same-postal-address toggle and, only
 * when that toggle is off, a postal address card. The screen keeps no state of its own, so every
 * edit or toggle is passed out through a callback and appears only after the caller supplies a new
 * state.
 */
package app.screen

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import analytics2.AnalyticsTracker
import biometrics.StringIds
import mqui.unapproved.compose.MqToggle

/**
 * Present the confirm address screen where the app displays
 * the users address and the users postal address if not the
 * same as their residential
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AddressConfirmScreen(
    modifier: Modifier = Modifier,
    searchAddressUiState: SearchAddressUiState,
    title: String? = null,
    subtitle: String? = null,
    isResidential: Boolean = false,
    onBack: (() -> Unit)? = null,
    onNext: (() -> Unit)? = null,
    onEditResidential: (() -> Unit)? = null,
    onEditPostal: (() -> Unit)? = null,
    onSamePostalChecked: ((Boolean) -> Unit)? = null,
    analyticsTracker: AnalyticsTracker? = null,
) {
    // Reading the IME insets here makes the screen recompose whenever the soft keyboard opens or
    // closes; this API needs the ExperimentalLayoutApi opt-in above.
    val isImeVisible = WindowInsets.isImeVisible

    // The subtitle is hidden while the soft keyboard is showing
    val scaffoldSubtitle = if (isImeVisible) null else subtitle

    // The scaffold shows its leading action only while buttonEnabled is true, and its dismissible
    // flag follows showProgressBar.
    DravoTroScaffold(
        modifier = modifier,
        title = title,
        topBarSubtitle = scaffoldSubtitle,
        onLeadingClick = onBack,
        showLeading = searchAddressUiState.buttonEnabled,
        onBack = onNext,
        isDismissible = searchAddressUiState.showProgressBar,
        showBackground = false,
        tracker = analyticsTracker,
        content = {
            item(key = title) {
                // isResidential chooses which of the two confirmation message resources is shown.
                Text(
                    text = stringResource(
                        if (isResidential) StringIds.ADDRESS_CONFIRM_RESIDENTIAL_MESSAGE else StringIds.ADDRESS_CONFIRM_MESSAGE
                    ),
                    modifier = Modifier.padding(vertical = AppTheme.spacing.itemPadding),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.text
                )
            }
            item {
                // onEditResidential goes to the card unchanged, so a null callback reaches
                // AddressCard as null.
                AddressCard(
                    valueText = searchAddressUiState.completedResidentialAddress,
                    onEdit = onEditResidential
                )
            }
            item {
                Row(
                    modifier = Modifier
                        .padding(bottom = AppTheme.spacing.itemPadding)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 0.7 weight lets the label fill the spare width, and the toggle keeps its
                    // natural size at the end of the row.
                    Text(
                        text = stringResource(StringIds.SAME_POSTAL_ADDRESS_LABEL),
                        modifier = Modifier.weight(0.7f),
                        style = AppTheme.typography.label,
                        color = AppTheme.colors.text
                    )
                    // The toggle only reports changes through onSamePostalChecked; its position
                    // moves only after the caller updates samePostalAddressChecked.
                    MqToggle(
                        checked = searchAddressUiState.samePostalAddressChecked,
                        onCheckedChange = onSamePostalChecked
                    )
                }
            }
            if (!searchAddressUiState.samePostalAddressChecked) {
                // When samePostalAddressChecked becomes true, this item drops out of the list and
                // the postal card disappears.
                item {
                    AddressCard(
                        valueText = searchAddressUiState.completedPostalAddress,
                        onEdit = onEditPostal
                    )
                }
            }
        }
    )
}
