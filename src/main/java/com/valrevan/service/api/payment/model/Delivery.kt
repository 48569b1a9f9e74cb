/*
 * Holds delivery or collection details read from JSON by Gson and turns them into display values
 * based on deliveryMethod, matched without regard to case. getDeliveryAddress returns the postal
 * address only for "DELIVERY". getCollectionAddressAndTime returns the address and a formatted
 * date only for "COLLECT"; any other method gives null.
 */
package com.valrevan.service.api.payment.model

import au.com.valrevan.utils.DateUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Delivery(
    @SerializedName("delivery_method")
    var deliveryMethod: String? = null,
    @SerializedName("collection_date")
    var collectionDate: String? = null,
    @SerializedName("collection_time")
    var collectionTime: String? = null,
    @SerializedName("branch")
    var branch: String? = null,
    @SerializedName("postal_address")
    var postalAddress: PostalAddress? = null,
) : Serializable {
    fun getDeliveryAddress(): String? {
        return if ("DELIVERY".equals(deliveryMethod, ignoreCase = true))
            postalAddress?.fullAddress
        else null
    }

    fun getCollectionAddressAndTime(): Pair<String?, String?>? {
        if (!"COLLECT".equals(deliveryMethod, ignoreCase = true))
            return null
        val collectionDate = this.collectionDate
        val time = this.collectionTime
        val date = if (collectionDate == null)
            null
        else if (time != null) {
            // Keeps the first five characters, so "09:30:00" becomes "09:30" and seconds are fixed
            // at ":00". A time shorter than five characters makes substring throw.
            val tTime = time.substring(0, 5)
            // When the combined date-time cannot be converted, this falls back to a date-only
            // conversion, so a bad time still yields a date.
            DateUtils.convertDateFormat(
                collectionDate + "T" + tTime + ":00",
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM yyyy hh:mma"
            )
                ?: DateUtils.convertDateFormat(collectionDate, "yyyy-MM-dd", "dd MMM yyyy")
        } else
            DateUtils.convertDateFormat(collectionDate, "yyyy-MM-dd", "dd MMM yyyy")
        return Pair(postalAddress?.fullAddress, date)
    }
}
