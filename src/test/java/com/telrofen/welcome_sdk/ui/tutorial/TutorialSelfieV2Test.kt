package com.telrofen.welcome_sdk.ui.tutorial

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.EventResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The selfie tutorial in the SDK's Compose theme: leaving it through the exit prompt. */
@RunWith(RobolectricTestRunner::class)
class TutorialSelfieV2Test {
    private val events = mutableListOf<Event>()
    private lateinit var welcome: IncodeWelcome

    @Before
    fun setUp() {
        welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        // The session sets up the repository graph; this test hands in a repository with no sources.
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(IncodeWelcomeRepository(null, null))
        welcome.eventResultBus.subscribe { result: EventResult -> events += result.event }
    }

    @Test
    fun leavingAsksFirstAndPublishesFalse() {
        val tips = welcome.selfieTipsBus.test()
        // Created only: once shown, the screen's endless Lottie animation keeps Robolectric's frame loop busy.
        val activity = Robolectric.buildActivity(TutorialSelfieV2Activity::class.java).create().get()

        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertTrue(tips.values().isEmpty())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(false), tips.values())
        assertTrue(activity.isFinishing)
        assertEquals(listOf(Event.TUTORIAL_SHOWN, Event.EXIT_PROMPT, Event.EXIT_CONFIRMED), events.filter { it == Event.TUTORIAL_SHOWN || it == Event.EXIT_PROMPT || it == Event.EXIT_CONFIRMED })
    }
}
