/*
 * Gson-mapped, Serializable card record holding a card type, an opted-in flag and an address, each
 * nullable and defaulting to null.
 */
package com.valrevan.service.api.offset.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.ntb.model.NtbAddressDto

import java.io.Serializable

data class OffsetCardDetailsDto(
    @SerializedName("card_type")
    val cardType: String? = null,
    @SerializedName("opted_in")
    val isOptedIn: Boolean? = null,
    @SerializedName("address")
    val address: NtbAddressDto? = null
) : Serializable
