/*
 * Serializable error kinds: none, or a pending or past failure carrying its throwable.
 */
package au.com.valrevan.repository.transaction.model

import java.io.Serializable

sealed interface TransactionListError : Serializable {
    object None : TransactionListError
    data class Pending(val throwable: Throwable) : TransactionListError
    data class Past(val throwable: Throwable) : TransactionListError
}
