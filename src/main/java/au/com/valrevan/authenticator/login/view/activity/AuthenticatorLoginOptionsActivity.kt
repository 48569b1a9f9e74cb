/*
 * Shows the login choices screen, where the user can log in through another installed app, by QR
 * code, or manually, and which also has a clause link and a close button. onCreate runs injection
 * before super.onCreate. It shows the app button only when some activity can handle the view
 * model's fetch-auth-code intent. It then uses any auth code saved in local preferences and starts
 * observing the view model's login state. That state drives a loading overlay: loading shows it,
 * error hides it and shows a toast chosen by error type, and success navigates to two-factor with
 * the resource data. Delayed coroutines in onResume and after handing off to the other app keep
 * the overlay in step with the state.
 */
package au.com.valrevan.authenticator.login.view.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.text.setHeading
import au.com.valrevan.authenticator.qrcode.activity.AuthenticatorQrCodeOptionsActivity
import au.com.valrevan.authenticator.qrcode.model.QRLogInErrorTypes
import au.com.valrevan.lottie.model.LottieHelper
import au.com.valrevan.utils.ResourceStatus
import au.com.valrevan.utils.ActivityViewModelFactory
import au.com.valrevan.utils.canHandleIntent
import au.com.valrevan.utils.createClickableText
import au.com.valrevan.widget.ToastHelper
import app.authenticator.NavigatorImpl
import app.authenticator.getAppComponent
import app.authenticator.getUserComponentDefaults
import app.authenticator.resetApplication
import app.view.BaseMvpActivity
import browser.openUrl
import app.ui.textfield.ButtonVariant
import colors.ColorIds
import databinding.AuthenticatorLoginOptionsBinding
import app.payment2.removeKeys
import app.injection.LoginOptionsComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import loginoptions.R
import qrlogin.QrLoginViewModel
import analytics2.AnalyticsEvent
import app.twofa.navigateToTwoFa
import auth.R as R_auth
import design.R as R_design

class AuthenticatorLoginOptionsActivity : BaseMvpActivity() {

    companion object {
        /**
         * Key of the string extra forwarded to manual login; when the launching intent lacks it,
         * null is passed on.
         */
        private const val EXTRA_MAC = "EXTRA_MAC"
    }

    @Inject
    lateinit var lottieHelper: LottieHelper

    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory<QrLoginViewModel>

    /**
     * The view model is created lazily by the injected factory, so nothing may touch it before
     * setupInjection has run in onCreate.
     */
    private val viewModel by viewModels<QrLoginViewModel> { viewModelFactory }
    private lateinit var binding: AuthenticatorLoginOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // These run ahead of super.onCreate so the injected fields, sessionManager and
        // activityLauncher are assigned before the base creation and everything after it.
        resetApplication()
        setupInjection()
        super.onCreate(savedInstanceState)

