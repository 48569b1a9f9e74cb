/*
 * Pairs optional future and past transaction lists; either may be null.
 */
package au.com.valrevan.repository.transaction.model

data class TransactionListWrapper(
    val futureTransactionList: TransactionList?,
    val pastTransactionList: TransactionList?
)
