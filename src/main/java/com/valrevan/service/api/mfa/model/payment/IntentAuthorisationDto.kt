/*
 * Serializable record whose three nullable values must all be passed; status has no
 * SerializedName, so it maps to the JSON key status.
 */
package com.valrevan.service.api.mfa.model.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IntentAuthorisationDto
constructor(

    @SerializedName("authoriser_name")
    var authoriserName: String?,

    @SerializedName("updated_time")
    var updatedTime: String?,

    var status: String?

) : Serializable
