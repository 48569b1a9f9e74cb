/*
 * Email details for an account, carrying only its required flags.
 */
package com.valrevan.service.api.user.model.profile

import com.google.gson.annotations.SerializedName

data class EmailAddressDetailsDto(@SerializedName("flags") val flags: FlagsDto)
