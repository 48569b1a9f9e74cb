/*
 * Base response model giving each subclass a nullable error read from the JSON error key.
 */
package com.valrevan.service.api.bos.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
open class BosDto : Serializable {
    @SerializedName("error") open val error: BosErrorDto? = null
}
