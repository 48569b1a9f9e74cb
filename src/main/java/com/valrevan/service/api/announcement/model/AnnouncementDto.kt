/*
 * Gson-mapped announcement record with fields that all start null, so any key missing from the
 * JSON stays null. AnnouncementServiceImpl overwrites hasAcceptedTnC after fetching and sets only
 * id and responseStatus when posting.
 */
package com.valrevan.service.api.announcement.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AnnouncementDto : Serializable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("hasAcceptedTnC")
    var hasAcceptedTnC: Boolean? = null

    @SerializedName("requestType")
    var requestType: String? = null

    @SerializedName("template")
    var template: String? = null

    @SerializedName("body")
    var body: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName("responseStatus")
    var responseStatus: String? = null
}
