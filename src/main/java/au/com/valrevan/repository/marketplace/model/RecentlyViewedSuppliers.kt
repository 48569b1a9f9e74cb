/*
 * Serializable holder of supplier codes that defaults to an empty list.
 */
package au.com.valrevan.repository.marketplace.model

import java.io.Serializable

data class RecentlyViewedSuppliers(val supplierCodes : List<String> = emptyList()): Serializable
