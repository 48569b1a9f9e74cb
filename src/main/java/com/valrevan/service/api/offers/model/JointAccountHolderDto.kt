package com.valrevan.service.api.offers.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One customer who may be added as a joint account holder.
 */
data class JointAccountHolderDto(
    @SerializedName("mac")
    val mac: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("tfn_provided")
    val tfnProvided: Boolean? = null,
    @SerializedName("is_duplicate")
    val isDuplicate: Boolean? = null
) : Serializable
