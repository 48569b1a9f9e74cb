package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

/**
 * An account's group and its place in that group, as the account list sends it.
 */
data class GroupPositionDto(
    @SerializedName("group_name")
    var groupName: String? = null,
    @SerializedName("position_in_group")
    val positionInGroup: Int = -1,
    @SerializedName("is_primary_account")
    val isPrimaryAccount: Boolean = false
)
