/*
 * Binds the generic activity-details base to the income-redirection payload type.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto

class MfaAoAccountIncomeRedirectionDto : MfaActivityDetailsDto<MfaAoAccountIncomeRedirectionPayload>()
