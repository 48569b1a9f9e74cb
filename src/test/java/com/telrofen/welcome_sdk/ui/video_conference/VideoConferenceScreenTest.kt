/*
 * Runs the video conference screen under Robolectric, with the session's repository swapped for
 * one the tests can inspect. One test starts onboarding from a plain host activity with a flow
 * that holds only a conference module. It then builds the started VideoConferenceActivity from the
 * recorded intent, backs out of it, and checks the listener's events and that nothing else starts.
 * The other test builds the screen directly and joins a ChatAdapter to its message subject. It
 * then publishes one user message and one interviewer message and inflates each row by hand to
 * check its text, time and avatar.
 */
package com.telrofen.welcome_sdk.ui.video_conference

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import biometrics.startOnboarding
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Conference
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.repositoryComponent
import dravotro.view.VerificationEvent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A section's conference module opens the video conference, whose chat shows what the user and the interviewer write. */
@RunWith(RobolectricTestRunner::class)
class VideoConferenceScreenTest {
    /**
     * Kept as a field so the first test can read currentModule after startOnboarding; the two
     * nulls give it no sources.
     */
    private val repository = object : IncodeWelcomeRepository(null, null) {}

    @Before
    fun setUp() {
        // The built instance is not kept; only its repository component is replaced, which is what
        // lets the check on repository.currentModule see the module the flow chose.
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
            .incodeWelcomeRepositoryComponent = repositoryComponent(repository)
    }

    @Test
    fun aConferenceModuleOpensTheScreenAndLeavingItCancelsTheSection() {
        val events = mutableListOf<VerificationEvent>()
        // setup() takes the host through create, start and resume, so it is live when
        // startOnboarding starts the next activity from it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Flow tagged VC with a single default conference module; the lambda collects every
        // VerificationEvent the flow reports.
        startOnboarding(host, FlowConfig.Builder().setFlowTag("VC").addConference(Conference.Builder().build()).build()) {
            events += it
        }

        // Robolectric records started activities instead of launching them; reading
        // nextStartedActivity consumes the entry, which is why the later check finds none.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(VideoConferenceActivity::class.java.name, started.component!!.className)
        assertEquals(Modules.CONFERENCE, repository.currentModule)
        // Building from the recorded intent gives the screen whatever extras startOnboarding put
        // on it.
        val screen = Robolectric.buildActivity(VideoConferenceActivity::class.java, started).setup().get()

        // Suppressed because onBackPressed is deprecated; the call plays the user leaving the
        // screen.
        @Suppress("DEPRECATION")
        screen.onBackPressed()

        assertTrue(screen.isFinishing)
        // The app's listener hears the user's cancel as OpenedEvent.
        assertEquals(listOf<VerificationEvent>(VerificationEvent.OpenedEvent), events)
        // Nothing is started after the cancel, so the section ends instead of moving to another
        // screen.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun theChatShowsEachMessageInItsAuthorsLayoutAndOnlyTheUsersWithTheAvatar() {
        // Built without an intent, so no flow is running and the chat works on the screen's own
        // message list.
        val screen = Robolectric.buildActivity(VideoConferenceActivity::class.java).setup().get()
        // The adapter reads the screen's chatMessages list, so messages the screen adds are what
        // it counts and binds.
        val adapter = ChatAdapter(screen.chatMessages, File(screen.filesDir, "avatar.jpg"))
        // As the chat fragment joins them: each new message rebinds the list.
        screen.newChatMessagePublishSubject.subscribe { adapter.onNewChatMessage() }
        // Subscribed after the adapter's own subscription, so this observer counts the same
        // notices that rebind the list.
        val notices = screen.newChatMessagePublishSubject.test()

        // The user's message goes in through userChatPublishSubject and the interviewer's through
        // showChatMessage; both paths must end in a notice on newChatMessagePublishSubject, which
        // the count of 2 checks.
        screen.userChatPublishSubject.onNext(
            VideoConferenceChatMessage("Hello", 0L, VideoConferenceChatMessageAuthor.USER))
        screen.showChatMessage(
            VideoConferenceChatMessage("Welcome", 0L, VideoConferenceChatMessageAuthor.INTERVIEWER))

        assertEquals(2, notices.valueCount())
        assertEquals(2, adapter.itemCount)
        // A detached RecyclerView with a layout manager only serves as the parent for inflating
        // rows; the adapter is never set on it.
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        val user = row(adapter, list, 0)
        val interviewer = row(adapter, list, 1)
        assertEquals("Hello", user.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertNotNull(user.findViewById<View>(R.id.ivAvatar))
        // Even a timestamp of 0L must format to some non-empty time text.
        assertTrue(user.findViewById<TextView>(R.id.tvTime).text.isNotEmpty())
        assertEquals("Welcome", interviewer.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertNull(interviewer.findViewById<View>(R.id.ivAvatar))
    }

    /**
     * Does by hand what a RecyclerView does for one position: asks for the view type, creates a
     * holder of that type and binds the message at that position.
     */
    private fun row(adapter: ChatAdapter, list: RecyclerView, position: Int): View {
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }
}
