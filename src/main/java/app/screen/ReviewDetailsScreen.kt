/*
 * Builds a scrollable review form for identity details taken from an ID document, where the user
 * checks and edits each field before moving on. Every field's value and error text come from
 * ReviewUiState, and every edit goes back up through onFieldChange tagged with a
 * PersonalDetailField, so the screen holds no field values of its own. The document type in the
 * state decides which cards appear and which are read-only: licence fields for DRIVER_LICENCE, a
 * passport number otherwise, and locked fields for PASSPORT_NFC. A press on the date-of-birth card
 * is observed through a shared interaction source and forwarded to onDobClick.
 */
package app.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import analytics2.AnalyticsTracker
import app.theme.AppTheme
import biometrics.DrawableIds
import biometrics.StringIds
import mqui.unapproved.compose.MqToggle

/**
 * Review details screen.
 */
@Composable
fun ReviewDetailsScreen(
    modifier: Modifier = Modifier,
    reviewUiState: ReviewUiState,
    title: String? = null,
    showNavigationIcon: Boolean = false,
    showOtherNames: Boolean = false,
    subtitle: String? = null,
    headerTitle: String? = null,
    showBottomButton: Boolean = true,
    onBackClick: (() -> Unit)? = null,
    onNextClick: (() -> Unit)? = null,
    onFieldChange: ((PersonalDetailField, String) -> Unit)? = null,
    onStateExpandedChange: ((Boolean) -> Unit)? = null,
    onDobClick: (() -> Unit)? = null,
    onNoOtherNameChange: ((Boolean) -> Unit)? = null,
    analyticsTracker: AnalyticsTracker? = null,
    screenName: String? = null,
    screenProperties: Map<String, Any>? = null,
    eventProperties: Map<String, Any>? = null,
    userProperties: Map<String, Any>? = null
) {
    // The list state is remembered across recompositions and handed to the scaffold, so the scroll
    // position survives state updates such as each keystroke in a card.
    val lazyListState = rememberLazyListState()

    // Listen for DOB click events
    val interactionSource = remember { MutableInteractionSource() }
    // The effect is keyed on the remembered interaction source, which keeps the same instance, so
    // collection starts once on first composition and runs until the screen leaves composition;
    // changes to other parameters do not restart it.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Release) {
                // Only the release of a press counts, so a press that is cancelled fires nothing
                // and a single tap calls the callback once rather than on both press and release.
                onDobClick?.invoke()
            }
        }
    }

    // The scaffold receives the items below as its list content; the analytics tracker, screen
    // name and the three property maps are passed through unchanged, and any of them may be null.
    DravoTroScaffold(
        modifier = modifier,
        title = title,
        listState = lazyListState,
        topBarSubtitle = subtitle,
        onLeadingClick = onBackClick,
        onBack = onNextClick,
        showLeading = showBottomButton,
        tracker = analyticsTracker,
        screenName = screenName,
        trackingProps = screenProperties,
        trackingAll = eventProperties,
        trackingExtra = userProperties,
    ) {
        item {
            // The licence icon is used only for DRIVER_LICENCE and the passport icon for every
            // other type, including PASSPORT_NFC; a null contentDescription marks the image as
            // decorative.
            Image(
                painter = painterResource(
                    if (reviewUiState.reviewType == IdDocumentType.DRIVER_LICENCE)
                        DrawableIds.driversLicenceIcon
                    else
                        DrawableIds.passportIcon
                ),
                contentDescription = null,
                modifier = Modifier.padding(bottom = AppTheme.spacing.spacingXLarge),
            )
        }
        item(key = title) {
            Text(
                text = stringResource(StringIds.detailsTextLabel),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
        }
        // The heading follows the same two-way split as the icon: the licence heading for
        // DRIVER_LICENCE and the personal details heading otherwise.
        item {
            Text(
                text =
                    stringResource(
                        if (reviewUiState.reviewType == IdDocumentType.DRIVER_LICENCE)
                            StringIds.driversLicenceHeading
                        else
                            StringIds.personalDetailsHeading
                    ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.heading,
            )
        }
        // Each edit card follows one pattern: the shown value and error come from state, and typed
        // text is sent with its field tag; if onFieldChange is null, edits are dropped and the
        // card keeps showing whatever the state holds.
        item {
            ReviewEditCard(
                title = stringResource(StringIds.firstNameLabel),
                value = reviewUiState.firstName,
                errorText = reviewUiState.firstNameError,
                onValueChange = { onFieldChange?.invoke(PersonalDetailField.FIRST_NAME, it) },
            )
        }
        item {
            // Show the middle initial when the state has one, otherwise the middle name
            if (reviewUiState.hasMiddleInitial) {
                ReviewEditCard(
                    title = stringResource(StringIds.middleInitialLabel),
                    value = reviewUiState.middleInitial,
                    errorText = reviewUiState.middleInitialError,
                    onValueChange = { onFieldChange?.invoke(PersonalDetailField.MIDDLE_INITIAL, it) },
                )
            } else {
                ReviewEditCard(
                    title = stringResource(StringIds.middleNameLabel),
                    value = reviewUiState.middleName,
                    errorText = reviewUiState.middleNameError,
                    onValueChange = { onFieldChange?.invoke(PersonalDetailField.MIDDLE_NAME, it) },
                )
            }
        }
        // The last name is locked only for PASSPORT_NFC, while the first name and the middle-name
        // slot stay editable for every document type.
        item {
            ReviewEditCard(
                title = stringResource(StringIds.lastNameLabel),
                value = reviewUiState.lastName,
                errorText = reviewUiState.lastNameError,
                isReadOnly = (reviewUiState.reviewType == IdDocumentType.PASSPORT_NFC),
                onValueChange = { onFieldChange?.invoke(PersonalDetailField.LAST_NAME, it) },
            )
        }
        // The DOB error is stored as a string resource code rather than text, so a null error or a
        // null code gives no error text. The shared interaction source links presses on this card
        // to the collector at the top.
        item {
            ReviewEditCard(
                title = stringResource(StringIds.dobLabel),
                value = reviewUiState.dob,
                errorText = reviewUiState.dobError?.code?.let { stringResource(it) },
                isDate = true,
                isReadOnly = (reviewUiState.reviewType == IdDocumentType.PASSPORT_NFC),
                interactionSource = interactionSource,
                onValueChange = { onFieldChange?.invoke(PersonalDetailField.DOB, it) },
                onFocus = onDobClick,
            )
        }
        // The state, licence number and card number each sit under their own DRIVER_LICENCE check,
        // adding three separate list items. The state dropdown shows an empty option list when
        // stateList is null, shows the fixed state error message whenever stateError is true, and
        // reports open and close through onStateExpandedChange while its expanded flag comes back
        // in through state.
        if (reviewUiState.reviewType == IdDocumentType.DRIVER_LICENCE) {
            item {
                ReviewEditCard(
                    title = stringResource(StringIds.stateLabel),
                    value = reviewUiState.state,
                    errorText = if (reviewUiState.stateError)
                        stringResource(StringIds.stateErrorMessage)
                    else null,
                    isDropdown = true,
                    onValueChange = { onFieldChange?.invoke(PersonalDetailField.STATE, it) },
                    options = reviewUiState.stateList ?: emptyList(),
                    isExpanded = reviewUiState.stateExpanded,
                    onDropDownExpandedCallback = { onStateExpandedChange?.invoke(it) },
                )
            }
        }
        if (reviewUiState.reviewType == IdDocumentType.DRIVER_LICENCE) {
            item {
                ReviewEditCard(
                    title = stringResource(StringIds.driversLicenceNumberLabel),
                    value = reviewUiState.driversLicenceNumber,
                    errorText = reviewUiState.driversLicenceNumberError,
                    onValueChange = { onFieldChange?.invoke(PersonalDetailField.DRIVER_LICENCE_NUMBER, it) },
                )
            }
        }
        if (reviewUiState.reviewType == IdDocumentType.DRIVER_LICENCE) {
            item {
                ReviewEditCard(
                    title = stringResource(StringIds.driversLicenceCardNumberLabel),
                    value = reviewUiState.driversLicenceCardNumber,
                    errorText = reviewUiState.driversLicenceCardNumberError,
                    onValueChange = { onFieldChange?.invoke(PersonalDetailField.DRIVER_LICENCE_CARD_NUMBER, it) },
                )
            }
        }
        // The passport number appears for every type other than DRIVER_LICENCE, so exactly one
        // group of document-number fields is shown; it is read-only for PASSPORT_NFC.
        if (reviewUiState.reviewType != IdDocumentType.DRIVER_LICENCE) {
            item {
                ReviewEditCard(
                    title = stringResource(StringIds.passportNumberLabel),
                    value = reviewUiState.passportNumber,
                    errorText = reviewUiState.passportNumberError,
                    isReadOnly = (reviewUiState.reviewType == IdDocumentType.PASSPORT_NFC),
                    onValueChange = { onFieldChange?.invoke(PersonalDetailField.PASSPORT_NUMBER, it) },
                )
            }
        }
        // The other-names section appears when either flag holds. With hasMiddleInitial true and
        // showOtherNames false, it holds only the heading and the full middle-name card, because
        // the primary slot above showed the initial instead, so the middle name stays editable in
        // both modes.
        if (showOtherNames || reviewUiState.hasMiddleInitial) {
            item {
                Column {
                    Text(
                        text = stringResource(StringIds.otherNameHeading),
                        modifier = Modifier.padding(
                            top = AppTheme.spacing.spacingSmall,
                            bottom = AppTheme.spacing.spacingLarge
                        ),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                    // Together with the primary slot, the middle-name card is rendered exactly
                    // once for any state: here when hasMiddleInitial is true, and in the primary
                    // slot otherwise.
                    if (reviewUiState.hasMiddleInitial) {
                        ReviewEditCard(
                            title = stringResource(StringIds.middleNameLabel),
                            value = reviewUiState.middleName,
                            errorText = reviewUiState.middleNameError,
                            onValueChange = { onFieldChange?.invoke(PersonalDetailField.MIDDLE_NAME, it) },
                        )
                    }
                    if (showOtherNames) {
                        Row(
                            modifier = Modifier
                                .padding(top = AppTheme.spacing.spacingMedium)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // This is the only weighted child in the row, so the question fills
                            // the width left after the toggle whatever the weight value is, and
                            // long text wraps instead of pushing the toggle aside.
                            Text(
                                modifier = Modifier.weight(0.7f),
                                text = stringResource(StringIds.otherNameQuestion),
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.heading
                            )
                            // The toggle shows noOtherNameChecked from state; a change is reported
                            // through onNoOtherNameChange, and if that is null the toggle gets no
                            // handler.
                            MqToggle(
                                checked = reviewUiState.noOtherNameChecked,
                                onCheckedChange = onNoOtherNameChange
                            )
                        }
                    }
                }
            }
            // The alternative-name fields appear only when the question is shown and the toggle is
            // off. For example, showOtherNames true and noOtherNameChecked false add three extra
            // cards, and turning the toggle on removes them from the list.
            if (showOtherNames && !reviewUiState.noOtherNameChecked) {
                item {
                    ReviewEditCard(
                        title = stringResource(StringIds.firstNameLabel),
                        value = reviewUiState.otherFirstName,
                        errorText = reviewUiState.otherFirstNameError,
                        onValueChange = { onFieldChange?.invoke(PersonalDetailField.OTHER_FIRST_NAME, it) },
                    )
                }
                item {
                    ReviewEditCard(
                        title = stringResource(StringIds.middleNameLabel),
                        value = reviewUiState.otherMiddleName,
                        errorText = reviewUiState.otherMiddleNameError,
                        onValueChange = { onFieldChange?.invoke(PersonalDetailField.OTHER_MIDDLE_NAME, it) },
                    )
                }
                item {
                    ReviewEditCard(
                        title = stringResource(StringIds.lastNameLabel),
                        value = reviewUiState.otherLastName,
                        errorText = reviewUiState.otherLastNameError,
                        onValueChange = { onFieldChange?.invoke(PersonalDetailField.OTHER_LAST_NAME, it) },
                    )
                }
            }
        }
        // The closing divider is the last item for every document type and flag combination.
        item { HorizontalDivider() }
    }
}
