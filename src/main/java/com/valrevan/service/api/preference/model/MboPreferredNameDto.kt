/*
 * Wraps a user name string as the value of a MicroDto.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

@Keep
class MboPreferredNameDto(userName: String = "") : MicroDto<String>(userName)
