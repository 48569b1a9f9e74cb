/*
 * Mutable Gson model that carries an id and a token along with home and work phone numbers, each
 * of which starts null.
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName

class UpdatePhoneNumberDto {
    @SerializedName(value = "homePhone")
    var homePhone: String? = null

    @SerializedName(value = "id")
    var id: String? = null

    @SerializedName(value = "token")
    var token: String? = null

    @SerializedName(value = "workPhone")
    var workPhone: String? = null
}
