package mfa.module

import app.di5.AppComponent
import app.di6.ApplicationComponent
import app.featureflags.toMfaFeatureFlag
import app.injection.mfa2.AuthenticatorMfaMembersInjector
import app.mfa.payment.ActivityAcknowledger
import app.mfa2.MfaActionFactory
import app.view.ActivityInjector
import au.com.valrevan.authenticator.notification.view.activity.AuthenticatorMfaActivity
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

/**
 * Fills an AuthenticatorMfaActivity for one push: the base screen's fields from the app graph, and
 * from the graph of the push's login the presenter that [MfaActionFactory] builds for the
 * notification's action (the app's own session as the presenter's app session), the Lottie helper
 * and the screen's utils.
 */
class MfaActivityComponent(
    private val appComponent: AppComponent,
    private val userComponent: ApplicationComponent,
    private val notification: IdentifyMfaNotification,
    private val userId: String
) : MfaActivityInjector {

    override fun injectInto(activity: AuthenticatorMfaActivity) {
        ActivityInjector.injectAll(activity, appComponent)
        with(userComponent) {
            val context = getContext()
            val factory = MfaActionFactory(notification, appComponent.sessionManager, context.applicationContext as ActivityAcknowledger,
                userId, getSessionLogger(), context, getFeatureFlagManager().toMfaFeatureFlag())
            activity.presenter = factory.buildActionPresenter(getAnalytics(), getAccountRepository(), getUiScheduler(),
                getSessionManager(), factory.createNotificationHandler(context, getJsonParser(), getEnvironment(), getEncryptionUtils()),
                getNetworkClient(), getViewFactory(), getTaskRunner(), getAccountRepository(), getCatalogueSource(),
                getFeatureDetails(), getAuthProvider(), getDeviceRepository(), getAppEnvironment(), getPersistenceHelper(),
                getSecureTokenStore(), getFlagService(), getEncryptionUtils(), getMfaEventHandler(),
                getTutorialPopUpRepository(), getJsonParser())
            activity.lottieHelper = getLottieHelper()
            AuthenticatorMfaMembersInjector.injectUtils(activity, getResourceUtils())
        }
    }
}
