/*
 * Holds one user's profile as Gson reads or writes it as JSON, with each property bound to its key
 * through @SerializedName. Every field is mutable and optional, so a partial payload still maps.
 * UserWrapperDto carries this class inside a channel response.
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

/**
 * Two properties differ from their JSON keys: omnitureUserId maps "_omnitureUserId" and
 * productsSourceSystem maps "productSourceSystem". Every parameter has a default, so Kotlin also
 * emits a no-argument constructor, and a missing key keeps its default: null, or false for
 * showCategories.
 */
data class UserDto(

    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("middleName")
    var middleName: String? = null,

    @SerializedName("lastName")
    var lastName: String? = null,

    @SerializedName("username")
    var username: String? = null,

    @SerializedName("mobile")
    var mobile: String? = null,

    @SerializedName("lastLogon")
    var lastLogon: String? = null,

    @SerializedName("lastLogoff")
    var lastLogoff: String? = null,

    @SerializedName("lastPasswordChange")
    var lastPasswordChange: String? = null,

    @SerializedName("_omnitureUserId")
    var omnitureUserId: String? = null,

    @SerializedName("mobileLastLogin")
    var mobileLastLogin: String? = null,

    @SerializedName("desktopLastLogin")
    var desktopLastLogin: String? = null,

    @SerializedName("showCategories")
    var showCategories: Boolean = false,

    @SerializedName("productSourceSystem")
    var productsSourceSystem: List<String>? = null,

    @SerializedName("party")
    var party: Party? = null,

    @SerializedName("mac")
    var mac: String? = null

) : Dto()
