/*
 * Base fragment that hands dialogs, progress, snack bars and navigation to its host activity,
 * which must be a BaseMvpActivity. It answers the MvpView string and plural lookups from its own
 * resources. An optional theme stored in the arguments under "arg_theme" is applied by cloning the
 * layout inflater over a themed context. onAttach is final and runs the onContextAttached hook
 * before the framework's attach.
 */
package app.view

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.res.DimenIds
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.widget.ToastHelper
import io.reactivex.disposables.Disposable
import navigation.LoginNavigator

open class BaseFragment2 : Fragment(), MvpView {
    /**
     * Null when there are no arguments or no "arg_theme" key; containsKey is checked first because
     * Bundle.getInt alone returns 0 for a missing key.
     */
    internal val themeResId: Int?
        get() = arguments?.let {
            if (it.containsKey("arg_theme")) {
                it.getInt("arg_theme")
            } else {
                null
            }
        }

    protected open fun onContextAttached(context: Context) {}

    protected fun fragmentContext(): Context = requireContext()

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, and the cast
     * throws ClassCastException if the host is another activity type.
     */
    internal val baseActivity: BaseMvpActivity
        get() = requireActivity() as BaseMvpActivity

    open fun showMessageWithTitle(title: String?, message: String) {
        baseActivity.showErrorDialogWithTitle(title, message)
    }

    override fun getQuantityString(res: Int, quantity: Int): String =
        resources.getQuantityString(res, quantity)

    override fun getQuantityString(res: Int, quantity: Int, vararg args: Any): String =
        resources.getQuantityString(res, quantity, *args)

    override fun getResourceString(res: Int): String = resources.getString(res)

    override fun getResourceString(res: Int, vararg formArgs: Any) = resources.getString(res, *formArgs)

    override fun getStringArray(id: Int): Array<String> = resources.getStringArray(id)

    open fun hideProgressDialog() {
        baseActivity.hideProgressDialog()
    }

    open fun showProgress(message: String) {
        baseActivity.showProgressDialog(message)
    }

    /**
     * Subclasses hook in through onContextAttached, which runs before super.onAttach.
     */
    final override fun onAttach(context: Context) {
        onContextAttached(context)
        super.onAttach(context)
    }

    /**
     * With no theme the framework inflater is returned unchanged; otherwise a clone over a
     * ContextThemeWrapper gives this fragment's views the theme without touching the activity's
     * inflater.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return themeResId?.let {
            val contextThemeWrapper = ContextThemeWrapper(context, it)
            inflater.cloneInContext(contextThemeWrapper)
        } ?: inflater
    }

    /**
     * Read through baseActivity, so it has the same attach requirement; it is null when the
     * activity's launcher is null.
     */
    protected val navigator: LoginNavigator?
        get() = baseActivity.activityLauncher

    companion object

    open fun showProgressDialog(s: String? = null, vararg disposable: Disposable) {
        baseActivity.showProgressDialog(s, *disposable)
    }

    /**
     * The default position is read from resources at call time, so even the default needs an
     * attached fragment.
     */
    open fun showSnackBar(message: String, type: ToastHelper.ToastType = ToastHelper.ToastType.INFO, position: Int = resources.getDimensionPixelOffset(DimenIds.snackBarOffset)) {
        baseActivity.showSnackBar(message, type, offset = position)
    }

    /**
     * Shows the activity's progress dialog with its default message.
     */
    open fun clearMessages() {
        baseActivity.showProgressDialog()
    }
}
