/*
 * Serializable error record whose fields all default to null, except httpStatusCode, which
 * defaults to zero. The @Keep annotation keeps it from being removed or renamed by code shrinking.
 */
package au.com.valrevan.helper

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Error(
    var message: String? = null,
    var actionCode: String? = null,
    var actionDesc: String? = null,
    var code: String? = null,
    var originalCode: String? = null,
    var originalMessage: String? = null,
    var httpStatusCode: Long = 0L,
) : Serializable
