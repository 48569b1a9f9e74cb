/*
 * Wraps one required address, serialized under the JSON key address.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NtbMailingDto(
    @SerializedName("address")
    val ntbAddressDto: NtbAddressDto
    ) : Serializable
