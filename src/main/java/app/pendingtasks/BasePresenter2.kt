package app.pendingtasks

import app.pendingaction.PendingActionView
import au.com.valrevan.mvp.Presenter
import au.com.valrevan.repository.mfa.model.JaldaLixAction
import io.reactivex.disposables.Disposable

/**
 * Presenter of the dashboard's tasks tab: the pending actions of every login, as the tab's view
 * asks for them.
 */
abstract class BasePresenter2 : Presenter<PendingActionView>() {

    /** Keeps [disposable] until the view detaches. */
    @JvmName("addDisposable")
    fun addToComposite(disposable: Disposable) = addSubscription(disposable)

    abstract fun onPendingActionSelected(jaldaLixAction: JaldaLixAction)

    abstract fun onRetryClicked()

    abstract fun onMfaDismissed()

    abstract fun onOpenAccount()

    abstract fun onPulledToRefresh()
}
