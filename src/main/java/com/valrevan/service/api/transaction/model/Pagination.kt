/*
 * Describes paging state: a page limit, a count, whether more remains, a reset that returns a
 * Pagination, and a printable form.
 */
package com.valrevan.service.api.transaction.model

interface Pagination {
    val limit: Int
    val count: Int
    fun hasMore(): Boolean
    fun clear(): Pagination
    fun printToString(): String

    companion object {
        const val DEFAULT_LIMIT = 100
        /**
         * This limit is also 100.
         */
        const val ADVANCE_SEARCH_DEFAULT_LIMIT = 100
    }
}
