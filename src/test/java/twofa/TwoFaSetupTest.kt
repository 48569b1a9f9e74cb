/*
 * Hosts SelectSecurityQuestionsFragment inside a child container of a bare host fragment in a
 * Robolectric FragmentActivity, then presses its next button three times: with an empty answer,
 * with an answer already in its given list, and with a new one. The test checks that the first two
 * presses only put an error text on screen, and that only the third reaches the host through
 * SelectSecurityQuestionsListener.
 */
package twofa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.twofa.view.fragment.SelectSecurityQuestionsFragment
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import au.com.valrevan.repository.twoFa.model.TwoFaQuestionList
import listeners.SelectSecurityQuestionsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The 2FA setup after a login: a security question step (SelectSecurityQuestionsFragment with its
 * presenter from ConfirmFragmentComponent over the login's graph), hosted as the setup screen hosts it.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFaSetupTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    /**
     * Sleeps 20 ms and then idles the main looper, 25 times over, so work that reaches the main
     * looper within about half a second gets run; anything posted after that window is left
     * pending.
     */
    private fun settle() = repeat(25) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }

    private fun question(number: Int, text: String) = TwoFaQuestion().apply { questionNumber = number; question = text }

    /** Hosts a question step as the setup screen does, and records what it hands back. */
    class Host : Fragment(), SelectSecurityQuestionsListener {
        /**
         * Each onQuestionSelected call, in order, as position to question; the test expects
         * exactly one entry after the three presses.
         */
        val answered = ArrayList<Pair<Int, TwoFaQuestion>>()
        /**
         * The container needs the id fragment_container, because the child transaction adds the
         * step under that id; commitNow throws when no view in the host has it.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.fragment_container }
        override fun onQuestionSelected(questionPosition: Int, question: TwoFaQuestion) { answered += questionPosition to question }
        override fun hideProgress() {}
    }

    @Test
    fun aQuestionStepTakesOnlyANewNonEmptyAnswer() {
        val list = TwoFaQuestionList().apply { questionList = arrayListOf(question(1, "First pet?"), question(2, "Birth city?")) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        // commitNow runs the transaction at once, so the host's view and its container exist
        // before the step is added into them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The last argument holds "Rex", which the test then expects the step to reject as a
        // duplicate answer.
        val step = SelectSecurityQuestionsFragment.newInstance(list, 1, null, arrayListOf("Rex"))
        host.childFragmentManager.beginTransaction().add(R.id.fragment_container, step).commitNow()
        settle()
        val root = step.requireView()
        val error = root.findViewById<TextView>(R.id.txt_error)
        // The step was given position 1, and the title is expected to show that number plus one.
        assertEquals("Security question 2", root.findViewById<TextView>(R.id.txt_title).text.toString())

        root.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(app.getString(R.string.two_fa_empty_answer), error.text.toString())

        root.findViewById<EditText>(R.id.et_answer).setText("Rex")
        root.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(app.getString(R.string.two_fa_duplicate_answer), error.text.toString())
        // Neither rejected press may reach the host's listener.
        assertTrue(host.answered.isEmpty())

        root.findViewById<EditText>(R.id.et_answer).setText("Sydney")
        root.findViewById<View>(R.id.btn_next).performClick()
        // single() fails unless exactly one answer arrived, so only the third press counts.
        val (position, question) = host.answered.single()
        assertEquals(1, position)
        // The step is expected to hand back the question with the typed answer set on it.
        assertEquals("First pet?" to "Sydney", question.question to question.answer)
    }
}
