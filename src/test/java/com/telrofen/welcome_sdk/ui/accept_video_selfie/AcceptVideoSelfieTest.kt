/*
 * Builds the SDK with a repository that has no sources and collects every event result into a list
 * from setUp onward. The tests open AcceptVideoSelfieActivity and press accept, press back, or
 * answer the exit prompt twice. They check the result on the screen's bus, whether it finishes,
 * and the events in emission order with their data maps.
 */
package com.telrofen.welcome_sdk.ui.accept_video_selfie

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.telrofen.welcome_sdk.repositoryComponent
import org.robolectric.RuntimeEnvironment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.EventResult
import com.telrofen.welcome_sdk.results.ResultCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The accept-video-selfie screen over the SDK's base screen: its result and the events it reports. */
@RunWith(RobolectricTestRunner::class)
class AcceptVideoSelfieTest {
    /**
     * Filled in emission order from setUp on, so index 0 is always the screen's SCREEN_OPENED.
     */
    private val events = mutableListOf<EventResult>()
    private lateinit var welcome: IncodeWelcome

    @Before
    fun setUp() {
        welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        // The session sets up the repository graph; this test hands in a repository with no sources.
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(IncodeWelcomeRepository(null, null))
        // Subscribed before any activity is built, so opening events are not missed.
        welcome.eventResultBus.subscribe { events += it }
    }

    @Test
    fun acceptingPublishesSuccessAndReportsTheScreen() {
        val results = welcome.acceptVideoSelfieBus.test()
        val activity = Robolectric.buildActivity(AcceptVideoSelfieActivity::class.java).setup().get()

        activity.findViewById<android.view.View>(R.id.btnAccept).performClick()

        assertEquals(ResultCode.SUCCESS, results.values().single().resultCode)
        assertTrue(activity.isFinishing)
        // Accepting reports exactly two events: the screen opening and then closing.
        assertEquals(listOf(Event.SCREEN_OPENED, Event.SCREEN_CLOSED), events.map { it.event })
        // The opening event's data names ACCEPT_VIDEO_SELFIE as both the module and the screen.
        assertEquals(mapOf("module" to "ACCEPT_VIDEO_SELFIE", "screenName" to "ACCEPT_VIDEO_SELFIE"), events[0].data)
        // The repository also records the screen as its current screen name.
        assertEquals("ACCEPT_VIDEO_SELFIE", welcome.incodeWelcomeRepositoryComponent.incodeRepository.currentScreenName.name)
    }

    @Test
    fun goingBackCancelsTheModule() {
        val results = welcome.acceptVideoSelfieBus.test()
        val activity = Robolectric.buildActivity(AcceptVideoSelfieActivity::class.java).setup().get()

        @Suppress("DEPRECATION")
        activity.onBackPressed()

        assertEquals(ResultCode.USER_CANCELLED, results.values().single().resultCode)
        assertTrue(activity.isFinishing)
        // Index 1 is the event right after SCREEN_OPENED.
        assertEquals(Event.USER_CANCELLED, events[1].event)
    }

    @Test
    fun theExitPromptReportsTheAnswerAndRunsTheExitOnlyWhenConfirmed() {
        val activity = Robolectric.buildActivity(AcceptVideoSelfieActivity::class.java).setup().get()
        var exited = 0

        // handleExit shows an AlertDialog, and the callback given to it runs only when the exit is
        // confirmed.
        activity.handleExit { _, _ -> exited++ }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs the dialog's posted click handling; the negative button means stay.
        shadowOf(Looper.getMainLooper()).idle()
        activity.handleExit { _, _ -> exited++ }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the positive answer ran the exit callback.
        assertEquals(1, exited)
        // drop(1) skips SCREEN_OPENED; each prompt is followed by an EXIT_CONFIRMED event,
        // whichever answer is chosen.
        assertEquals(
            listOf(Event.EXIT_PROMPT, Event.EXIT_CONFIRMED, Event.EXIT_PROMPT, Event.EXIT_CONFIRMED),
            events.drop(1).map { it.event })
        // The answer is carried in the event's data, "stay" for the negative button and "exit" for
        // the positive one.
        assertEquals(listOf("stay", "exit"), events.filter { it.event == Event.EXIT_CONFIRMED }.map { it.data["answer"] })
    }
}
