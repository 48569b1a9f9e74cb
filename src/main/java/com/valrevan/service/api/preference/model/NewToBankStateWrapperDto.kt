/*
 * Wraps a NewToBankStateDto, assigning it to value in init after the base constructor has left
 * value null.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

@Keep
class NewToBankStateWrapperDto(newToBankStateDto: NewToBankStateDto = NewToBankStateDto()) :
        MicroDto<NewToBankStateDto>() {

    init {
        value = newToBankStateDto
    }

    override fun isValid() = super.isValid() && value != null
}
