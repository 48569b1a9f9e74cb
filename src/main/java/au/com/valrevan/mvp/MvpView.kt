/*
 * View contract through which presenters fetch localized strings, plural strings and string arrays
 * by resource ID, optionally formatted.
 */
package au.com.valrevan.mvp

interface MvpView {

    fun getResourceString(resId: Int): String

    fun getResourceString(resId: Int, vararg formatArgs: Any): String

    fun getQuantityString(resId: Int, quantity: Int): String

    fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String

    fun getStringArray(resId: Int): Array<String>
}
