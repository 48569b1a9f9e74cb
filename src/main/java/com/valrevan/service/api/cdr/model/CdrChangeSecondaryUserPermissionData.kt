/*
 * Gson-mapped result of a secondary-user permission change; isCompleted checks status against
 * "COMPLETED" via StringUtils2.stringsEqual, passing true.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName

import app.sensor.StringUtils2

import java.io.Serializable

data class CdrChangeSecondaryUserPermissionData(
    @SerializedName("status")
    var status: String?

) : Serializable {

    fun isCompleted() = StringUtils2.stringsEqual(status, "COMPLETED", true)

}
