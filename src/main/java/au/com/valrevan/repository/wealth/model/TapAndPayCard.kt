/*
 * Describes one tap-and-pay card: its number, token reference, default flag and Visa flag.
 */
package au.com.valrevan.repository.wealth.model

import app.payment2.ResponseModel

data class TapAndPayCard(
  val cardNumber: String,
  val isDefault: Boolean,
  val tokenRefId: String,
  val isVisa:Boolean,
  override var timeReceived: Long = currentTime()
) : ResponseModel()
