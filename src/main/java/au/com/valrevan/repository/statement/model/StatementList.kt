/*
 * Wraps a mutable list of statements as a response model, stamped with a receipt time that
 * defaults to ResponseModel.now().
 */
package au.com.valrevan.repository.statement.model

import app.payment2.ResponseModel

data class StatementList(private var mStatementList: MutableList<Statement> = ArrayList(),
                         override var timeReceived: Long = ResponseModel.now()) : ResponseModel() {

    var statementList: MutableList<Statement>
        get() = mStatementList
        set(statementList) {
            // The setter swaps the backing reference, so later add calls go into the list that was
            // passed in.
            mStatementList = statementList
        }

    fun add(statement: Statement) {
        mStatementList.add(statement)
    }
}
