/*
 * Holds TapAndPayCard entries in a mutable ArrayList as one ResponseModel.
 */
package au.com.valrevan.repository.wealth.model

import app.payment2.ResponseModel

data class TapAndPayCardList(
  val list: ArrayList<TapAndPayCard> = ArrayList(),
  override var timeReceived: Long = currentTime()
) : ResponseModel()
