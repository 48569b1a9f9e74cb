/*
 * Abstract presenter bound to MfaChallengeTypeView; subclasses decide how each MfaService
 * challenge type is handled.
 */
package app.mfa.items

import au.com.valrevan.mvp.Presenter

import app.mfa.MfaChallengeTypeView
import com.valrevan.service.api.mfa.MfaService

/**
 * Challenge presenter
 */
abstract class ChallengePresenter : Presenter<MfaChallengeTypeView>() {

    abstract fun handleChallenge(challengeType: MfaService.ChallengeType)
}
