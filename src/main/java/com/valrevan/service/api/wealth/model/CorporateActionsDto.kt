/*
 * Holds the corporate actions list, which defaults to empty when the JSON key is missing.
 */
package com.valrevan.service.api.wealth.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class CorporateActionsDto : Dto() {

    @SerializedName("corporateActions")
    var corporateActions: List<CorporateActionDto> = listOf()
}
