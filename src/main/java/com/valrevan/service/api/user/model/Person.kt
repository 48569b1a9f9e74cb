/*
 * Gson model of one person's names, "alsoKnown" alternate names, title, type and date of birth,
 * all held as nullable strings.
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are vars defaulting to null, so a no-argument constructor exists; dateOfBirth
 * stays an unparsed string, never converted to a date here.
 */
data class Person(
    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("middleName")
    var middleName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("alsoKnownFirstName")
    var alsoKnownFirstName: String? = null,
    @SerializedName("alsoKnownMiddleName")
    var alsoKnownMiddleName: String? = null,
    @SerializedName("alsoKnownLastName")
    var alsoKnownLastName: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("type")
    var type: String? = null
)
