/*
 * Holds a payment's schedule as Gson-mapped JSON fields, keeping every date and the frequency as
 * unparsed nullable strings.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

/**
 * As a data class, its equality and copy cover all six fields, so two schedules are equal only
 * when each string matches.
 */
data class PaymentScheduleDto(
    @SerializedName("requestedDate")
    var requestedDate: String? = null,
    @SerializedName("scheduleType")
    var scheduleType: String? = null,
    @SerializedName("nextPaymentDate")
    var nextPaymentDate: String? = null,
    @SerializedName("firstPaymentDate")
    var firstPaymentDate: String? = null,
    @SerializedName("lastPaymentDate")
    var lastPaymentDate: String? = null,
    @SerializedName("frequency")
    var frequency: String? = null
) : Dto()
