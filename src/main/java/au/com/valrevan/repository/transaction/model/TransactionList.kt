/*
 * Holds a page of transactions with its limit, next-page token and optional failure, and derives a
 * typed error from that failure.
 */
package au.com.valrevan.repository.transaction.model

import java.io.Serializable

data class TransactionList(
    val limit: Int = 0,
    val nextToken: String? = null,
    val transactionList: List<Transaction> = arrayListOf(),
    val throwable: Throwable? = null
) : Serializable {
    val transactionListError: TransactionListError
        get() =
            when (throwable?.message) {
                PENDING -> TransactionListError.Pending(throwable!!)
                PAST -> TransactionListError.Past(throwable!!)
                else -> TransactionListError.None
            }

    companion object {
        const val PENDING = "pending"
        const val PAST = "past"
    }
}
