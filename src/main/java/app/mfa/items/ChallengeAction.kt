package app.mfa.items

import java.io.Serializable

/**
 * The MFA challenge screen's state, as MfaChallengePresenter moves through it. It is kept in the
 * screen's saved state, so every state is Serializable. Each new state is a new instance, so it
 * is told apart from the one before it.
 */
sealed class ChallengeAction : Serializable {
    /** Starts a challenge: asks the bank for the methods and triggers the chosen one. */
    class Landing : ChallengeAction()
    class Submitting : ChallengeAction()
    /** The user picks another method. */
    class Preference : ChallengeAction()
    /** A challenge was triggered; the chosen method's step takes the answer. */
    class Sms : ChallengeAction()
    /** Waiting for the authenticator or another device. */
    class Pending : ChallengeAction()
    class AuthenticatorFailed : ChallengeAction()
    object Processing : ChallengeAction()
    class Declined : ChallengeAction()
    class SoftLocked(val startInMs: Long, val endInMs: Long) : ChallengeAction()
    /** The login is locked. */
    class Error : ChallengeAction()
    class Cancelled : ChallengeAction()
}
