/*
 * Opens the selfie tutorial and checks that Continue publishes true on selfieTipsBus and finishes
 * the activity. The bus is subscribed before the activity is built, so the single value is
 * captured.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.view.View
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.repositoryComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The selfie tutorial built through its Dagger component: continue publishes true on the tips bus. */
@RunWith(RobolectricTestRunner::class)
class TutorialSelfieTest {

    @Test
    fun continuePublishesTrue() {
        val welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(IncodeWelcomeRepository(null, null))
        // Subscribed before the activity exists, so the value published on click is kept.
        val tips = welcome.selfieTipsBus.test()
        // Only create is run; the layout is set by then, so the button can be found and clicked
        // without starting or resuming the activity.
        val activity = Robolectric.buildActivity(TutorialSelfieActivity::class.java).create().get()

        activity.findViewById<View>(R.id.btnContinue).performClick()

        // Exactly one value, true, is published for one click.
        assertEquals(listOf(true), tips.values())
        assertTrue(activity.isFinishing)
    }
}
