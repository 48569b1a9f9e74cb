package dravotro.viewmodel

import app.screen.IntroUiState
import au.com.valrevan.utils.RxViewModel
import androidx.compose.runtime.mutableStateOf
import javax.inject.Inject

/**
 * This is a view model class for 3FA Verification.
 * It holds a single UI state that is replaced with an updated copy on every change.
 */
class VerificationViewModel @Inject constructor() : RxViewModel() {
    /**
     * Starts from a default IntroUiState and is only ever replaced, never mutated.
     */
    private val state = mutableStateOf(IntroUiState())

    private fun setState(newState: IntroUiState) {
        state.value = newState
    }

    /**
     * Only turns buttonEnabled on; every other field is copied unchanged.
     */
    fun showError() {
        val newState = this.state.value.copy(
            buttonEnabled = true
        )
        setState(newState)
    }

    fun getState() = state.value

    /**
     * Whether NFC is on: the NFC page then shows its info and note, else its warning.
     */
    fun setErrorVisible(visible: Boolean) {
        val newState = this.state.value.copy(
            showSecondaryText = visible
        )

        setState(newState)
    }

    fun setDeregistrationVisible(visible: Boolean) {
        val newState = this.state.value.copy(
            showHelp = visible
        )

        setState(newState)
    }
}
