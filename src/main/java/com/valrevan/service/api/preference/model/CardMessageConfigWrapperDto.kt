/*
 * Wraps a card message config as the value. Validity also requires that value to be non-null.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

@Keep
class CardMessageConfigWrapperDto(
    cardMessageConfigDto: CardMessageConfigDto = CardMessageConfigDto()
) : MicroDto<CardMessageConfigDto>() {

    init {
        this.value = cardMessageConfigDto
    }

    override fun isValid(): Boolean = super.isValid() && value != null
}
