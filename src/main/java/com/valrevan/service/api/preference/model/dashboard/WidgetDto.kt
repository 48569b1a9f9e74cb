/*
 * Gson model of one widget. JSON "name" and "title" back the Widget properties name and
 * friendlyName, and "isManageable" fills canManage.
 */
package com.valrevan.service.api.preference.model.dashboard

import com.google.gson.annotations.SerializedName

data class WidgetDto(
    @SerializedName("name")
    val mName: String,
    @SerializedName("title")
    val mFriendlyName: String,
    @SerializedName("isManageable")
    val canManage: Boolean
) : Widget {
    override val name: String
        get() = mName
    override val friendlyName: String
        get() = mFriendlyName
}
