/*
 * Drives the roll-entry challenge input. On attach it focuses and clears the input, then follows
 * the shared challenge-preference subject on the UI scheduler, hiding the code or advancing
 * depending on how many options are offered.
 */
package app.mfa.items

import analytics2.AnalyticsTracker
import io.reactivex.Scheduler
import logging.logError
import app.mfa.MfaInputView
import io.reactivex.subjects.BehaviorSubject

class ChallengeEnterRollPresenter(
	private val uiScheduler: Scheduler,
	val analytics: AnalyticsTracker,
	private val challengePreferenceChange: BehaviorSubject<ChallengePreference>,
) : RefreshablePresenter() {

	override fun onAttach(view: MfaInputView) {
		super.onAttach(view)

		view.requestFocus()
		view.clearInput()

		watchChallengePreferences()
	}

	private fun watchChallengePreferences() {
		val subscription = challengePreferenceChange
			.observeOn(uiScheduler)
			.subscribe(
				{ preference ->
					when {
						// More than one available option hides the code; one or none moves
						// straight to the next step.
						preference.availableOptions.size > 1 -> view?.hideCode()
						else -> view?.showNextStep()
					}
				},
				{ e ->
					logError(
						e,
						tag = "MfaChallengeEnterRoll",
						op = "watchChallengePreferences",
						analytics = analytics
					)
				}
			)
		subscription.addToComposite()
	}

	/**
	 * Redraws the code the view already holds; a null code leaves the view unchanged.
	 */
	override fun reload() {
		view?.apply {
			getCode()?.let {
				showCode(it)
			}
		}
	}

	companion object
}
