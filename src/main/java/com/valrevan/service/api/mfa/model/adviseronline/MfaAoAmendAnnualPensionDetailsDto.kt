/*
 * Binds the generic activity details type to the annual pension amendment payload.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto

class MfaAoAmendAnnualPensionDetailsDto :
    MfaActivityDetailsDto<MfaAoAmendAnnualPensionDetailsRequestPayload>()
