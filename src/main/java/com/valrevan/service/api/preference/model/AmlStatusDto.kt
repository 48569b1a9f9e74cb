/*
 * Keeps a single boolean, false by default, as the wrapped value.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

@Keep
class AmlStatusDto(
    amlStatus: Boolean = false
) : MicroDto<Boolean>() {

    init {
        value = amlStatus
    }

    /**
     * Adds no checks beyond the base class.
     */
    override fun isValid() = super.isValid()
}
