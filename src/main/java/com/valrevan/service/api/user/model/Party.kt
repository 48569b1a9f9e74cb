/*
 * Gson model of a party record: email, mobile phone and ids, mailing and residential Address
 * values, a list of Person entries and a "tfnHeldInd" string.
 */
package com.valrevan.service.api.user.model

import au.com.valrevan.repository.user.model.Address

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var defaulting to null, so Kotlin emits a no-argument constructor
 * and fields can be set after creation.
 */
data class Party(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("enterpriseId")
    var enterpriseId: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("mailing")
    var mailing: Address? = null,
    @SerializedName("mobilePhone")
    var mobilePhone: String? = null,
    @SerializedName("person")
    var person: List<Person>? = null,
    @SerializedName("residential")
    var residential: Address? = null,
    @SerializedName("tfnHeldInd")
    var tfnHeldInd: String? = null
)
