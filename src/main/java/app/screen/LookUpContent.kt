/*
 * Builds the address search screen as one scrolling list inside DravoTroScaffold, reading
 * everything from a single SearchAddressUiState and reporting the user's actions through optional
 * callbacks, each of which is skipped when null. The isResidentialAddress flag chooses both the
 * title and which of the two suggestion lists is shown. After the search field, hasSearchError
 * adds an error row, each suggestion adds one keyed row, and showManualButton adds a final row.
 */
package app.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.ui.textfield.HelpTextTone
import app.ui.textfield.MqButtons.MqButton
import app.ui.textfield.MqHelpText
import app.ui.textfield.basicTextField
import biometrics.StringIds

/**
 * The address lookup: a search field over the suggestions for the address being entered (the
 * residential one first, then the postal one). A failed search offers to search again, and the
 * button to enter the address by hand shows once a search has failed.
 */
@Composable
fun LookUpContent(
    searchAddressUiState: SearchAddressUiState,
    onCloseClick: (() -> Unit)? = null,
    onEnterManualClick: (() -> Unit)? = null,
    onRetryClick: (() -> Unit)? = null,
    onSearchQueryChange: ((String) -> Unit)? = null,
    onSuggestionClick: (() -> Unit)? = null,
    onAddressSelected: ((String) -> Unit)? = null,
) {
    // The title string also keys the search field's row, so switching between residential and
    // postal gives that row a new key.
    val title = stringResource(
        if (searchAddressUiState.isResidentialAddress) StringIds.residentialAddress else StringIds.postalAddress
    )
    // Only one suggestion list is shown at a time, and the other list's items are ignored whatever
    // they hold.
    val suggestions = if (searchAddressUiState.isResidentialAddress) {
        searchAddressUiState.addressSuggestion
    } else {
        searchAddressUiState.postalAddressSuggestion
    }
    // isDismissible is taken directly from showProgressBar.
    DravoTroScaffold(
        title = title,
        onLeadingClick = onCloseClick,
        isDismissible = searchAddressUiState.showProgressBar,
        content = {
            item(key = title) {
                // A null inputAddress shows as an empty field, and onSearchQueryChange is passed
                // on as it is, even when null.
                basicTextField(
                    modifier = Modifier.padding(vertical = AppTheme.spacing.spacingMedium),
                    value = searchAddressUiState.inputAddress ?: "",
                    placeholder = stringResource(StringIds.searchAddressHint),
                    onValueChange = onSearchQueryChange
                )
            }
            if (searchAddressUiState.hasSearchError) {
                // The help text and the retry button share one item, so they scroll as one row.
                item {
                    MqHelpText(text = stringResource(StringIds.searchAddressError), tone = HelpTextTone.ERROR)
                    MqButton(text = stringResource(StringIds.searchAddressRetry), onClick = { onRetryClick?.invoke() })
                }
            }
            suggestions.items.forEach { suggestion ->
                item(key = suggestion.id) {
                    // Suggestion ids key these rows, so they must be distinct from each other and
                    // from the title that keys the field. A tap first calls onSuggestionClick and
                    // then onAddressSelected with the card's id.
                    AddressSuggestionCard(title = suggestion.label, id = suggestion.id, onClick = { id ->
                        onSuggestionClick?.invoke()
                        onAddressSelected?.invoke(id)
                    })
                }
            }
            if (searchAddressUiState.showManualButton) {
                item {
                    MqButton(text = stringResource(StringIds.enterAddressManually), onClick = { onEnterManualClick?.invoke() })
                }
            }
        }
    )
}
