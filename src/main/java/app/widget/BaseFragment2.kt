/*
 * A DialogFragment base that answers MvpView string lookups from the fragment's resources and
 * exposes its host as a BaseMvpActivity. Subclasses hook attachment through onContextAttached and
 * may read activity only after onCreate has assigned it.
 */
package app.widget

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.view.BaseMvpActivity
import au.com.valrevan.mvp.MvpView

open class BaseFragment2 : DialogFragment(), MvpView {
    lateinit var activity: BaseMvpActivity

    /**
     * Fragment resources come from the attached context, so these lookups throw
     * IllegalStateException while the fragment is detached.
     */
    override fun getQuantityString(res: Int, quantity: Int): String = resources.getQuantityString(res, quantity)
    override fun getQuantityString(res: Int, quantity: Int, vararg args: Any): String = resources.getQuantityString(res, quantity, *args)
    override fun getResourceString(res: Int): String = resources.getString(res)
    override fun getResourceString(res: Int, vararg formArgs: Any): String = resources.getString(res, *formArgs)
    override fun getStringArray(id: Int): Array<String> = resources.getStringArray(id)

    protected open fun onContextAttached(context: Context) {}

    /**
     * Final so subclasses cannot bypass the hook; onContextAttached runs before super.onAttach, so
     * anything it prepares exists before the base attach logic.
     */
    final override fun onAttach(context: Context) {
        onContextAttached(context)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host is not a BaseMvpActivity. Reading activity before
        // onCreate throws because it is lateinit.
        activity = getActivity() as BaseMvpActivity
    }
}
