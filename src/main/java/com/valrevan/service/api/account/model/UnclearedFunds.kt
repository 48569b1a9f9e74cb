/*
 * Gson-mapped nullable amount, currency, cr_dr_code and clearance date; it implements
 * java.io.Serializable rather than Parcelable, so it is passed by Java serialization instead of a
 * Parcel.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class UnclearedFunds(
        @SerializedName("amount")
        val amount: BigDecimal? = null,
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("cr_dr_code")
        val crDrCode: String? = null,
        @SerializedName("clearance_date")
        val clearanceDate: String? = null) : Serializable
