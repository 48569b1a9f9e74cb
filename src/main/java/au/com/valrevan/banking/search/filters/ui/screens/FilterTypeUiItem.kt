/*
 * Pairs a transaction direction with whether it is selected, as a Serializable value.
 */
package au.com.valrevan.banking.search.filters.ui.screens

import java.io.Serializable
import transactions.Direction

data class FilterTypeUiItem(
    val type: Direction,
    val isSelected: Boolean
) : Serializable
