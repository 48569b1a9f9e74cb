/*
 * Bundles the criteria for a paged transaction search on one account; every other filter is
 * optional.
 */
package au.com.valrevan.repository.transaction.model

import com.valrevan.service.api.transaction.model.Pagination

/**
 * Optional filters default to null and excludeHideFromInsights to false, so callers set only what
 * they need.
 */
data class AdvanceSearchFilters(
    val accountId: String,
    val pagination: Pagination,
    val keyword: String? = null,
    val transactionType: String? = null,
    val fromAmount: String? = null,
    val toAmount: String? = null,
    val tags: List<String>? = null,
    val fromDate: String? = null,
    val toDate: String? = null,
    val categories: List<String>? = null,
    val merchantGroup: String? = null,
    val excludeHideFromInsights: Boolean = false
)
