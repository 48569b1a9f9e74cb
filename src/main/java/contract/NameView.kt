/*
 * Contract for entering a name with a length display, hint, error and focus.
 */
package contract

import au.com.valrevan.mvp.MvpView

interface NameView : MvpView {
    fun showNameLength(length: Int)
    fun getName(): String
    fun clearName()
    fun showNameError(error: String)
    fun setNameHint(hint: String)
    fun requestFocus()
}
