/*
 * Trip request body. Gson maps each property to its snake_case key, so renaming a Kotlin property
 * leaves the JSON unchanged, while editing a key changes it. Dates and contact type travel as
 * plain strings.
 */
package com.valrevan.service.api.trip.model

import com.google.gson.annotations.SerializedName

data class TripDto(
        @SerializedName("name") val userFullName: String,

        @SerializedName("contact_type") val contactType: String,
        @SerializedName("provided_contact_detail") val contactDetail: String,

        @SerializedName("departure_date") val dateStart: String,
        @SerializedName("return_date") val dateEnd: String,

        @SerializedName("card_accounts") val cardIdList: List<CardForTripDto>,

        @SerializedName("travel_destinations") val countryNameList: List<String>,

        @SerializedName("travel_with_additional_card_holder") val travelWithAdditionalCardHolder: Boolean
) {

    companion object {

        /**
         * Values for contactType; CONTACT_TYPE_OTHER goes over the wire as "PROVIDED".
         */
        const val CONTACT_TYPE_DEFAULT_EMAIL = "DEFAULT_EMAIL"
        const val CONTACT_TYPE_DEFAULT_PHONE = "DEFAULT_PHONE"
        const val CONTACT_TYPE_OTHER = "PROVIDED"
    }

    /**
     * Source retention drops this marker from compiled classes, so it has no runtime effect.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactType
}
