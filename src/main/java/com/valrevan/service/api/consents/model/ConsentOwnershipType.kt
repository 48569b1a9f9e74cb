/*
 * Two ownership values, each read from and written to JSON by its exact name.
 */
package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

enum class ConsentOwnershipType {
    @SerializedName("SOLE")
    SOLE,
    @SerializedName("JOINT")
    JOINT,
}
