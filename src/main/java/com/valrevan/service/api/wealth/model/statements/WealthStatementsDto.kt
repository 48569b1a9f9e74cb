/*
 * Reads the JSON data array into statements, which stays empty when that key is missing.
 */
package com.valrevan.service.api.wealth.model.statements

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class WealthStatementsDto : Dto() {

    @SerializedName("data")
    var statements: List<WealthStatementDto> = emptyList()
}
