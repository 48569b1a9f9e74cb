/*
 * Declares an abstract presenter contract for the view aliased as BiometricsDeregistrationView,
 * with no state or logic of its own. Subclasses supply the screen state and title, the approve,
 * decline, cancel and dismiss actions, setters and queries for the approving, declining and
 * pending-challenge flags, and the click, completion and scroll callbacks.
 */
package app.dravotro.deregistration

import au.com.valrevan.mvp.Presenter
import app.mfa.items.ViewState
import mfaview.SameDeviceMfaView as BiometricsDeregistrationView

abstract class BiometricsDeregistrationPresenter : Presenter<BiometricsDeregistrationView>() {

    abstract fun currentScreenState(): ViewState

    abstract fun currentTitle(): String?

    abstract fun onApprovingChanged(value: Boolean)

    abstract fun approve()

    abstract fun decline()

    abstract fun cancel()

    abstract fun onPendingChallengeChanged(value: Boolean)

    abstract fun isApproving(): Boolean

    abstract fun onButtonClicked(id: String)

    abstract fun dismiss()

    abstract fun onItemClicked(position: Int)

    abstract fun onDecliningChanged(value: Boolean)

    abstract fun isDeclining(): Boolean

    abstract fun hasPendingChallenge(): Boolean

    abstract fun onActivityCompleted(activityId: String)

    abstract fun onScrolledToBottom()

}
