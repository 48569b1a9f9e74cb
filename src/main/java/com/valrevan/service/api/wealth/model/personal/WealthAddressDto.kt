/*
 * Holds one address as read from JSON by Gson. Each property is filled from the key named in its
 * @SerializedName and stays null when that key is absent. AccountDetailsDto uses this class for
 * both its residential and its mailing address.
 */
package com.valrevan.service.api.wealth.model.personal

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

/**
 * Address
 */
class WealthAddressDto : Dto() {

    /**
     * Address Line 1
     *
     */
    @SerializedName("addressLine1")
    var addressLine1: String? = null
        private set

    /**
     * Address Line 2
     *
     */
    @SerializedName("addressLine2")
    var addressLine2: String? = null
        private set

    /**
     * Address Line 3
     */
    @SerializedName("addressLine3")
    var addressLine3: String? = null
        private set

    /**
     * Suburb
     */
    @SerializedName("suburb")
    var suburb: String? = null
        private set

    /**
     * State
     */
    @SerializedName("state")
    var state: String? = null
        private set

    /**
     * Postcode
     */
    @SerializedName("postcode")
    var postcode: String? = null
        private set

    /**
     * Country
     */
    @SerializedName("country")
    var country: String? = null
        private set

    /**
     * Primary
     */
    @SerializedName("primary")
    var primary: Boolean? = null
        /**
         * primary is nullable, so a missing key reads as null rather than false.
         */
        private set

}
