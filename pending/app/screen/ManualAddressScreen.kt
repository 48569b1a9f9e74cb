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
import z0.Text

/**
 * Stateless form: each card shows only what uiState holds, so typed text appears only once the
 * caller writes the new value back into uiState. With a null onAddressChange, edits are dropped.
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
    // isLoading is always false here; only nextEnabled controls the primary button.
    DravoTroScaffold(
        modifier = modifier,
        title = title,
        subtitle = subtitleText,
        primaryButtonEnabled = nextEnabled,
        onBack = onBack,
        onPrimaryClick = onContinue,
        isLoading = false,
        analytics = analytics,
        content = {
            item(
                key = title
            ) {
                // A null title still renders an empty Text, so its vertical padding is kept.
                Text(
                    text = title ?: "",
                    modifier = Modifier.padding(vertical = AppTheme.spacing.spacingMedium),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.subtitle
                )
            }
            item {
                // isEditable comes from buttonEnabled on every card, so all four fields lock and
                // unlock together. Only this card sets isDragEnabled.
                ReviewEditCard(
                    label = "Address",
                    value = uiState.manualAddress,
                    error = uiState.manualAddressError,
                    isEditable = uiState.buttonEnabled,
                    isDragEnabled = true,
                    onChange = { newValue -> onAddressChange?.invoke(AddressType.MANUAL_ADDRESS, newValue) }
                )
            }
            item {
                ReviewEditCard(
                    label = stringResource(id = StringIds.SuburbLabel),
                    value = uiState.manualSuburb,
                    error = uiState.manualSuburbError,
                    isEditable = uiState.buttonEnabled,
                    onChange = { newValue -> onAddressChange?.invoke(AddressType.MANUAL_SUBURB, newValue) }
                )
            }
            item {
                // A null stateList gives an empty dropdown rather than a crash.
                ReviewEditCard(
                    label = "State",
                    value = uiState.manualState,
                    valueList = uiState.stateList ?: emptyList(),
                    error = if (uiState.manualStateError) {
                        // Unlike the other fields, the state error is a flag and is mapped to a
                        // fixed message here.
                        stringResource(id = StringIds.StateErrorText)
                    } else {
                        null
                    },
                    isStateField = true,
                    dropdownExpanded = uiState.manualStateExpanded,
                    isEditable = uiState.buttonEnabled,
                    onChange = { newValue -> onAddressChange?.invoke(AddressType.MANUAL_STATE, newValue) },
                    onExpandedChange = { expanded -> onStateFocusChange?.invoke(expanded) }
                )
            }
            item {
                ReviewEditCard(
                    label = stringResource(id = StringIds.PostcodeLabel),
                    value = uiState.manualPostcode,
                    error = uiState.manualPostcodeError,
                    isEditable = uiState.buttonEnabled,
                    onChange = { newValue -> onAddressChange?.invoke(AddressType.MANUAL_POSTCODE, newValue) }
                )
            }
        }
    )}
