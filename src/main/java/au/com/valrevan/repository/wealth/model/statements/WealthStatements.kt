/*
 * Wraps a list of statements in one response, stamped at construction by default.
 */
package au.com.valrevan.repository.wealth.model.statements

import app.payment2.ResponseModel

data class WealthStatements(
    val statements: List<WealthStatement>,
    override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel()
