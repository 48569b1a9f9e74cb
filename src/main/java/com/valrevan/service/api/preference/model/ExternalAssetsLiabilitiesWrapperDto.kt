/*
 * Wraps an external assets and liabilities object as the value. Validity requires the base check
 * to pass and the value to be non-null.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep
import com.valrevan.service.api.payment.model.ExternalAssetsAndLiabilitiesDto

@Keep
class ExternalAssetsLiabilitiesWrapperDto(
    externalAssetsAndLiabilitiesDto: ExternalAssetsAndLiabilitiesDto = ExternalAssetsAndLiabilitiesDto()
) : MicroDto<ExternalAssetsAndLiabilitiesDto>() {

    init {
        this.value = externalAssetsAndLiabilitiesDto
    }

    override fun isValid(): Boolean = super.isValid() && value != null
}
