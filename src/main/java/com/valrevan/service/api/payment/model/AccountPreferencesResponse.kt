/*
 * Serializable preferences record whose Gson annotations map snake_case JSON keys to properties.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields default to null except flags, which Kotlin callers must still pass, possibly as null.
 */
data class AccountPreferencesResponse(
    @SerializedName("account_id")
    val accountId: String? = null,

    @SerializedName("pay_id")
    val payId: String? = null,

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("notes")
    val notes: String? = null,

    @SerializedName("tags")
    val tags: List<String>? = null,

    @SerializedName("flags")
    val flags: Flags?
) : Serializable
