package twofa

import analytics2.CompositeAnalyticsTracker
import app.authenticator.getAppComponent
import app.authenticator.getUserComponentDefaults
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.repository.twoFa.model.TwoFaQuestionList
import androidx.fragment.app.FragmentActivity
import contract.TwoFaPoolView
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import twofa.flow.TwoFaStatusFlowFactory
import java.lang.reflect.Proxy

/** The 2FA setup presenter after a login, fetching its question pool from the Mock bank. */
@RunWith(RobolectricTestRunner::class)
class TwoFaPoolTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    /**
     * Idles the main looper until the view has been told [name], or gives up after 5 s: the Mock bank
     * answers after its configured delay on a thread of its own (the pool is fetched twice here, in
     * onAttach and again in onDismiss, nearly a second in all), so a fixed short wait misses it.
     */
    private fun awaitCall(calls: List<Pair<String, List<Any?>>>, name: String) {
        val end = System.currentTimeMillis() + 5000
        while (calls.none { it.first == name } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun aNotRegisteredLoginGetsTheMockQuestionPoolAndGoesOnToItsMobileOnceAnswered() {
        val calls = ArrayList<Pair<String, List<Any?>>>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = Proxy.newProxyInstance(TwoFaPoolView::class.java.classLoader, arrayOf(TwoFaPoolView::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            if (method.name == "getHostActivity") activity else null
        } as TwoFaPoolView
        app.getAppComponent().userAccountRepository.setEnvironment("Mock")
        val graph = app.getUserComponentDefaults()
        val presenter = TwoFaStatusFlowFactory("NOT_REGISTERED").createStatusFlow(AndroidSchedulers.mainThread(),
            graph.getSecureStorage(), graph.getSecureTokenStore(), graph.getAccountRepository(), CompositeAnalyticsTracker())

        presenter.onAttach(view)
        awaitCall(calls, "navigateByStatus")
        assertEquals("NOT_REGISTERED", calls.single { it.first == "navigateByStatus" }.second[0])

        presenter.onDismiss()
        awaitCall(calls, "navigateToSelectQuestions")
        val step = calls.last { it.first == "navigateToSelectQuestions" }.second
        val pool = step[0] as TwoFaQuestionList
        assertEquals(listOf("What was the name of your first pet?", "In which city were you born?"), pool.questionList.map { it.question })
        assertEquals(0, step[1])

        val answered = pool.questionList[1].apply { answer = "Sydney" }
        presenter.showQuestion(0, answered)
        assertEquals("navigateToRegisterMobile", calls.last().first)
        assertEquals(listOf(answered), calls.last().second[2])
    }
}
