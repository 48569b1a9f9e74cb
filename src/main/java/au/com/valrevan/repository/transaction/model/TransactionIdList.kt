/*
 * Read-only, Serializable bundle of transaction ids with a limit, nextToken and throwable,
 * defaulting to zero, null and empty.
 */
package au.com.valrevan.repository.transaction.model

import java.io.Serializable

data class TransactionIdList(
    val limit: Int = 0,
    val nextToken: String? = null,
    val transactionIdList: List<String> = emptyList(),
    val throwable: Throwable? = null
) : Serializable
