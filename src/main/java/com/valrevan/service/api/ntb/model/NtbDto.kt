/*
 * Open base class for response models, giving each subclass a Gson-mapped error field.
 */
package com.valrevan.service.api.ntb.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
open class NtbDto : Serializable {
    @SerializedName("error")
    var error: NtbErrorDto? = null
        /**
         * Only this class or Gson's reflective field access can assign error; callers can only
         * read it.
         */
        private set
}
