/*
 * Binds the generic MFA activity details type to AccountToCloseDto and SuccessResultDto, and adds
 * no members of its own.
 */
package com.valrevan.service.api.mfa.model.account

import com.valrevan.service.api.account.model.AccountToCloseDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.model.SuccessResultDto

class MfaCloseAccountDto : MfaActivityDetailsWithResponseDto<AccountToCloseDto, SuccessResultDto>()
