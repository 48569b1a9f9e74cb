package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

/**
 * The invitation code that a joint applicant joins an application with.
 */
data class InvitationCodeDto(
    @SerializedName("invitation_code")
    val invitationCode: String
)
