/*
 * Wraps balance entries as a response model with a mutable receipt time; the list defaults to
 * empty.
 */
package au.com.valrevan.repository.wealth.model.balancehistory

import app.payment2.ResponseModel

data class BalanceHistory(
    val balanceList: List<Balance> = emptyList(),
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel()
