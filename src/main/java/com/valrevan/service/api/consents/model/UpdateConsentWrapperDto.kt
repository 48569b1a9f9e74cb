/*
 * Pairs amend data with its meta; without SerializedName, Gson uses the property names.
 */
package com.valrevan.service.api.consents.model

data class UpdateConsentWrapperDto(
    val data: AmendConsentDataDto?,
    val meta: AmendConsentMetaDto?,
)
