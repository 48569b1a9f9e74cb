/*
 * Offset-based Pagination whose properties are all val, so a new state is made by copying.
 */
package com.valrevan.service.api.transaction.model

data class OffsetPagination(
    override val limit: Int = Pagination.DEFAULT_LIMIT,
    override val count: Int = 0,
    val offset: Int = 0,
    val hasMore: Boolean = true
) : Pagination {
    /**
     * Resets count and offset to 0 and hasMore to true but keeps limit, so a limit of 50 stays 50.
     */
    override fun clear(): OffsetPagination {
        return copy(
            count = 0,
            offset = 0,
            hasMore = true
        )
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    /**
     * For example, limit 100 and offset 200 give "100 + 200".
     */
    override fun printToString(): String {
        return "$limit + $offset"
    }
}
