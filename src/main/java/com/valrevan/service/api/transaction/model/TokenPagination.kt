/*
 * Token-based page state: a non-null nextToken means more pages remain. clear() returns a copy
 * reset to the first page, keeping limit and isV5.
 */
package com.valrevan.service.api.transaction.model

data class TokenPagination(
        override val limit: Int = 100,
        override val count: Int = 0,
        val nextToken: String? = null,
        val isV5: Boolean = false
) : Pagination {
    override fun hasMore(): Boolean {
        return nextToken != null
    }

    override fun printToString(): String {
        return "$limit + $nextToken"
    }

    override fun clear(): TokenPagination {
        return copy(nextToken = null, count = 0)
    }
}
