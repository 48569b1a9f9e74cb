/*
 * Gson-mapped set of optional attributes describing a list item, also Java-serializable so
 * instances can be stored or passed as serialized objects.
 */
package au.com.valrevan.repository.bos.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName binds a property to a snake_case JSON key, so renaming a property keeps the
 * wire format; an absent key leaves null.
 */
data class CustomAttributes(
    @SerializedName("risk_rating")
    val riskRating: String? = null,
    @SerializedName("high_risk")
    val highRisk: Boolean? = null,
    @SerializedName("hard_stop")
    val hardStop: Boolean? = null,
    @SerializedName("display_order")
    val displayOrder: Int? = null,
    @SerializedName("has_occupation")
    val hasOccupation: Boolean? = null,
    @SerializedName("anszic_code_2006")
    val ansZicCode: String? = null,
    @SerializedName("integrated_value")
    val integratedValue: String? = null,
    @SerializedName("search_functions")
    val searchFunctions: List<String>? = null,
    @SerializedName("industry_type")
    val industryType: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("apra_codes")
    val apraCodes: List<ApraCode>? = null
) : Serializable
