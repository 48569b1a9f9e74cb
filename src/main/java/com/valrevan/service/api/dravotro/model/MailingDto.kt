package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Mailing details DTO
 */
data class MailingDto(
    @SerializedName("address")
    val addressDetailsDto: PartyAddressDto
) : Serializable
