/*
 * Holds a suggested date range with its UTC millisecond bounds, display text and selection state.
 */
package au.com.valrevan.banking.search.filters.ui.screens

import java.io.Serializable
import transactions.DateRange

data class SuggestedDateRangeUiItem(
    val type: DateRange,
    val dateFromUtcMillis: Long,
    val dateToUtcMillis: Long,
    val displayDateFrom: String,
    val displayDateTo: String,
    val isSelected: Boolean
) : Serializable
