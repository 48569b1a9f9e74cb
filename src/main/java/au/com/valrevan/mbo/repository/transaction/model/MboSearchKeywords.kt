/*
 * Holds a list of search keywords decoded from the "keywords" JSON field, plus the timeReceived
 * stamp that ResponseModel declares.
 */
package au.com.valrevan.mbo.repository.transaction.model

import com.google.gson.annotations.SerializedName
import app.payment2.ResponseModel

data class MboSearchKeywords(
        @SerializedName(value = "keywords")
        val keywords: List<String> = listOf(),
        @SerializedName(value = "timeReceived")
        override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel()
