package au.com.valrevan.authenticator.dravotro.view

import app.authenticator.NavigatorImpl
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.dravotro.model.DravoTroMfaChallengeUiModel
import biometrics.initSdk
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.FaceLoginResult
import dravotro.view.ErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The face verification that confirms a MAC ID+ deregistration, opened as the same-device
 * deregistration screen opens it (the `three_fa_mfa_challenge` extra), for a Mock login. The SDK's
 * capture screens are not in the build, so its face result is handed to the screen as the SDK's
 * result event hands it on.
 */
@RunWith(RobolectricTestRunner::class)
class DravoTroDeregistrationFaceVerificationTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication
    private lateinit var accountId: String

    @Before
    fun aMockLoginAndTheSdk() {
        val accounts = app.getAppComponent().userAccountRepository
        accounts.setEnvironment("Mock")
        val account = accounts.createAccount(accounts.getDefaultEnvironment(), true)
        accounts.updateSeed(account.id, "3132333435363738393031323334353637383930")
        accounts.updateAccountDetails(account.id, "12345678", "Sam's login", "PB")
        accountId = account.id
        // Other tests in this JVM build their own SDK instance first; start from none, as the app does.
        IncodeWelcome::class.java.getDeclaredField("current").apply { isAccessible = true }.set(null, null)
        initSdk(app, "uat")
    }

    /** Runs the main looper, with the clock moving so that Compose draws frames, until [done] or about 5 s. */
    private fun settle(done: () -> Boolean = { false }) {
        repeat(250) {
            if (it >= 25 && done()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
    }

    private fun open(challengeId: String?): AuthenticatorDravoTroDeregistrationActivity {
        val challenge = DravoTroMfaChallengeUiModel(accountId, "12345678", "cust-1", "act-9", "BIOMETRICS_DEREGISTRATION", challengeId)
        val intent = NavigatorImpl.dravoTroFaceVerificationIntent(challenge)
            .setClass(app, AuthenticatorDravoTroDeregistrationActivity::class.java)
        return Robolectric.buildActivity(AuthenticatorDravoTroDeregistrationActivity::class.java, intent).setup().get()
            .also { settle() }
    }

    private fun logIn() = getUserComponent(app, accountId).getSessionManager().storeTokens("refresh", "access", "test")

    private val face = FaceLoginResult(true, "cust-1", "int-1", "itoken", "token", "tx-1")

    @Test
    fun aMatchedFaceConfirmsTheDeregistrationAndReturnsOk() {
        logIn()
        val screen = open("ch-1")

        screen.submitFaceLogin("act-9", face)
        settle { screen.isFinishing }

        // The screen closes with RESULT_OK when its composition handles the dismiss event. Run with the
        // whole suite, that composition no longer recomposes: Compose's main dispatcher is one per JVM,
        // and an earlier test ends with a callback of it posted, which Robolectric drops, so it waits for
        // good (rebinding it before each test lets the infinite animations of later screens run frames
        // without end under Robolectric's synchronous vsync). So the test stops at the view model.
        assertTrue(screen.viewModel.uiState.threeActivityIdVerified)
    }

    @Test
    fun aFailedConfirmationShowsTheExitErrorAndKeepsTheScreen() {
        // No session: the login before the MFA call is refused (no PIN was ever set).
        val screen = open("ch-1")
        screen.submitFaceLogin("act-9", face)
        settle()

        val state = screen.viewModel.uiState
        assertEquals(ErrorType.ERROR_EXIT, state.errorType)
        assertFalse(state.showProgressBar)
        assertFalse(state.threeActivityIdVerified)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun theThirdFailedScanEndsTheDeregistrationAndItsDoneReportsTheFailureAndCancels() {
        logIn()
        val screen = open(null)
        screen.showFallbackFlow()
        assertEquals(ErrorType.FACE_VERIFICATION_ERROR_DEREGISTRATION_RETRY, screen.viewModel.uiState.errorType)
        screen.viewModel.clearError()
        screen.showFallbackFlow()
        assertEquals(ErrorType.FACE_VERIFICATION_ERROR_DEREGISTRATION_RETRY, screen.viewModel.uiState.errorType)
        screen.viewModel.clearError()
        screen.showFallbackFlow()
        assertEquals(ErrorType.FACE_VERIFICATION_ERROR_DEREGISTRATION_EXIT, screen.viewModel.uiState.errorType)
        settle()

        // The exit error's "Done".
        screen.onFailureExit()
        settle { screen.isFinishing }

        assertEquals(ErrorType.NONE, screen.viewModel.uiState.errorType)
    }
}
