/*
 * Wraps a list of NPP accounts, empty by default, as a ResponseModel with a received time.
 */
package au.com.valrevan.repository.npp.model

import app.payment2.ResponseModel

data class NppAccountListModel(val list: List<NppAccount> = emptyList(),
                               override var timeReceived: Long = ResponseModel.defaultTimeReceived()) : ResponseModel()
