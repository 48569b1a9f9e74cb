/*
 * Carries a timestamp string in a ResponseModel, apart from the timeReceived stamp.
 */
package au.com.valrevan.repository.wealth.model

import app.payment2.ResponseModel

data class MarketUpdate(
  val timestamp: String,
  override var timeReceived: Long = currentTime()
) : ResponseModel()
