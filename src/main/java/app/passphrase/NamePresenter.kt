/*
 * Collects the user's name into the shared MacData. Attaching clears the field and, if a name is
 * already stored, shows it as the hint along with its length. submit stores the name, or shows an
 * error when the field is empty.
 */
package app.passphrase

import analytics2.AnalyticsTracker
import app.rx.requireValue
import au.com.valrevan.recover.model.MacData
import contract.NameView
import recovery.RecoverMacEnterNameScreen
import io.reactivex.subjects.BehaviorSubject

class NamePresenter(
        analytics: AnalyticsTracker,
        private val dataStore: BehaviorSubject<MacData>
) : NamePresenterBase() {

    init {
        analytics.sendScreenView(RecoverMacEnterNameScreen())
    }

    companion object {
        const val MAX_FIELD_LENGTH = 8
    }

    /**
     * Any name of one or more characters is accepted; the name and hasValidatedName are stored in one
     * change.
     */
    override fun submit() {
        view?.let { view ->

            val opassphrase = view.getName()

            when (opassphrase.length >= 1) {
                true -> dataStore.changedTo { it.copy(name = opassphrase, hasValidatedName = true) }
                false -> this@NamePresenter.view?.showNameError("Please enter your name first")
            }
        }

    }

    override fun onAttach(view: NameView) {
        super.onAttach(view)

        view.run {
            requestFocus()
            clearName()
        }

        // A stored name becomes the hint and its length goes to showNameLength, while a null name
        // leaves the cleared field as it is.
        val name = dataStore.requireValue().name
        name?.let {
            view.run {
                setNameHint(it)
                showNameLength(it.length)
            }
        }

    }


}
