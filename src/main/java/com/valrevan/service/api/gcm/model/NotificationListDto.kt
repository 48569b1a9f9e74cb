/*
 * Holds a page of notifications with its pagingToken; a missing key leaves null or an empty list.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

class NotificationListDto : Dto() {
    @SerializedName("pagingToken")
    var pagingToken: String? = null

    @SerializedName("notifications")
    var notifications: List<NotificationDto> = listOf()
}
