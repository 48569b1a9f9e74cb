/*
 * Holds one account holder's details as read from JSON by Gson, mapping each snake_case key onto a
 * mutable property that is nullable and defaults to null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

data class AccountHoldersDto(
    @SerializedName(value = "id")
    var id: String? = null,
    @SerializedName(value = "type")
    var type: String? = null,
    @SerializedName(value = "tax_status")
    var taxStatus: String? = null,
    @SerializedName(value = "title")
    var title: String? = null,
    @SerializedName(value = "mac")
    var mac: String? = null,
    @SerializedName(value = "first_name")
    var firstName: String? = null,
    @SerializedName(value = "last_name")
    var lastName: String? = null
)
