/*
 * Answers ResourceProvider's string and plural lookups by passing each id and its arguments
 * straight to the Android Context it was built with.
 */
package app.authenticator

import android.content.Context
import au.com.valrevan.utils.ResourceProvider

/** Strings and plurals from the app's resources. */
class ResourceStringProvider(private val context: Context) : ResourceProvider {
    override fun getResourceString(id: Int): String = context.getString(id)

    override fun getResourceString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    /**
     * The amount picks the plural form, and formatArgs fill that form's placeholders.
     */
    override fun getQuantityString(pluralsRes: Int, amount: Int, vararg formatArgs: Any): String =
        context.resources.getQuantityString(pluralsRes, amount, *formatArgs)
}
