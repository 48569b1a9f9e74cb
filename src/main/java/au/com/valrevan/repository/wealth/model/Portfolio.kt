/*
 * Holds portfolio totals and its Asset list as a ResponseModel.
 */
package au.com.valrevan.repository.wealth.model

import app.payment2.ResponseModel
import java.math.BigDecimal

data class Portfolio(
  val value: BigDecimal,
  val cost: BigDecimal,
    val growth: BigDecimal?,
  val growthAsPercentage: Float?,
  val assetList: List<Asset>,
  val brokerAccountNumber: String?,
  override var timeReceived: Long = currentTime()
) : ResponseModel() {

}
