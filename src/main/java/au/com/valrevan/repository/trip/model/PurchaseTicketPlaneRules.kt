/*
 * Rules read from JSON by Gson: a BigDecimal amount under the key from_purchase and a list of
 * vendor names.
 */
package au.com.valrevan.repository.trip.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

data class PurchaseTicketPlaneRules(

        @SerializedName("from_purchase")
        val amount: BigDecimal,

        @SerializedName("vendors")
        val vendors: List<String>

) : Serializable
