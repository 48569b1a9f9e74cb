/*
 * Describes a country as a Gson-mapped value whose JSON keys are renamed to these Kotlin
 * properties. Serializable lets whole instances be stored or passed on.
 */
package au.com.valrevan.repository.user.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class CountryPhoneExtension(
    @SerializedName("name") val displayName: String,
    @SerializedName("flag") val flagEmoji: String,
    @SerializedName("code") val code: String,
    @SerializedName("dialCode") val dialCode: String,
    @SerializedName("latitude") val latitude: BigDecimal = BigDecimal.ZERO,
    @SerializedName("longitude") val longitude: BigDecimal = BigDecimal.ZERO,
    @SerializedName("greeting") val greeting: String? = null,
    @SerializedName("hasSanction") val hasSanction: Boolean = false,
    val isExtremeRisked: Boolean = false,
) : Serializable
