package twofa

import app.authenticator.getAppComponent
import app.authenticator.getUserComponentDefaults
import app.authenticator.twofa.SeedRegistrationState
import app.authenticator.twofa.SeedRegistrationViewModelFactory
import au.com.valrevan.authenticator.AuthenticatorApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The seed registration step of the 2FA setup against the Mock bank: the view model over the
 * login's graph, with the lookups ActivityFragmentComponent hands it.
 */
@RunWith(RobolectricTestRunner::class)
class SeedRegistrationTest {

    private val app = (RuntimeEnvironment.getApplication() as AuthenticatorApplication).apply {
        getAppComponent().userAccountRepository.setEnvironment("Mock")
    }

    private val graph = app.getUserComponentDefaults()
    private val accounts = graph.getAuthProvider()

    /** Runs the step until it fails or hands on to the tutorial or summary screen. */
    private fun registerSeed(): SeedRegistrationState {
        val viewModel = SeedRegistrationViewModelFactory.create(
            { graph.getSearchRepository() }, { graph.getApiClient() }, { graph.getAuthProvider() },
            { graph.getDeviceHealthProvider() }, { graph.getAccountRepository() }
        ).get()
        viewModel.registerSeed()
        repeat(100) {
            if (viewModel.getState().run { !errorOccurred && !showStartTutorialScreen && !showOnBoardingSummaryScreen }) Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return viewModel.getState()
    }

    @Test
    fun registeringTheSeedGivesTheLoginItsSeed() {
        // The login's graph resolves its account when first asked: each login so far gets the MAC.
        graph.getSearchRepository()
        accounts.accounts.forEach { accounts.updateAccountDetails(it.id, "12345678", "Sam", "PB") }

        assertFalse(registerSeed().errorOccurred)
        assertEquals(listOf("3132333435363738393031323334353637383930"), accounts.accounts.mapNotNull { it.seed })
    }

    @Test
    fun aLoginWithoutAMacGetsNoSeedAndIsOfferedARetry() {
        val state = registerSeed()
        assertTrue(state.errorOccurred)
        assertFalse(state.isSeedRegistering)
        assertTrue(accounts.accounts.none { it.seed != null })
    }
}
