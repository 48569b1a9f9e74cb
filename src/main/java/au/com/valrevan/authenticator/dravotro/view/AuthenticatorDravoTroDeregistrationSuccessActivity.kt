/*
 * Shows a success screen after a DravoTro deregistration and decides where the user goes next.
 * createIntent packs the mac id, user id and two routing flags into the intent, and the properties
 * below read them lazily. onCreate injects the view model factory and then composes the screen.
 * The view model, keyed by mac id and user id, loads its data once, and the screen's action button
 * ends the flow through finishFlow.
 */
package au.com.valrevan.authenticator.dravotro.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import au.com.valrevan.utils.SavedStateViewModelFactory
import app.auth3.AuthService
import app.view.BaseMvpActivity
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.theme.AppTheme
import app.injection.dravotro.AuthenticatorDravoTroDeregistrationSuccessViewModel
import app.injection.dravotro.DravoTroDeregistrationSuccessScreen
import app.useraccount.UserAccountRepository
import javax.inject.Inject

class AuthenticatorDravoTroDeregistrationSuccessActivity : BaseMvpActivity() {

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory.AssistedFactory<*>

    /**
     * The extra is read on first access, not at launch, so a missing value throws only when the
     * view model or screen first needs it.
     */
    private val macId: String by lazy { intent.getStringExtra(BUNDLE_EXTRA_MAC) ?: throw RuntimeException("please use newInstance") }
    private val userId: String by lazy { intent.getStringExtra(BUNDLE_EXTRA_MAC_COMPONENT_USER_ID) ?: throw RuntimeException("please use newInstance") }
    /**
     * Defaults to false when the extra is absent, so a bare intent finishes with RESULT_OK.
     */
    private val redirectToDashBoard: Boolean by lazy { intent.getBooleanExtra(BUNDLE_EXTRA_REDIRECT_TO_DASH_BOARD, false) }
    private val isFromMBanking: Boolean by lazy { intent.getBooleanExtra(BUNDLE_EXTRA_IS_FROM_MBANKING, false) }

    /**
     * Looks up the user component for userId on every call.
     */
    private fun loadAccount(): UserAccountRepository = getUserComponent(this, userId).getAuthProvider()
    private fun loadCredentials(): AuthService = getUserComponent(this, userId).getAccountRepository()
    private fun injectDependencies() {
        DaggerDravoTroComponent.builder()
            .appComponent(getAppComponent(context = this))
            .build()
            .inject(this)

    }
    /**
     * The factory lambda runs on first access to viewModel, handing the saved-state factory a
     * bundle with the mac id and user id as its default arguments.
     */
    private val viewModel by viewModels<AuthenticatorDravoTroDeregistrationSuccessViewModel> {
        viewModelFactory.create(
            this,
            bundleOf(
                BUNDLE_EXTRA_MAC to macId,
                BUNDLE_EXTRA_MAC_COMPONENT_USER_ID to userId
            )
        )
    }


    // Flows started from mBanking always return to the caller; otherwise the dashboard redirect is honoured.
    private fun finishFlow() {
        if (isFromMBanking) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (redirectToDashBoard) {
            // This branch sets no result and does not call finish here.
            moveToDashboard()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    @Composable
    private fun successScreen() {
        DravoTroDeregistrationSuccessScreen(
            uiState = viewModel.getUiState(),
            analytics = analytics,
            extras = mapOf("mac_id" to macId),
            onActionClick = { finishFlow() }
        )

        // With a Unit key, the load runs once per composition rather than on every recomposition,
        // and runs again if the activity is recreated.
        LaunchedEffect(Unit) {
            viewModel.loadMacIdPlusAccountByMacId(loadCredentials(), loadAccount())
        }

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first so viewModelFactory is set before composition touches
        // viewModel.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setContent { AppTheme { successScreen() } }

    }

    companion object {

        /**
         * The keys are private, so outside callers can only set these extras through createIntent.
         */
        private const val BUNDLE_EXTRA_MAC = "extra_mac_id"

        private const val BUNDLE_EXTRA_MAC_COMPONENT_USER_ID = "extra_mac_component_user_id"

        private const val BUNDLE_EXTRA_REDIRECT_TO_DASH_BOARD = "extra_redirect_to_dash_board"

        private const val BUNDLE_EXTRA_IS_FROM_MBANKING = "extra_is_from_mbanking"

        /**
         * For example, createIntent(ctx, "m1", "u1", true, false) opens the dashboard when the
         * action is clicked.
         */
        fun createIntent(context: Context, macId: String, userId: String, redirectToDashBoard: Boolean, isFromMBanking: Boolean): Intent {
            return Intent(context, AuthenticatorDravoTroDeregistrationSuccessActivity::class.java)
                .putExtra(BUNDLE_EXTRA_MAC, macId)
                .putExtra(BUNDLE_EXTRA_MAC_COMPONENT_USER_ID, userId)
                .putExtra(BUNDLE_EXTRA_REDIRECT_TO_DASH_BOARD, redirectToDashBoard)
                .putExtra(BUNDLE_EXTRA_IS_FROM_MBANKING, isFromMBanking)
        }
    }
}
