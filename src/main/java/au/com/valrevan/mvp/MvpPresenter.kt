/*
 * Presenter contract binding a view and saving or restoring Bundle state.
 */
package au.com.valrevan.mvp

import android.os.Bundle

interface MvpPresenter<V : MvpView> {

    fun onAttach(mvpView: V)

    fun onDetach()

    fun saveInstanceState(outState: Bundle)

    fun restoreInstanceState(inState: Bundle?)
}
