/*
 * Pairs optional future and past transaction id lists; either may be null.
 */
package au.com.valrevan.repository.transaction.model

data class TransactionListIdWrapper(
    val futureTransactionList: TransactionIdList? = null,
    val pastTransactionList: TransactionIdList? = null
)
