/*
 * Holds one notification as parsed by Gson: category, channel, medium, timestamps kept as raw
 * strings, the message text, and metadata entries that tie it to an account, a parent account, a
 * transaction event and a URL. Both classes have no-argument constructors, so any key missing from
 * the JSON keeps its null or empty-list default.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

class NotificationDto {
    @SerializedName("category")
    var category: String? = null

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("created")
    var created: String? = null

    @SerializedName("eventDateTime")
    var eventDateTime: String? = null

    @SerializedName("medium")
    var medium: String? = null

    /**
     * Filled from the JSON key "notification", not "message".
     */
    @SerializedName("notification")
    var message: String? = null

    @SerializedName("notificationId")
    var notificationId: String? = null

    @SerializedName("metadata")
    var metaData: List<NotificationMetaDataDto> = listOf()

    class NotificationMetaDataDto {
        @SerializedName("href_id")
        var hrefId: String? = null

        @SerializedName("category")
        var category: String? = null

        @SerializedName("account")
        var accountNumber: String? = null

        @SerializedName("parent_id")
        var parentAccountNumber: String? = null

        @SerializedName("transaction_event")
        var transactionEvent: String? = null

        @SerializedName("url")
        var url: String? = null
    }
}
