/*
 * Gson-mapped contact details for one account: a required id plus optional support status and
 * email details.
 */
package com.valrevan.service.api.user.model.profile

import com.google.gson.annotations.SerializedName

data class AccountContactDetailsDto(@SerializedName("id") val id: String,
                                    @SerializedName("supported") val supported: SupportedDto? = null,
                                    @SerializedName("emailAddress") val emailAddress: EmailAddressDetailsDto? = null)
