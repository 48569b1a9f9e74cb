/*
 * Extends the view contract with a progress dialog that receives Disposables, and an error dialog
 * whose buttons pair labels with DialogInterface handlers.
 */
package au.com.valrevan.mvp

import android.content.DialogInterface

import io.reactivex.disposables.Disposable

interface SplitInstallView : MvpView {

    fun showProgressDialog(message: String, vararg actions: Disposable)

    fun hideProgressDialog()

    fun showErrorDialog(
        title: String?,
        message: String?,
        positive: Pair<String?, (DialogInterface.() -> Any)?>,
        negative: Pair<String?, (DialogInterface.() -> Any)?>,
        cancelable: Boolean?
    )
}
