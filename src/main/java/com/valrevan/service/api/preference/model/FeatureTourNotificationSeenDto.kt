/*
 * Holds a list of seen item ids under the JSON name "featureTourNotificationSeen".
 */
package com.valrevan.service.api.preference.model

import com.google.gson.annotations.SerializedName

data class FeatureTourNotificationSeenDto(
    @SerializedName("featureTourNotificationSeen")
    val seenItems: ArrayList<String> = arrayListOf()
)
