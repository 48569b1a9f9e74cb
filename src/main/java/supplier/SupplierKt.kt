/*
 * True only when supplierCategory, lowercased, is exactly "cashback". "CashBack" matches, but
 * "cashback plus" does not.
 */
package supplier

import au.com.valrevan.repository.marketplace.model.Supplier

fun Supplier.isCashback(): Boolean {
    val category = supplierCategory.lowercase()
    return "cashback" == category
}
