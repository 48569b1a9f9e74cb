/*
 * Groups CorporateAction records into one ResponseModel carrying its own timeReceived.
 */
package au.com.valrevan.repository.wealth.model

import app.payment2.ResponseModel

data class CorporateActions(
  val corporateActions: List<CorporateAction>,
  override var timeReceived: Long = currentTime()
) : ResponseModel()
