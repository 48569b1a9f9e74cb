/*
 * Groups people into three separate lists of BeneficialOwnerTypeDto, one for each JSON key.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

/**
 * A null list means the key was absent from the JSON, which differs from an empty list sent as [].
 */
data class BeneficialOwnersDto(
    @SerializedName("significant_shareholders")
    val significantShareholders: List<BeneficialOwnerTypeDto>? = null,
    @SerializedName("trust_controlling_person")
    val trustControllingPerson: List<BeneficialOwnerTypeDto>? = null,
    @SerializedName("on_behalf_of_shareholders")
    val onBehalfOfShareholders: List<BeneficialOwnerTypeDto>? = null
)