        binding = AuthenticatorLoginOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            // canOpenMacApp reads the view model, which works here only because injection has
            // already happened.
            val macAppAvailable = canOpenMacApp()
            btnLoginWithMacApp.visibility = if (macAppAvailable) View.VISIBLE else View.GONE
            // With no handler for the app intent, the alert card is hidden too and the QR button
            // is raised to the primary variant.
            if (btnLoginWithMacApp.isVisible.not()) {
                alertCardAddWithApp.visibility = View.GONE
                btnLoginWithQr.buttonHierarchy = ButtonVariant.PRIMARY
            } else {
                alertCardAddWithApp.apply {
                    setAlertHeaderVisibility(false)
                    setAlertIconVisibility(false)
                    setAlertContentIconVisibility(true)
                    setAlertContentIconWithTint(R_design.drawable.ic_info, R_design.color.icon_tint)
                    setAlertContent(getString(R.string.add_via_app_alert))
                }
                // Joins the title and alert text, as "title, alert", so a screen reader announces
                // the alert along with the heading.
                val contentDescriptionBuilder = StringBuilder()
                    .append(textTitleLoginOptions.text.toString())
                    .append(", ")
                    .append(getString(R.string.add_via_app_alert))
                textTitleLoginOptions.contentDescription = contentDescriptionBuilder.toString()
            }
        }

        binding.textLoginClause.apply {
            // Only the link phrase inside the clause is clickable, and the LinkMovementMethod set
            // below is what lets its span receive taps.
            text = createClickableText(
                text = getString(R_auth.string.login_clause),
                phrase = getString(R_auth.string.login_clause_link_text),
                color = ContextCompat.getColor(binding.root.context, R_auth.color.text_link),
                listener = { onLoginClauseClick() }
            )
            movementMethod = LinkMovementMethod.getInstance()
        }

        with(binding) {
            btnLoginWithMacApp.setOnClickListener { onLoginWithAppClick() }
            btnLoginWithQr.setOnClickListener { onLoginWithQrClick() }
            btnLoginManually.setOnClickListener { onLoginManuallyClick() }
        }
        binding.textTitleLoginOptions.setHeading(true)
        binding.btnClose.contentDescription =
            getString(R_auth.string.label_content_description, getString(R.string.close_label))
        binding.btnClose.setOnClickListener { onCloseClick() }

        // If a code was stored, this starts its fetch; the result reaches the screen through the
        // observer registered on the next line.
        consumeSavedAuthCode()
        observeLoginState()
        lottieHelper.updateColors(binding.lottieQrProgressBar, ColorIds.progress)
    }

    override fun onResume() {
        super.onResume()
        // After 300 ms the overlay is hidden unless the state is LOADING, and a null state also
        // hides it. This clears the overlay that sendUserToMacApp shows when the user returns
        // without a result.
        lifecycleScope.launch {
            kotlinx.coroutines.delay(300L)
            if (viewModel.loginState.value?.status != ResourceStatus.LOADING) setLoadingVisible(false)
        }
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        with(binding) {
            lottieTint.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun canOpenMacApp(): Boolean {
        // This is the same intent that sendUserToMacApp launches, so the button is shown only when
        // its click has something to open.
        return canHandleIntent(viewModel.createFetchAuthCodeIntent())
    }

    private fun onLoginClauseClick() {
        val context = binding.root.context
        context.openUrl(context.getString(R_auth.string.login_clause_link))
    }

    private fun onLoginWithAppClick() {
        sendUserToMacApp()
        analytics.sendEvent2(
            AnalyticsEvent(
                category = "onboarding_with_app"
            )
        )
    }

    private fun onLoginWithQrClick() {
        activityLauncher.startActivity(this, AuthenticatorQrCodeOptionsActivity.createIntent(this))
        analytics.sendEvent2(
            AnalyticsEvent(
                category = "onboarding_with_qr_code"
            )
        )
    }

    private fun onLoginManuallyClick() {
        // Forwards this activity's EXTRA_MAC extra, which is null if absent.
        activityLauncher.startActivity(this, NavigatorImpl.manualLoginIntent(intent.getStringExtra(EXTRA_MAC)))
        analytics.sendEvent2(
            AnalyticsEvent(
                category = "onboarding_manually"
            )
        )
    }

    private fun onCloseClick() {
        finish()
    }

    /**
     * A missing or empty value does nothing. A non-empty code is removed right after its fetch
     * starts, so creating the screen again does not send it twice.
     */
    private fun consumeSavedAuthCode() {
        getLocalPreferences().getString("code", "")?.let { code ->
            if (code.isEmpty().not()) {
                viewModel.fetchMacForAuthCode(code)
                getLocalPreferences().removeKeys("code")
            }
        }
    }

    /**
     * Opened fresh on each call from the application context; the file name together with the key
     * "code" is what links this screen to the stored value.
     */
    private fun getLocalPreferences(): SharedPreferences {
        return applicationContext.getSharedPreferences(
            "auth_code_local_preference",
            Context.MODE_PRIVATE
        )
    }

    private fun setupInjection() {
        LoginOptionsComponent.builder()
            .setParentComponent(getUserComponentDefaults())
            .build()
            .inject(this)
        // Base-class fields are filled from the app component, not by the injection above.
        sessionManager = getAppComponent().sessionManager
        activityLauncher = getAppComponent().navigator
    }

    private fun sendUserToMacApp() {
        try {
            // If no app handles the intent this throws ActivityNotFoundException, and the catch
            // below shows an error toast instead of the overlay.
            startActivity(viewModel.createFetchAuthCodeIntent())
            // Show the loading overlay shortly after handing over to the other app
            lifecycleScope.launch {
                kotlinx.coroutines.delay(500L)
                setLoadingVisible(true)
            }
        } catch (ex: ActivityNotFoundException) {
            ToastHelper.showError(
                this,
                "Northbank app not found",
                resources.getDimension(R.dimen.toast_margin_top).toInt()
            )
        }
    }

    /**
     * A null type falls to the generic toast. MAC_ALREADY_ADDED uses a typed toast without the top
     * margin, while the other cases pass marginTop.
     */
    private fun showQrLoginError(errorType: QRLogInErrorTypes?) {
        val marginTop = resources.getDimension(R.dimen.toast_margin_top).toInt()
        when (errorType) {
            QRLogInErrorTypes.MAC_ALREADY_ADDED -> {
                analytics.sendEvent2(AnalyticsEvent("onboarding_existing_mac_error"))
                ToastHelper.showTyped(
                    this,
                    getString(R.string.mac_id_already_added),
                    ToastHelper.ToastType.ERROR
                )
            }
            QRLogInErrorTypes.INVALID_OR_EXPIRED_CODE -> {
                analytics.sendEvent2(AnalyticsEvent("onboarding_qr_code_expired"))
                ToastHelper.showError(
                    this,
                    getString(R.string.auth_code_expired_toast),
                    marginTop
                )
            }
            else -> {
                ToastHelper.showError(
                    this,
                    getString(R.string.auth_code_generic_error_toast),
                    marginTop
                )
            }
        }
    }

    private fun observeLoginState() {
        // Any status besides SUCCESS and ERROR, LOADING included, shows the overlay. On SUCCESS
        // the overlay stays until navigateToTwoFa calls back, and with null data neither
        // navigation nor hiding happens.
        viewModel.loginState.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    analytics.sendEvent2(AnalyticsEvent("onboarding_success"))
                    resource.data?.let {
                        navigateToTwoFa(it) {
                            setLoadingVisible(false)
                        }
                    }
                }
                ResourceStatus.ERROR -> {
                    setLoadingVisible(false)
                    // A null error maps to a null type and therefore the generic toast.
                    showQrLoginError(errorType = resource.error?.let { viewModel.toLoginErrorType(it) })
                }
                else -> {
                    setLoadingVisible(true)
                }
            }
        }
    }
}
