/*
 * One serializable error with a code, path segments and a message, matched against a path by
 * substring.
 */
package au.com.valrevan.mbo.service.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MboErrorDto(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("path")
    val path: List<String>? = null,
    @SerializedName("message")
    val message: String? = null
): Serializable {
    fun hasErrorOn(path: String): Boolean {
        // A substring match, so "allAccounts" also matches a segment such as "allAccountsEdges"; a
        // null path gives false.
        return this.path?.any { it.contains(path) } ?: false
    }
}
