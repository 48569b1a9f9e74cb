package qrlogin

import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.qrcode.model.QRLogInErrorTypes
import au.com.valrevan.utils.ResourceStatus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The login with a bank app's auth code (the login options screen's view model), in the Mock environment. */
@RunWith(RobolectricTestRunner::class)
class QrLoginTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    /** The view model as the login options graph builds it over the user graph. */
    private fun viewModel(): QrLoginViewModel {
        val user = app.getUserComponent()
        return QrLoginViewModelFactory.create(
            { user.getEventBus() }, { user.getAccountRepository() }, { user.getAnalytics() }, { user.getAuthProvider() }
        ).get()
    }

    /** Stores a login with a seed for [mac]; [tokensValid] false once its tokens were revoked. */
    private fun addLogin(mac: String, tokensValid: Boolean = true) {
        val accounts = app.getAppComponent().userAccountRepository
        val account = accounts.createAccount(accounts.getDefaultEnvironment(), false)
        accounts.updateSeed(account.id, "3132333435363738393031323334353637383930")
        accounts.updateAccountDetails(account.id, mac, "Sam's login", "PB")
        accounts.setTokensValid(account.id, tokensValid)
    }

    @Test
    fun anAuthCodeForAMacAlreadyOnTheDeviceIsRefused() {
        // The Mock environment, as the environment picker sets it; its TamApi/getQRCodeMac gives MAC 12345678.
        app.getAppComponent().userAccountRepository.setEnvironment("Mock")
        addLogin("12345678")
        val model = viewModel()
        model.fetchMacForAuthCode("auth-code")
        repeat(50) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val state = model.loginState.value!!
        assertEquals(ResourceStatus.ERROR, state.status)
        assertEquals(QRLogInErrorTypes.MAC_ALREADY_ADDED, model.toLoginErrorType(state.error!!))
    }

    @Test
    fun theBankAppIsToldOnlyTheMacsWithLiveTokens() {
        addLogin("11112222")
        addLogin("33334444", tokensValid = false)
        val intent = viewModel().createFetchAuthCodeIntent()
        assertEquals("au.com.valrevan.banking.FETCH_AUTH_CODE", intent.action)
        assertArrayEquals(arrayOf("11112222"), intent.getStringArrayExtra("auth_code_existing_macs_key"))
    }

    @Test
    fun errorsMapToTheirLoginErrorTypes() {
        val model = viewModel()
        assertEquals(QRLogInErrorTypes.INVALID_OR_EXPIRED_CODE, model.toLoginErrorType(Throwable("INVALID_OR_EXPIRED_CODE")))
        assertEquals(QRLogInErrorTypes.UNKNOWN, model.toLoginErrorType(Throwable()))
    }
}
