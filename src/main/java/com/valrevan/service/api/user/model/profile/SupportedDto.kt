/*
 * Gson model holding one nullable emailAddress flag, null when absent.
 */
package com.valrevan.service.api.user.model.profile

import com.google.gson.annotations.SerializedName

data class SupportedDto (

    @SerializedName("emailAddress") val emailAddress: Boolean? = null
)
