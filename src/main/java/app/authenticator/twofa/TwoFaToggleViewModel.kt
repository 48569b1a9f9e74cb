/*
 * Keeps one on/off flag for the 2FA toggle, exposed through a getter and a setter.
 */
package app.authenticator.twofa

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import au.com.valrevan.utils.RxViewModel
import javax.inject.Inject

class TwoFaToggleViewModel @Inject constructor() : RxViewModel() {
    /**
     * Compose state starts false, so composables that read it recompose when it changes.
     */
    private val isEnabledState: MutableState<Boolean> = mutableStateOf(false)

    private fun setEnabledState(value: Boolean) {
        isEnabledState.value = value
    }

    fun isEnabled(): Boolean {
        return isEnabledState.value
    }

    fun setEnabled(enable: Boolean) {
        setEnabledState(enable)
    }
}
