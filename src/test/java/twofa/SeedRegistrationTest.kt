package twofa

import app.authenticator.getAppComponent
import app.authenticator.getUserComponentDefaults
import app.authenticator.twofa.SeedRegistrationViewModelFactory
import au.com.valrevan.authenticator.AuthenticatorApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    @Test
    fun registeringTheSeedGivesTheLoginItsSeed() {
        app.getAppComponent().userAccountRepository.setEnvironment("Mock")
        val graph = app.getUserComponentDefaults()
        val accounts = graph.getAuthProvider()
        // The login's graph resolves its account when first asked: each login so far gets the MAC.
        graph.getSearchRepository()
        accounts.accounts.forEach { accounts.updateAccountDetails(it.id, "12345678", "Sam", "PB") }

        val viewModel = SeedRegistrationViewModelFactory.create(
            { graph.getSearchRepository() }, { graph.getApiClient() }, { graph.getAuthProvider() },
            { graph.getDeviceHealthProvider() }, { graph.getAccountRepository() }
        ).get()
        viewModel.registerSeed()
        repeat(100) {
            if (viewModel.getState().run { !errorOccurred && !showStartTutorialScreen && !showOnBoardingSummaryScreen }) Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertEquals(listOf("3132333435363738393031323334353637383930"), accounts.accounts.mapNotNull { it.seed })
        assertFalse(viewModel.getState().errorOccurred)
    }
}
