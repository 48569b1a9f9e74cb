/*
 * Holds the BSB and account number reported for a newly created account; either may be null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

class CreatedAccountDetailsDto(@SerializedName("bsb") val bsb: String?,
                               @SerializedName("account_number") val accountNumber: String?)
