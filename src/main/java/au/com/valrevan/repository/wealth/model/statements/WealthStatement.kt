/*
 * Holds one statement's id, name, date range and PDF link as a response, stamped with its receipt
 * time.
 */
package au.com.valrevan.repository.wealth.model.statements

import app.payment2.ResponseModel

data class WealthStatement(
    val id: String,
    val statementName: String,
    val startDate: String,
    val endDate: String,
    val statementPdfUrl: String,
    
    override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel()
