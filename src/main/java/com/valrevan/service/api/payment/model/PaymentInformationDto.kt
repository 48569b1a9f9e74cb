/*
 * Describes a payment's schedule for Gson, mapping snake_case JSON keys onto nullable properties
 * that default to null, so absent keys leave them unset.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentInformationDto (

    @SerializedName("frequency")                        var frequency                       : KnownFrequency?   = null,
    @SerializedName("first_payment_date")               var firstPaymentDate                : String?           = null,
    @SerializedName("last_payment_date")                var lastPaymentDate                 : String?           = null,
    @SerializedName("frequency_option1")                var frequencyOption1                : String?           = null,
    @SerializedName("frequency_option2")                var frequencyOption2                : String?           = null,
    @SerializedName("failover_to_previous_day_for_holiday")    var failoverToPreviousDayForHoliday :   Boolean?        = null

):Serializable
