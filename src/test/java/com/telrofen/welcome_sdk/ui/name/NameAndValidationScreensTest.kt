/*
 * Drives the name screen through Robolectric and calls the government validation presenter
 * directly, then observes the results each one publishes on the SDK's buses. setUp builds a new
 * IncodeWelcome with a repository that has no sources before each test. Each test subscribes a
 * test observer to the right bus before it triggers the screen or presenter, so every published
 * result is recorded.
 */
package com.telrofen.welcome_sdk.ui.name

import android.content.Context
import android.widget.Button
import android.widget.EditText
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationContract
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's name screen and the government validation's verdict, through the SDK's own classes. */
@RunWith(RobolectricTestRunner::class)
class NameAndValidationScreensTest {
    /**
     * Rebuilt in setUp, so each test works on its own instance.
     */
    private lateinit var welcome: IncodeWelcome

    @Before
    fun setUp() {
        welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        // The session sets up the repository graph; these tests hand in a repository with no sources.
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(IncodeWelcomeRepository(null, null))
    }

    @Test
    fun aTypedNameIsPublishedOnceTheButtonIsEnabled() {
        welcome.isCaptureOnlyMode = true
        // Subscribed before the activity exists, so the result published on click is captured.
        val names = welcome.nameBus.test()
        val activity = Robolectric.buildActivity(NameActivity::class.java).setup().get()
        val button = activity.findViewById<Button>(R.id.btnContinue)

        assertFalse(button.isEnabled)
        // Text of spaces only keeps the button disabled, so a blank name can't be submitted.
        activity.findViewById<EditText>(R.id.etName).setText("   ")
        assertFalse(button.isEnabled)
        // Spaces around the name still enable the button; the published name below has them
        // trimmed.
        activity.findViewById<EditText>(R.id.etName).setText(" Ana Lopez ")
        assertTrue(button.isEnabled)
        button.performClick()

        // Exactly one result is published, with SUCCESS and the trimmed name, and the screen
        // finishes.
        val result = names.values().single()
        assertEquals(ResultCode.SUCCESS, result.resultCode)
        assertEquals("Ana Lopez", result.name)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingTheNameScreenCancelsTheModule() {
        val names = welcome.nameBus.test()
        val activity = Robolectric.buildActivity(NameActivity::class.java).setup().get()

        // onBackPressed is deprecated, so the warning is suppressed; the press publishes
        // USER_CANCELLED and finishes the screen.
        @Suppress("DEPRECATION")
        activity.onBackPressed()

        assertEquals(ResultCode.USER_CANCELLED, names.values().single().resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onlyStatusZeroCountsAsAVerifiedIdentity() {
        val verdicts = welcome.getGovernmentValidationBus().test()
        // Counts closeScreen calls, to check that the presenter closes the screen on every
        // verdict.
        var closed = 0
        // A view whose only behaviour is counting closes; all other callbacks do nothing.
        val view = object : GovernmentValidationContract.View {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val screenWidth = 0
            override val screenHeight = 0
            override val screenDensity = 1f
            override fun showNoNetworkMessage() {}
            override fun showNoNetworkMessage(retryCallback: (() -> Unit)?) {}
            override fun closeScreen() { closed++ }
            override fun onIdentityNotVerified() {}
            override fun onError(error: Throwable) {}
            override fun onIdentityVerified() {}
            override fun onGovernmentValidationError(statusCode: Int) {}
        }
        // The presenter takes its repository from the component set in setUp.
        val presenter = GovernmentValidationPresenter(welcome.incodeWelcomeRepositoryComponent.incodeRepository, view)

        // Status 0, status 1 and a null status: only 0 gives isSuccess true, yet all three are
        // published with SUCCESS and each one closes the screen.
        presenter.publishSuccessResult(0)
        presenter.publishSuccessResult(1)
        presenter.publishSuccessResult(null)

        assertEquals(listOf(true, false, false), verdicts.values().map { it.isSuccess })
        assertTrue(verdicts.values().all { it.resultCode == ResultCode.SUCCESS })
        assertEquals(3, closed)
    }
}
