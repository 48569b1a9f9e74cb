/*
 * Renders a manual address form in a scrollable scaffold: a heading, then editable cards for
 * address, suburb, state and postcode. Each card reads its value and error from
 * ManualAddressUiState. Edits are not kept here; they go out through onAddressChange, tagged with
 * an AddressType, so the caller owns the state. The state card is a dropdown whose options and
 * open flag also come from uiState.
 */
package app.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import analytics2.AnalyticsTracker
import app.theme.AppTheme
import biometrics.StringIds
import flags.FlagKeys
import flags.FlagReader
import androidx.compose.material3.Text

/**
 * The composable holds no state of its own, and any callback left null makes the matching action
 * do nothing.
 */
@Composable
fun ManualAddressScreen(
    modifier: Modifier = Modifier,
    uiState: ManualAddressUiState,
    title: String? = null,
    subtitle: String? = null,
    nextEnabled: Boolean = true,
    onBack: (() -> Unit)? = null,
    onContinue: (() -> Unit)? = null,
    onAddressChange: ((AddressType, String) -> Unit)? = null,
    onStateFocusChange: ((Boolean) -> Unit)? = null,
    analytics: AnalyticsTracker? = null,
) {
    // The subtitle is dropped while the flag is set.
    val subtitleText = if (!FlagReader.isFlagSet(FlagKeys.hideSubtitle)) subtitle else null
    // Items are added in order, so the heading always sits above the four fields.
    DravoTroScaffold(
        modifier = modifier,
        title = title,
        topBarSubtitle = subtitleText,
        showLeading = nextEnabled,
        onLeadingClick = onBack,
        onBack = onContinue,
        isDismissible = false,
        tracker = analytics,
        content = {
            item(
                key = title
            ) {
                // A null title shows as empty text, so the item and its vertical padding stay in
                // place.
                Text(
                    text = title ?: "",
                    modifier = Modifier.padding(vertical = AppTheme.spacing.spacingMedium),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.subtitle
                )
            }
            item {
                // Unlike the suburb and postcode labels, this label is a fixed literal rather than
                // a string resource.
                ReviewEditCard(
                    title = "Address",
                    value = uiState.manualAddress,
                    errorText = uiState.manualAddressError,
                    onValueChange = { newValue -> onAddressChange?.invoke(AddressType.MANUAL_ADDRESS, newValue) }
                )
            }
            item {
                ReviewEditCard(
                    title = stringResource(id = StringIds.SuburbLabel),
                    value = uiState.manualSuburb,
                    errorText = uiState.manualSuburbError,
                    onValueChange = { newValue -> onAddressChange?.invoke(AddressType.MANUAL_SUBURB, newValue) }
                )
            }
            item {
                // A null stateList becomes an empty option list, so the dropdown still builds but
                // offers no choices.
                ReviewEditCard(
                    title = "State",
                    value = uiState.manualState,
                    options = uiState.stateList ?: emptyList(),
                    errorText = if (uiState.manualStateError) {
                        // manualStateError is a Boolean rather than a message, so the error text
                        // for this field comes from resources.
                        stringResource(id = StringIds.StateErrorText)
                    } else {
                        null
                    },
                    isDropdown = true,
                    isExpanded = uiState.manualStateExpanded,
                    onValueChange = { newValue -> onAddressChange?.invoke(AddressType.MANUAL_STATE, newValue) },
                    onDropDownExpandedCallback = { expanded -> onStateFocusChange?.invoke(expanded) }
                )
            }
            item {
                // The postcode value is passed on as typed, with no checks here.
                ReviewEditCard(
                    title = stringResource(id = StringIds.PostcodeLabel),
                    value = uiState.manualPostcode,
                    errorText = uiState.manualPostcodeError,
                    onValueChange = { newValue -> onAddressChange?.invoke(AddressType.MANUAL_POSTCODE, newValue) }
                )
            }
        }
    )}
