/*
 * Contract for entering a MAC value with a set length, hint, warning and focus.
 */
package contract

import au.com.valrevan.mvp.MvpView

interface MacView : MvpView {

    fun getMac(): String

    fun clearMac()

    fun showMacHint(hint: String)

    fun showMacWarning(warning: String)

    fun setMacLength(length: Int)

    fun requestFocus()
}
