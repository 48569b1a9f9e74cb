/*
 * Builds SameDeviceMfaPresenterImpl mostly from `inert` proxies, filling in only the account list,
 * a source that answers 0L and a flag source that answers `flagOn` to every call. The MAC
 * "12345678", activity "act-1" and action "CHANGE_PASSWORD" are fixed in the constructor. The view
 * proxy records each code passed to finishWithResult in `finished`. onAttach decides from the
 * logins and the flag whether the screen may run, handle decides whether a push is taken, and
 * onActivityCompleted closes the screen for its own activity.
 */
package app.dravotro.deregistration

import analytics2.CompositeAnalyticsTracker
import app.error2.BaseErrorHandler
import app.mfa.items.PaymentTimelineItems
import app.mfa4.MfaNotificationListeners
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.useraccount.model.UserAccount
import com.valrevan.service.api.mfa.MfaService
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mfaview.SameDeviceMfaView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import properties.MfaNotificationListener
import java.lang.reflect.Proxy

/**
 * The same-device MFA presenter's rules: which login and flag let the screen run, which push it
 * takes, and the result codes it closes with.
 */
@RunWith(RobolectricTestRunner::class)
class SameDeviceMfaPresenterRulesTest {

    /** An interface whose calls do nothing: streams never emit, other results are empty. */
    private inline fun <reified T> inert(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args) ?: when (method.returnType) {
                // Streams that never emit keep the presenter waiting, rather than finishing or
                // failing its subscriptions.
                Observable::class.java -> Observable.never<Any>()
                Single::class.java -> Single.never<Any>()
                Completable::class.java -> Completable.never()
                Maybe::class.java -> Maybe.never<Any>()
                // Boolean methods need a real answer, because a proxy that returns null for a
                // primitive return type throws.
                Boolean::class.javaPrimitiveType -> false
                // List results come back empty rather than null.
                List::class.java -> emptyList<Any>()
                else -> null
            }
        } as T

    private val finished = mutableListOf<Int>()
    /**
     * getActivity returns a real Robolectric activity. finishWithResult appends its Int code and
     * returns Unit.
     */
    private val view = inert<SameDeviceMfaView> { name, args ->
        when (name) {
            "getActivity" -> Robolectric.buildActivity(android.app.Activity::class.java).get()
            "finishWithResult" -> finished.add(args!![0] as Int).let { Unit }
            else -> null
        }
    }

    /**
     * `accounts` is served only through getAccounts. Every call on the flag source answers
     * `flagOn`.
     */
    private fun presenter(accounts: List<UserAccount>, flagOn: Boolean): SameDeviceMfaPresenterImpl<Any> {
        val analytics = CompositeAnalyticsTracker()
        return SameDeviceMfaPresenterImpl(
            analytics, inert(), Schedulers.trampoline(), inert(), inert(),
            object : BaseErrorHandler(RuntimeEnvironment.getApplication()) {
                override fun mapThrowableMessage(throwable: Throwable): String? = null
            },
            inert(), inert(), PaymentTimelineItems.DefaultTimelineItems(), inert(), inert(), inert(), inert(),
            inert { name, _ -> if (name == "getAccounts") accounts else null },
            inert(), inert(), inert(), MfaNotificationListeners(), "12345678", "act-1", "CHANGE_PASSWORD",
            inert { _, _ -> 0L }, inert { _, _ -> flagOn }, "MFA_CHALLENGE_SAME_DEVICE", inert(), inert(),
            MfaNotificationListener.MfaNotificationAnalytics(analytics)
        )
    }

    /**
     * Matches the presenter's MAC and action, so pushes differ only in their activity id.
     */
    private fun push(activityId: String) = IdentifyMfaNotification(
        id = "1", title = "", body = "", macId = "12345678", challengeType = MfaService.ChallengeType.ROLLING_CODE,
        action = "CHANGE_PASSWORD", activityId = activityId, createdTime = ""
    )

    @Test
    fun theScreenClosesWithoutALoginForTheMacOrWithTheFlagOff() {
        // A login with the right MAC but no seed closes with 2.
        presenter(listOf(UserAccount("a", mac = "12345678")), flagOn = true).onAttach(view)
        // A seeded login under another MAC also closes with 2.
        presenter(listOf(UserAccount("b", mac = "87654321", seed = "seed")), flagOn = true).onAttach(view)
        // A seeded login with the right MAC still closes, with 5, when the flag is off.
        presenter(listOf(UserAccount("c", mac = "12345678", seed = "seed")), flagOn = false).onAttach(view)

        assertEquals(listOf(2, 2, 5), finished)
    }

    @Test
    fun onlyThePushForItsActivityIsTakenAndThenEveryPushIsHandled() {
        val presenter = presenter(emptyList(), flagOn = true)

        // A push for another activity is refused before the presenter's own activity has arrived.
        assertFalse(presenter.handle(push("act-2")))
        assertTrue(presenter.handle(push("act-1")))
        // After "act-1" has been taken, a push for any activity, "act-3" included, is handled.
        assertTrue(presenter.handle(push("act-3")))
    }

    @Test
    fun theActivityCompletedElsewhereClosesTheScreenWith6() {
        val presenter = presenter(emptyList(), flagOn = true)
        // With no logins, attaching already closes the screen with 2.
        presenter.onAttach(view)
        // A completion for another activity is ignored. Only "act-1" adds the 6.
        presenter.onActivityCompleted("act-9")
        presenter.onActivityCompleted("act-1")

        assertEquals(listOf(2, 6), finished)
    }
}
