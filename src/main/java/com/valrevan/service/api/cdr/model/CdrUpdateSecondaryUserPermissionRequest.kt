/*
 * Request body that sets the active flag for the user identified by secondary_mac.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrUpdateSecondaryUserPermissionRequest(
    @SerializedName("active")
    var active: Boolean,
    @SerializedName("secondary_mac")
    var secondaryMac: String
) : Serializable
