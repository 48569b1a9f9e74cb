package app.dravotro.deregistration

import au.com.valrevan.mvp.Presenter
import app.mfa.items.ViewState
import views.BiometricsDeregistrationView

/**
 * Base contract for presenters driving BiometricsDeregistrationView; subclasses hold the details
 * and MAC id state and react to accept, decline, cancel and retry requests.
 */
abstract class BiometricsDeregistrationPresenter : Presenter<BiometricsDeregistrationView>() {

    abstract val details: ViewState

    abstract val macId: String?

    abstract fun setButtonsEnabled(enabled: Boolean)

    abstract fun acceptPb()

    abstract fun decline()

    abstract fun cancel()

    abstract fun setProgressVisible(isVisible: Boolean)

    abstract fun isSessionActive(): Boolean

    abstract fun updateMacId(newMacId: String?)

    abstract fun resetState()

    abstract fun selectStep(selectedIndex: Int)

    abstract fun setCheckboxChecked(isChecked: Boolean)

    abstract fun isChangingPassword(): Boolean

    abstract fun hasSession(): Boolean

    abstract fun showMessage(message: String)

    abstract fun retryFetch()

}
