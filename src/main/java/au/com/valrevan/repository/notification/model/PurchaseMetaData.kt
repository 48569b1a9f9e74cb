/*
 * Serializable purchase record; amount uses BigDecimal so decimal values are held exactly.
 */
package au.com.valrevan.repository.notification.model

import java.io.Serializable
import java.math.BigDecimal

data class PurchaseMetaData(
        val amount: BigDecimal,
        val vendor: String,
        val timePurchase: Long
) : Serializable
