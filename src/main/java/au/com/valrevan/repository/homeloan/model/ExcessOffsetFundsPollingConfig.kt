/*
 * Immutable polling settings read by Gson: an enabled flag plus four integer values, each mapped
 * from the JSON key that matches its property name.
 */
package au.com.valrevan.repository.homeloan.model

import com.google.gson.annotations.SerializedName

data class ExcessOffsetFundsPollingConfig(
    @SerializedName("enabled")
    val enabled: Boolean,

    @SerializedName("initialDelaySeconds")
    val initialDelaySeconds: Int,

    @SerializedName("intervalSeconds")
    val intervalSeconds: Int,

    @SerializedName("timeoutSeconds")
    val timeoutSeconds: Int,

    @SerializedName("bufferSeconds")
    val bufferSeconds: Int,
)
