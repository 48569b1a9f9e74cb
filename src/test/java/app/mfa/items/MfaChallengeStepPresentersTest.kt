/*
 * Tests four MFA challenge-step presenters: SMS code, rolling code, method list and countdown.
 * Each runs against a hand-written view that logs calls in `calls`, with a trampoline UI
 * scheduler. Each presenter reads a BehaviorSubject of ChallengePreference, which holds the
 * current type and the offered types. Pushing a new preference after attach shows how a step
 * reacts when the number of options changes. The countdown test routes the computation scheduler
 * to a TestScheduler through RxJavaPlugins and moves its clock between ticks.
 */
package app.mfa.items

import analytics2.CompositeAnalyticsTracker
import app.mfa.MfaChallengeTypeView
import app.mfa.MfaInputView
import app.mfa.MfaPasswordView
import app.mfa.MfaTimerView
import au.com.valrevan.mfa.view.item.SelectMfaMethodItem
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import com.valrevan.service.api.mfa.MfaService.ChallengeType
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import time.TimeSource

/** The challenge steps' presenters: SMS code, rolling code, method list and countdown. */
@RunWith(RobolectricTestRunner::class)
class MfaChallengeStepPresentersTest {

    private val ui = Schedulers.trampoline()
    private val analytics = CompositeAnalyticsTracker()
    private val types = ChallengeType.values().toList()

    /**
     * Shared base for the views. Resource lookups answer empty, and subclasses append to `calls`.
     */
    private open class Strings : MvpView {
        val calls = mutableListOf<String>()
        override fun getResourceString(resId: Int) = ""
        override fun getResourceString(resId: Int, vararg formatArgs: Any) = ""
        override fun getQuantityString(resId: Int, quantity: Int) = ""
        override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any) = ""
        override fun getStringArray(resId: Int) = arrayOf<String>()
    }

    private class SmsView(private val code: String) : Strings(), MfaPasswordView {
        override fun getPassword() = code
        override fun showSubmitSuccess() { calls += "success" }
        override fun showPasswordError(error: String?) { calls += "error" }
        override fun requestFocus() { calls += "focus" }
        override fun showMessage(message: String) { calls += "message $message" }
        override fun hideMessage() { calls += "hide" }
    }

    @Test
    fun smsCodeStepAcceptsOnlySixCharacterCodesAndFollowsTheOptions() {
        // Starts with two offered types, the first being current.
        val preference = BehaviorSubject.createDefault(ChallengePreference(types[0], types.take(2)))
        val presenter = EnterSmsCodePresenter(ui, analytics, preference)
        val view = SmsView("123456")
        presenter.onAttach(view)
        presenter.refreshView()
        preference.onNext(ChallengePreference(types[0], types.take(1)))
        // Focus and hide come before the change. Narrowing the preference to one option then shows
        // the entered code as a message and reports success.
        assertEquals(listOf("focus", "hide", "message 123456", "success"), view.calls)

        val short = SmsView("12345")
        // Detaches before attaching the second view, so only that view hears the next refresh.
        presenter.onDetach()
        presenter.onAttach(short)
        presenter.refreshView()
        // A five-character code ends in a password error.
        assertEquals("error", short.calls.last())
    }

    @Test
    fun rollingCodeStepClearsOnAttachAndMovesOnWithOneOption() {
        val view = object : Strings(), MfaInputView {
            override fun clearInput() { calls += "clear" }
            override fun showNextStep() { calls += "next" }
            override fun showCode(code: String) { calls += "code $code" }
            override fun hideCode() { calls += "hide" }
            override fun getCode() = "0042"
            override fun requestFocus() { calls += "focus" }
        }
        // Only one type is offered at attach.
        val preference = BehaviorSubject.createDefault(ChallengePreference(types[0], types.take(1)))
        val presenter = ChallengeEnterRollPresenter(ui, analytics, preference)
        presenter.onAttach(view)
        preference.onNext(ChallengePreference(types[0], types.take(2)))
        presenter.reload()
        // Under the single option, attach gives focus, clear and next. After the two-option
        // preference and reload come hide and the code from getCode.
        assertEquals(listOf("focus", "clear", "next", "hide", "code 0042"), view.calls)
    }

    @Test
    fun methodListMarksOnlyTheCurrentTypeAndForwardsAChoice() {
        val adapter = ItemAdapter()
        val view = object : Strings(), MfaChallengeTypeView {
            override fun setChallengeType(challengeType: ChallengeType) { calls += challengeType.name }
            override fun getAdapter() = adapter
        }
        // types[1] is current among the first three types.
        val presenter = ChallengeMethodListPresenter(ui, analytics, BehaviorSubject.createDefault(ChallengePreference(types[1], types.take(3))))
        presenter.onAttach(view)
        val items = adapter.items.map { it as SelectMfaMethodItem }
        assertEquals(types.take(3), items.map { it.challengeType })
        // Only the item whose type equals the current one is selected.
        assertEquals(listOf(false, true, false), items.map { it.isSelected })
        presenter.handleChallenge(types[2])
        // A choice is forwarded to the view's setChallengeType and nothing else.
        assertEquals(listOf(types[2].name), view.calls)
    }

    @Test
    fun countdownShowsTheTimeLeftAndThePassedShare() {
        val clock = object : TimeSource {
            // 15,000 ms into a 0 to 60,000 ms window: 15/60 = 0.25 has passed and 45 s remain,
            // hence "00:45 0.25".
            var now = 15_000L
            override fun nowMillis() = now
            override fun toCalendar(millis: Long): Calendar = Calendar.getInstance()
            override fun isTimeInSync() = true
            override fun formatNow(desiredFormat: String) = ""
        }
        val scheduler = TestScheduler()
        // Any work on the computation scheduler also lands on the TestScheduler, so only
        // advanceTimeBy moves it.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val view = object : Strings(), MfaTimerView {
            override fun startTimer() { calls += "start" }
            override fun stopTimer() { calls += "stop" }
            override fun getTimerEvents(): Observable<Boolean> = Observable.just(false, true, true)
            override fun showProgressValue(text: String, progress: Float) { calls += "$text $progress" }
            override fun animateProgress(progress: Float, duration: Long) { calls += "animate $progress $duration" }
        }
        // The window runs from 0 to 60,000 ms, and both scheduler arguments use the test
        // scheduler.
        val presenter = CountdownPresenter(scheduler, scheduler, analytics, 0L, 60_000L, clock)
        presenter.onAttach(view)
        scheduler.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        // Past the end of the window, the text reads "00:00" and progress stays at 1.0 rather than
        // 61/60.
        clock.now = 61_000L
        scheduler.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        // Restored before asserting, so a failing assertion can't leave the handler in place for
        // other tests.
        RxJavaPlugins.reset()
        // The animation starts at the passed share and runs for the full 60,000 ms window.
        assertEquals(listOf("animate 0.25 60000", "00:45 0.25", "00:00 1.0", "start"), view.calls)
    }
}
