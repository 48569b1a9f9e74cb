package app.screen

/**
 * State required to draw/iterate the manual address UI properly
 */
data class ManualAddressUiState(
    val manualAddress: String? = null,
    val manualAddressError: String? = null,
    val manualSuburb: String? = null,
    val manualSuburbError: String? = null,
    val manualState: String? = null,
    val manualStateError: Boolean = false,
    val manualStateExpanded: Boolean = false,
    val manualPostcode: String? = null,
    val manualPostcodeError: String? = null,
    val stateList: List<Pair<String, String>>? = null,
    val buttonEnabled: Boolean = false
)
