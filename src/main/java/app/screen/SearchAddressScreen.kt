/*
 * Picks which address sub-screen to draw from the step held in the search UI state: confirm,
 * manual entry or look-up. The callbacks passed in are handed to that sub-screen, so user actions
 * go back to the caller, which owns the state changes. The manual step reads a separate
 * manual-address state, while the other two read the search state.
 */
package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import biometrics.StringIds

@Composable
fun SearchAddressScreen(
    searchAddressUiState: SearchAddressUiState,
    manualAddressUiState: ManualAddressUiState,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    onManualClick: (() -> Unit)? = null,
    onConfirmClick: (() -> Unit)? = null,
    onEnterManualClick: (() -> Unit)? = null,
    onManualBackClick: (() -> Unit)? = null,
    onConfirmAddressResult: ((Boolean) -> Unit)? = null,
    onSamePostalAddressChanged: ((Boolean) -> Unit)? = null,
    onInputAddressChange: ((String) -> Unit)? = null,
    onManualFieldChange: ((AddressType, String) -> Unit)? = null,
    onSuggestionClick: (() -> Unit)? = null,
    onAddressSelected: ((String) -> Unit)? = null,
    onRetryClick: (() -> Unit)? = null,
    onManualToggle: ((Boolean) -> Unit)? = null,
    isPostalAddress: Boolean = false,
) {
    // Any step other than these three falls into the empty else branch, so nothing is drawn.
    when (searchAddressUiState.addressScreenType) {
        AddressStep.CONFIRM_ADDRESS -> {
            // The caller's isPostalAddress flag picks the title here. When it is true the title is
            // confirmPostalAddress, otherwise it is confirmAddress.
            val title = stringResource(
                if (isPostalAddress) StringIds.confirmPostalAddress else StringIds.confirmAddress
            )
            AddressConfirmScreen(
                searchAddressUiState = searchAddressUiState,
                title = title,
                onNext = onConfirmClick,
                onBack = onBackClick,
                onSamePostalChecked = onSamePostalAddressChanged
            )
        }
        AddressStep.MANUAL_ADDRESS -> {
            // This title comes from the state's isResidentialAddress flag, not from
            // isPostalAddress. True gives residentialAddress and false gives postalAddress.
            val title = stringResource(
                if (searchAddressUiState.isResidentialAddress) StringIds.residentialAddress else StringIds.postalAddress
            )
            val primaryCtaText = stringResource(StringIds.confirmAddress)
            // The next button is enabled from manualAddressUiState.buttonEnabled, so the
            // manual-entry state decides when the user can go on.
            ManualAddressScreen(
                uiState = manualAddressUiState,
                title = title,
                subtitle = primaryCtaText,
                nextEnabled = manualAddressUiState.buttonEnabled,
                onContinue = onManualBackClick,
                onBack = onManualClick,
                onAddressChange = onManualFieldChange,
                onStateFocusChange = onManualToggle
            )
        }

        AddressStep.LOOK_UP_ADDRESS -> {
            // Search text changes, suggestion taps and address picks are passed straight to the
            // caller, which runs the look-up.
            LookUpContent(
                searchAddressUiState = searchAddressUiState,
                onCloseClick = onCloseClick,
                onEnterManualClick = onEnterManualClick,
                onRetryClick = onRetryClick,
                onSearchQueryChange = onInputAddressChange,
                onSuggestionClick = onSuggestionClick,
                onAddressSelected = onAddressSelected
            )
        }

        else -> {}
    }
}
