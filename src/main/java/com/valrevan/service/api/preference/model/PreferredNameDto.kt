/*
 * Wraps a user name string, assigned in init, and validity is the base non-null check.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

@Keep
class PreferredNameDto(userName: String = "") : MicroDto<String>() {

    init {
        value = userName
    }

    override fun isValid() = super.isValid()
}
