/*
 * Extends StringProvider, restating its lookups of plain and formatted strings by resource id and
 * of plural strings chosen by amount.
 */
package au.com.valrevan.utils

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface ResourceProvider : StringProvider {
    override fun getResourceString(@StringRes id: Int): String
    override fun getResourceString(@StringRes id: Int, vararg args: Any?): String

    override fun getQuantityString(
        @PluralsRes pluralsRes: Int,
        amount: Int,
        vararg formatArgs: Any
    ): String
}
