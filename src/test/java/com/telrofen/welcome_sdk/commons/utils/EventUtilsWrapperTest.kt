/*
 * Sends events through EventUtilsWrapper for the ID module and collects what the welcome object's
 * eventResultBus emits. The wrapper reads the current name from the shared ScreenNameHolder at
 * each send, so changing the screen between sends changes the screenName of the next event. Events
 * sent with values keep the caller's entries and gain the module and screen keys.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EventResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A screen's events reach the SDK's event bus with its module and the screen shown when each is sent. */
@RunWith(RobolectricTestRunner::class)
class EventUtilsWrapperTest {

    private val screens = ScreenNameHolder()
    private val heard = mutableListOf<EventResult>()
    /**
     * The wrapper gets no reference to welcome, only a separate empty repository; the subscription
     * made here alone links the bus to `heard`.
     */
    private val wrapper = run {
        val welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        // Subscribed before any send so every event is recorded; the subscription is never
        // disposed.
        welcome.eventResultBus.subscribe { heard += it }
        EventUtilsWrapper(IncodeWelcomeRepository(null, null), screens, Modules.ID)
    }

    @Test
    fun anEventCarriesTheModuleAndTheScreenShownWhenItIsSent() {
        // The screen is set before each send; each event takes the name that is current at that
        // moment.
        screens.updateScreenName(ScreenName.FRONT_ID_CAMERA_CAPTURE)
        wrapper.sendEvent(Event.CONTINUE)
        screens.updateScreenName(ScreenName.FRONT_ID_HELP)
        wrapper.sendEvent(Event.TUTORIAL_SHOWN)

        // The module is written as "ID" and the screen as its enum name.
        assertEquals(
            listOf(
                EventResult(Event.CONTINUE, mapOf("module" to "ID", "screenName" to "FRONT_ID_CAMERA_CAPTURE")),
                EventResult(Event.TUTORIAL_SHOWN, mapOf("module" to "ID", "screenName" to "FRONT_ID_HELP")),
            ),
            heard
        )
    }

    @Test
    fun anEventWithValuesIsSentByNameWithTheScreenAddedToThem() {
        screens.updateScreenName(ScreenName.FRONT_ID_CAMERA_CAPTURE)
        // The caller's map holds only "logs"; the emitted data adds module and screenName beside
        // it.
        wrapper.sendEventWithValues(Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID, hashMapOf("logs" to "frame 3"))

        assertEquals(
            listOf(
                EventResult(
                    Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID,
                    mapOf("module" to "ID", "screenName" to "FRONT_ID_CAMERA_CAPTURE", "logs" to "frame 3")
                )
            ),
            heard
        )
    }
}
