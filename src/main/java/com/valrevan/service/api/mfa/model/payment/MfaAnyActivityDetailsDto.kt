/*
 * Activity details with Any as the type argument, for use where no concrete type is fixed.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto

class MfaAnyActivityDetailsDto: MfaActivityDetailsDto<Any>()
