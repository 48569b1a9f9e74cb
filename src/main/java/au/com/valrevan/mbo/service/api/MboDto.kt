/*
 * Gson-mapped base for responses that can report one error, a list of errors, or both, merged for
 * checks.
 */
package au.com.valrevan.mbo.service.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
open class MboDto : Serializable {
    @SerializedName("error")
    open val error: MboErrorDto? = null
    @SerializedName("errors")
    open val errors: List<MboErrorDto>? = null

    fun getAllErrors(): List<MboErrorDto> {
        // The single error comes first; if both fields are null the result is an empty list.
        return listOfNotNull(error) + (errors ?: emptyList())
    }

    fun hasError(): Boolean {
        return getAllErrors().isNotEmpty()
    }

    fun hasErrorOn(path: String): Boolean {
        return getAllErrors().any { it.hasErrorOn(path) }
    }
}
