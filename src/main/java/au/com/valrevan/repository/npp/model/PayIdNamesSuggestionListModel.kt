/*
 * Response carrying suggested PayId name strings; timeReceived defaults to
 * ResponseModel.currentTime() at construction.
 */
package au.com.valrevan.repository.npp.model

import app.payment2.ResponseModel

data class PayIdNamesSuggestionListModel(
    val list: List<String> = emptyList(),
    override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel()
