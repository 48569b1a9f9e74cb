/*
 * Holds one corporate action record as a ResponseModel, stamped with timeReceived when
 * constructed.
 */
package au.com.valrevan.repository.wealth.model

import app.payment2.ResponseModel

data class CorporateAction(
  val id: String,
  val asxCode: String,
  val issuingCompany: String,
  val wrapCloseDate: String? = null,
  val type: String,
  val status: String,
  override var timeReceived: Long = currentTime()
) : ResponseModel()
