/*
 * Holds one mutable, serializable set of aggregate statistics (counts, min, max, sum, credit and
 * debit totals) with label, category, sub-category and a selection flag, all defaulted so Java
 * callers get overloads down to a no-argument constructor.
 */
package au.com.valrevan.repository.stats.model

import java.io.Serializable
import java.math.BigDecimal

/**
 *  Note all monetary values/ cols default to zero.
 */
data class Node @JvmOverloads constructor(
    var count: Long = 0,
    var crCount: Long = 0,
    var drCount: Long = 0,
    var min :BigDecimal = BigDecimal.ZERO,
    var max :BigDecimal = BigDecimal.ZERO,
    var sum :BigDecimal = BigDecimal.ZERO,
    var cr: BigDecimal = BigDecimal.ZERO,
    var dr: BigDecimal = BigDecimal.ZERO,
    var label:String = LABEL_NOT_SET ,
    var category:String = CATEGORY_NOT_SET ,
    var subCategory:String = SUB_CATEGORY_NOT_SET ,
    var isSelected:Boolean = false
) : Serializable{
    /**
     * Sentinel defaults for label, category and subCategory, declared const so Kotlin callers
     * inline them at compile time.
     */
    companion object {
        const val LABEL_NOT_SET: String = ""
        const val CATEGORY_NOT_SET: String = ""
        const val SUB_CATEGORY_NOT_SET: String = ""
    }

}
