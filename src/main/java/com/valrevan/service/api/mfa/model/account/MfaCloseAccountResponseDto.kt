/*
 * Binds the confirmed MFA activity type to the close-account response payload.
 */
package com.valrevan.service.api.mfa.model.account

import com.valrevan.service.api.mfa.model.MfaActivityConfirmedDto

class MfaCloseAccountResponseDto : MfaActivityConfirmedDto<MfaCloseAccountResponsePayload>()
