/*
 * Holds the code and description returned by an opt-in or opt-out request.
 */
package com.valrevan.service.api.macguard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MacGuardOptInOutData(

        @SerializedName("code")
        var code: String? = null,

        @SerializedName("description")
        var description: String? = null

) : Serializable {

    /**
     * Both checks are false when code is null or any other value, so they are not opposites.
     */
    fun isOptedIn(): Boolean {
        return code == "user_opted_in"
    }
    fun isOptedOut(): Boolean {
        return code == "user_opted_out"
    }
}
