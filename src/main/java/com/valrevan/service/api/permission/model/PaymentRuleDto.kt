/*
 * Gson-mapped single payment rule. Every field is nullable, so a key missing from the JSON leaves
 * that field null instead of failing deserialization.
 */
package com.valrevan.service.api.permission.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class PaymentRuleDto : Dto() {

    @SerializedName("_source")
    var _source: String? = null

    @SerializedName("_salience")
    var _salience: Long? = null

    @SerializedName("_id")
    var _id: String? = null

    /**
     * scheduleType and toAccountId arrive as JSON arrays, so each maps to a list of strings rather
     * than a single value.
     */
    @SerializedName("scheduleType")
    var scheduleType: List<String>? = null

    @SerializedName("permission")
    var permission: String? = null

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("originalCode")
    var originalCode: String? = null

    @SerializedName("reasonCode")
    var reasonCode: String? = null

    @SerializedName("toAccountId")
    var toAccountId: List<String>? = null

    @SerializedName("paymentType")
    var paymentType: String? = null
}
