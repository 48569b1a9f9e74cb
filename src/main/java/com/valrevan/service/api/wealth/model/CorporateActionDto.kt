/*
 * Describes one corporate action. Its type and status arrive as nested objects, each carrying only
 * a short description.
 */
package com.valrevan.service.api.wealth.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class CorporateActionDto : Dto() {

    @SerializedName("wrapCloseDate")
    var wrapCloseDate: String? = null

    /**
     * The JSON key corporateActionId is read into the shorter property name id.
     */
    @SerializedName("corporateActionId")
    var id: String? = null

    @SerializedName("asxCode")
    var asxCode: String? = null

    @SerializedName("corporateActionType")
    var corporateActionType: CorporateActionTypeDto? = null

    @SerializedName("issuingCompany")
    var issuingCompany: String? = null

    @SerializedName("corporateActionStatus")
    var corporateActionStatus: CorporateActionStatusDto? = null
}
