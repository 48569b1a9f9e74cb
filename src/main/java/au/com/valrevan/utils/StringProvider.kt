package au.com.valrevan.utils

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/** Text from the app's string resources; [ResourceProvider] is the full form. */
interface StringProvider {
    fun getResourceString(@StringRes id: Int): String

    fun getResourceString(@StringRes id: Int, vararg args: Any?): String

    fun getQuantityString(@PluralsRes pluralsRes: Int, amount: Int, vararg formatArgs: Any): String
}
