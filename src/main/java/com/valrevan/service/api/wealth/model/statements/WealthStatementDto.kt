/*
 * Holds one statement's id, name, date range and PDF link as read by Gson. All of these are
 * strings that stay null when their key is missing, and they can be read but not set from outside.
 */
package com.valrevan.service.api.wealth.model.statements

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class WealthStatementDto : Dto() {

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("statementName")
    var statementName: String? = null
        private set

    @SerializedName("startDate")
    var startDate: String? = null
        private set

    @SerializedName("endDate")
    var endDate: String? = null
        private set

    @SerializedName("statementPdfUrl")
    var statementPdfUrl: String? = null
        private set

}
