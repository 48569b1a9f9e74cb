/*
 * Gson-mapped serializable setting holding an on/off flag, read from the JSON key "enable", and a
 * maximum account count.
 */
package au.com.valrevan.openaccount.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConfigParallelGetAccount(
    @SerializedName("enable") val enabled: Boolean = false,
    @SerializedName("numberAccountMax") val numberAccountMax: Int = 0
) : Serializable
