/*
 * Holds a possibly null card list with its partial errors. It is stamped with ResponseModel.now()
 * unless a time is given.
 */
package au.com.valrevan.repository.cards.model

import app.payment2.ResponseModel

data class CardDetailsList(
    val cardList: List<Card>?,
    val partialErrors: List<au.com.valrevan.helper.Error>,
    override var timeReceived: Long = ResponseModel.now()
) : ResponseModel()
