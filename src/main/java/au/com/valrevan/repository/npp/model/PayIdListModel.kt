/*
 * PayId list response; timeReceived defaults to ResponseModel.currentTime() when the object is
 * built.
 */
package au.com.valrevan.repository.npp.model

import app.payment2.ResponseModel

data class PayIdListModel(
  val list: List<PayId> = emptyList(),
  override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel()
