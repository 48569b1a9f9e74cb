package com.valrevan.service.api.offers.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The customers who may be added as joint holders of a new account.
 */
data class EligibleJointAccountHoldersDto(
    @SerializedName("list")
    val list: List<JointAccountHolderDto>? = null
) : Serializable
