/*
 * Shows the register-authenticator Compose screen under the app theme and forwards its Next click
 * to the view model. onCreate first builds the dependency graph from the user component defaults
 * and the intent's MAC extra, then injects the view model factory into the activity.
 */
package au.com.valrevan.authenticator.login.view.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.authenticator.getUserComponentDefaults
import app.injection.AuthComponent
import app.injection.AuthModule
import app.phone.PhoneDialer
import app.theme.AppTheme
import app.view.BaseMvpActivity
import au.com.valrevan.utils.ActivityViewModelFactory
import auth.R
import authenticator.viewmodel.RegisterAuthenticatorViewModel
import javax.inject.Inject
import login.compose.RegisterAuthenticatorScreen

/**
 * The register-authenticator step: [RegisterAuthenticatorScreen] over [RegisterAuthenticatorViewModel],
 * joined by AuthComponent for the login of the "EXTRA_MAC" extra. Nothing in the tree opens it yet.
 */
class AuthRegisterAuthenticatorActivity : BaseMvpActivity() {

    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory<RegisterAuthenticatorViewModel>

    private val viewModel: RegisterAuthenticatorViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and setContent. The viewModels delegate reads
        // viewModelFactory only when viewModel is first used, here on the Next click, so the
        // factory is set by then. A missing EXTRA_MAC reaches AuthModule as null.
        AuthComponent.builder()
            .setParentComponent(getUserComponentDefaults())
            .setModule(AuthModule(intent.getStringExtra("EXTRA_MAC")))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                RegisterAuthenticatorScreen(
                    onBackClicked = { finish() },
                    onNextBtnClicked = { viewModel.onNextBtnClicked() },
                    onVisitHelpCenterClicked = { PhoneDialer.openLink(this, getString(R.string.etb_three_fa_help_centre_link)) },
                    isNextEnabled = true,
                )
            }
        }
    }
}
