/*
 * Generic base for the preference wrappers that pairs a nullable value with a lastUpdated
 * timestamp, and counts as valid whenever value is non-null.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class MicroDto<T>(
        @SerializedName("value") var value: T? = null,
        @SerializedName("lastUpdated") var timeStamp: Long = 0
) {
    open fun isValid() = value != null
}
