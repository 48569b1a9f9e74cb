/*
 * Orders suppliers with a cashback category first, then by category and then by name, using
 * case-sensitive natural string order.
 */
package app.marketplace.sort

import au.com.valrevan.repository.marketplace.model.Supplier
import app.payment2.equalsIgnoreCaseOrNull
import java.util.Comparator
import java.util.Locale

class SupplierComparator : Comparator<Supplier> {

    override fun compare(supplier1: Supplier, supplier2: Supplier): Int {
        val categoryA1 = supplier1.supplierCategory
        val nameA1 = supplier1.supplierName
        val categoryA2 = supplier2.supplierCategory
        val nameA2 = supplier2.supplierName

        // The first supplier's category, lowercased with the root locale, is tested before the
        // second's, so a cashback first supplier sorts ahead without supplier2 being examined.
        if ("cashback".equalsIgnoreCaseOrNull(categoryA1.lowercase(Locale.ROOT)) == true) {
            return -1
        }

        if ("cashback".equalsIgnoreCaseOrNull(categoryA2.lowercase(Locale.ROOT)) == true) {
            return 1
        }


        // Example: categories "Food" and "food" compare as unequal, because String.compareTo is
        // case-sensitive; names decide only when categories match exactly.
        val compareCategory = categoryA1.compareTo(categoryA2)
        return if (compareCategory == 0) {
            nameA1.compareTo(nameA2)
        } else {
            compareCategory
        }

    }
}
