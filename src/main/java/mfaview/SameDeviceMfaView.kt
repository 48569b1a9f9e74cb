package mfaview

import android.app.Activity
import app.itemdiff.ItemDiffer
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mvp.MvpView

/**
 * The same-device MFA screen as its presenter drives it (also imported as
 * views.BiometricsDeregistrationView and, by the activity, as contract.MfaView). The members carry
 * the activity's names; the list rows arrive through the item differ's callbacks.
 */
interface SameDeviceMfaView : MvpView, ItemDiffer.ItemUpdateCallback<BaseItem<*, *>> {
    fun getActivity(): Activity
    fun finishWithUserAction()
    fun finishWithResultOne()
    fun finishWithResult(resultCode: Int)
    fun showSecurityDialog()
    fun navigateToNextScreen()
    fun onInactivity()
    fun hideLoadingSpinner()
    fun showLoadingSpinner()
    fun showProgress(message: String)
    fun hideProgressDialog()
    fun setAcceptLabel(txt: String)
    fun setDenyLabel(txt: String)
    fun setAcceptEnabled(enabled: Boolean)
    fun showButtons()
    fun startTimerProgress(duration: Long, progress: Float)
    fun setPadding(paddingRes: Int)
    fun setTimer(timer: String)
    fun setMfaTitle(txt: CharSequence)
    fun updateHeaderState()
    fun showHeaderState()
}
