/*
 * A closed set of view states; only Success carries data, which is the MfaAppType.
 */
package app.mfa.items

import com.valrevan.service.api.mfa.model.device.MfaAppType

sealed class ViewState {
    object Idle : ViewState()
    object Loading : ViewState()
    object Empty : ViewState()
    data class Success(val mfaAppType: MfaAppType) : ViewState()
    object Error : ViewState()
}
