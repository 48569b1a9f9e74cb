/*
 * Binds the activity-details base to rollover payloads and maps a destination account's type
 * string to a ToAccountType.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto

import java.util.Locale

class MfaAoSuperRolloverDto : MfaActivityDetailsDto<MfaAoSuperRolloverRequestPayload>()

fun MfaAoRolloverToAccount.getToAccountType(): ToAccountType?{
    /**
     * Matching ignores case, so "arsf" gives ARSF; a null type or any other text gives null.
     */
    return if(this.type?.uppercase(Locale.ENGLISH) == "SMSF")
        ToAccountType.SMSF
    else if(this.type?.uppercase(Locale.ENGLISH) == "ARSF")
        ToAccountType.ARSF
    else null
}
