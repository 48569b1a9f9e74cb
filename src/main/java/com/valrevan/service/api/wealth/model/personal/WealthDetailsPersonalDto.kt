package com.valrevan.service.api.wealth.model.personal

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

/**
 * Parent class contains wealth details.
 */
class WealthDetailsPersonalDto : Dto() {

    /**
     * Account Details
     */
    @SerializedName("accountDetails")
    val accountDetails: AccountDetailsDto = AccountDetailsDto()

}
