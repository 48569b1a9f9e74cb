/*
 * Gson envelope for the permission result; data has no default, so constructors must pass it.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CdrChangeSecondaryUserPermissionWrapperDto(
    @SerializedName("data")
    var data: CdrChangeSecondaryUserPermissionData?
) : Serializable
