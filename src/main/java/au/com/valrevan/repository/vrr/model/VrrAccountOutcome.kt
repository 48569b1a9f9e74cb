package au.com.valrevan.repository.vrr.model

import org.threeten.bp.LocalDate
import java.math.BigDecimal

/**
 * VRR Outcome for an account
 * @param resourceId The accounts resource id that the outcome is for (required)
 * @param result Result of submitted rate request on the account (required)
 * @param currentRate Current rate of the account (optional)
 * @param newRate New rate of the account (optional)
 * @param discount Discount on the rate (optional)
 * @param startDate Start date of when the new discount takes effect (optional)
 * @param endDate Expiry date for when the new rate will end and revert to the default rate
 */
data class VrrAccountOutcome(
  val resourceId: String,
  val result: VrrResult,
  val currentRate: BigDecimal? = null,
  val newRate: BigDecimal? = null,
  val discount: BigDecimal? = null,
  val startDate: LocalDate? = null,
  val endDate: LocalDate? = null,
)
