/*
 * Holds an immutable snapshot of a review form for identity document details. Each entered field
 * is paired with its nullable error, alongside flags for the state dropdown, date picker and
 * buttons. As a data class, it can be changed with copy(), which returns a new instance.
 */
package app.screen

import dravotro.view.DateOfBirthCheck

/**
 * The defaults describe an empty form: all text fields and errors are null, and the dropdown and
 * date picker are closed. The reset button is hidden and the button is disabled.
 * noOtherNameChecked is the only flag that starts true.
 */
data class ReviewUiState(
    val biometricsSessionId: String? = null,
    val firstName: String? = null,
    val firstNameError: String? = null,
    val middleName: String? = null,
    val middleNameError: String? = null,
    val middleInitial: String? = null,
    val middleInitialError: String? = null,
    val lastName: String? = null,
    val lastNameError: String? = null,
    val otherFirstName: String? = null,
    val otherFirstNameError: String? = null,
    val otherMiddleName: String? = null,
    val otherMiddleNameError: String? = null,
    val otherLastName: String? = null,
    val otherLastNameError: String? = null,
    val dob: String? = null,
    val dobInMills: Long? = null,
    val dobError: DateOfBirthCheck? = null,
    val state: String? = null,
    val stateList: List<Pair<String, String>>? = null,
    val stateError: Boolean = false,
    val stateExpanded: Boolean = false,
    val country: String? = null,
    val driversLicenceNumber: String? = null,
    val driversLicenceNumberError: String? = null,
    val driversLicenceCardNumber: String? = null,
    val driversLicenceCardNumberError: String? = null,
    val passportNumber: String? = null,
    val passportNumberError: String? = null,
    val scannedAddress: String? = null,
    val reviewType: IdDocumentType? = null,
    val hasMiddleInitial: Boolean = false,
    val showDatePicker: Boolean = false,
    val noOtherNameChecked: Boolean = true,
    val showResetButton: Boolean = false,
    val buttonEnabled: Boolean = false,
)
