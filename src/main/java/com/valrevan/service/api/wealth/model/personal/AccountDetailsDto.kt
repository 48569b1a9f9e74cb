/*
 * Holds one account's personal and adviser details as read from JSON by Gson, where each
 * @SerializedName names the key that fills its property. Every property starts null and has a
 * private setter, so other code can only read it, and a key absent from the JSON leaves its
 * property null. WealthAddressDto supplies the two address objects, and WealthDetailsPersonalDto
 * holds an instance of this class under its accountDetails key.
 */
package com.valrevan.service.api.wealth.model.personal

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

/**
 * Account details.
 */
class AccountDetailsDto : Dto() {

    /**
     * Account number
     */
    @SerializedName("accountNumber")
    var accountNumber: String? = null
        /**
         * The private setter limits writes to this class, while Gson still fills the backing field
         * by reflection without going through the setter.
         */
        private set

    /**
     * Account Name
     */
    @SerializedName("accountName")
    var accountName: String? = null
        private set

    /**
     * Email address
     */
    @SerializedName("emailAddress")
    var emailAddress: String? = null
        private set

    /**
     * Residential address
     */
    @SerializedName("residentialAddress")
    var residentialAddress: WealthAddressDto? = null
        /**
         * The residential and mailing addresses are separate WealthAddressDto objects, so either
         * one can be null while the other is set.
         */
        private set

    /**
     * Mailing address
     */
    @SerializedName("mailingAddress")
    var mailingAddress: WealthAddressDto? = null
        private set

    /**
     * Date of Birth
     */
    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null
        private set

    /**
     * HIN
     */
    @SerializedName("hin")
    var hin: String? = null
        private set

    /**
     * TTR Card
     */
    @SerializedName("ttr")
    var ttr: Boolean? = null
        /**
         * ttr is a nullable Boolean, so null means the key was missing, which is different from an
         * explicit false.
         */
        private set

    /**
     * TFN Status
     */
    @SerializedName("tfnstatusDescription")
    var tfnstatusDescription: String? = null
        private set

    /**
     * Contact name
     */
    @SerializedName("contactName")
    var contactName: String? = null
        private set

    /**
     * Contact title
     */
    @SerializedName("contactTitle")
    var contactTitle: String? = null
        private set

    /**
     * Offer Name
     */
    @SerializedName("offerName")
    var offerName: String? = null
        private set

    /**
     * Service
     */
    @SerializedName("service")
    var service: String? = null
        private set

    /**
     * Account Type
     */
    @SerializedName("accountType")
    var accountType: String? = null
        private set

    /**
     * Dealer Name
     */
    @SerializedName("dealerName")
    var dealerName: String? = null
        private set

    /**
     * Adviser Name
     */
    @SerializedName("adviserName")
    var adviserName: String? = null
        private set

    /**
     * Adviser Email
     */
    @SerializedName("adviserEmail")
    var adviserEmail: String? = null
        private set

    /**
     * Adviser Phone
     */
    @SerializedName("adviserPhone")
    var adviserPhone: String? = null
        private set

}
