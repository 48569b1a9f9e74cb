/*
 * Plain JUnit tests of challengeTypeFor and of the withActivityRedirect extension on a Single of
 * MfaChallengeRequired. A local Response reports challengeRequired as true exactly when it has an
 * activity id.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.MfaChallengeRequired
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The rules that start an MFA challenge: which challenge an action asks for, and when a response
 * means the action must first be approved on the phone.
 */
class MfaChallengeRulesTest {

    private class Response(override val activityId: String?) : MfaChallengeRequired {
        override val challengeRequired: Boolean? = activityId != null
    }

    @Test
    fun onlyBiometricsDeregistrationAsksForTheBiometricChallenge() {
        assertEquals(MfaService.ChallengeType.BIOMETRICS_3FA, challengeTypeFor("BIOMETRICS_DEREGISTRATION"))
        // The match is case-sensitive: the lower-case name falls back to push notification, as
        // every other action does.
        assertEquals(MfaService.ChallengeType.PUSH_NOTIFICATION, challengeTypeFor("biometrics_deregistration"))
        assertEquals(MfaService.ChallengeType.PUSH_NOTIFICATION, challengeTypeFor("PAYMENT"))
    }

    @Test
    fun aResponseWithAnActivityBecomesAnMfaActionToApprove() {
        // With an activity id the Single emits no value. It fails with an ActivityMfaAction
        // carrying that id and the action name passed in.
        val error = Single.just(Response("act-1")).withActivityRedirect("CHANGE_PASSWORD").test()
            .assertNoValues().errors().single() as ActivityMfaAction
        assertEquals("act-1", error.activityId)
        assertEquals("CHANGE_PASSWORD", error.mfaAction)

        val plain = Response(null)
        // Without an activity id, the same response object passes through unchanged.
        assertSame(plain, Single.just(plain).withActivityRedirect("CHANGE_PASSWORD").blockingGet())
    }
}
