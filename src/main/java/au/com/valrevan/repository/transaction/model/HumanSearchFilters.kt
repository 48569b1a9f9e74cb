/*
 * Holds a free-text transaction search over several accounts, with paging, optional date bounds
 * and a required isInferred flag.
 */
package au.com.valrevan.repository.transaction.model

import com.valrevan.service.api.transaction.model.Pagination

data class HumanSearchFilters(
    val accountIds: List<String>,
    val search: String,
    val pagination: Pagination,
    val fromDate: String? = null,
    val toDate: String? = null,
    val excludeHideFromInsights: Boolean = false,
    val isInferred: Boolean
)
