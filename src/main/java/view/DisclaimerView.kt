/*
 * MVP view contract for a screen that switches between loading, content, retry, empty and error
 * states and exposes its host activity and visibility.
 */
package view

import android.app.Activity
import au.com.valrevan.mvp.MvpView

interface DisclaimerView : MvpView {
    fun showLoading()
    fun isVisible() : Boolean

    fun showContent()

    val activity: Activity

    fun hideLoading()

    fun showRetry()

    fun showEmpty()

    fun showError(title: String, text: String)
}
