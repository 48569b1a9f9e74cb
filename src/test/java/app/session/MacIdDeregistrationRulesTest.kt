/*
 * Drives MacIdStatusViewModel.startDeregistration with proxy fakes, so only the repository's
 * deregisterBiometrics result differs between runs. It then reads the event or UI error type the
 * model settles on. A returned activity id leads to a deregistration MFA challenge event, a
 * retryable error to a retry error, and an empty id to an exit error.
 */
package app.session

import app.auth3.AuthService
import app.dravotro.DravoTroRepository
import app.environment.AuthSessionManager
import com.valrevan.service.api.dravotro.model.DeregisterBiometricsResponse
import com.valrevan.service.api.exception.ErrorRetryableThrowable
import dravotro.view.ErrorType
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The 3FA status screen's deregistration: the MFA challenge it asks for, and its two failures. */
@RunWith(RobolectricTestRunner::class)
class MacIdDeregistrationRulesTest {

    /**
     * Builds a JDK dynamic proxy for interface T. Each method call returns answer(method name) and
     * ignores its arguments, so a fake answers only the names its lambda checks and gives null for
     * the rest.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun deregister(result: Single<DeregisterBiometricsResponse>): MacIdStatusViewModel {
        val model = MacIdStatusViewModel()
        // The session reports a logged-in user; every other session call returns null.
        val session = fake<AuthSessionManager> { if (it == "isLoggedIn") true else null }
        val repository = fake<DravoTroRepository> { if (it == "deregisterBiometrics") result else null }
        model.startDeregistration("MAC-1", "user-1", repository, fake<AuthService> { null }, session)
        // The looper is idled twenty times so work posted back to the main thread, even in several
        // hops, has run before the state is read.
        repeat(20) { ShadowLooper.idleMainLooper() }
        return model
    }

    @Test
    fun anActivityIdAsksForTheDeregistrationChallengeOfThatMac() {
        val event = deregister(Single.just(DeregisterBiometricsResponse("act-9"))).deregistrationEvent
        // The event carries the returned activity id, the fixed challenge type string, and the
        // user id and mac id passed to startDeregistration.
        assertEquals(SessionEvent.DeregistrationMfaChallengeEvent("act-9", "BIOMETRICS_DEREGISTRATION", "user-1", "MAC-1"), event)
    }

    @Test
    fun aRetryableFailureOffersARetryAndAnEmptyActivityIdEndsTheFlow() {
        assertEquals(ErrorType.ERROR_RETRY, deregister(Single.error(ErrorRetryableThrowable(null))).uiState.errorType)
        assertEquals(ErrorType.ERROR_EXIT, deregister(Single.just(DeregisterBiometricsResponse(""))).uiState.errorType)
    }
}
