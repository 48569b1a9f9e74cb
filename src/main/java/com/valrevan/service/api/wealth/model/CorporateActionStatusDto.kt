/*
 * Wraps a corporate action status, of which only the short description is read.
 */
package com.valrevan.service.api.wealth.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class CorporateActionStatusDto : Dto() {
    @SerializedName("shortDescription")
    var shortDescription: String? = null
}
