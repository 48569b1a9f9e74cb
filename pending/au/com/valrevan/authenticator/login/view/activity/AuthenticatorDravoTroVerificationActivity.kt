package au.com.valrevan.authenticator.login.view.activity

import app.authenticator.NavigatorImpl
import app.authenticator.TransitionAnims
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.injection.AuthComponent
import app.injection.AuthModule
import au.com.valrevan.authenticator.dashboard.view.activity.DashboardActivity
import dravotro.view.DravoTroVerificationActivity
import dravotro.viewmodel.DravoTroViewModel

class AuthenticatorDravoTroVerificationActivity(
) : DravoTroVerificationActivity() {
  private val userId: String? by lazy { intent.getStringExtra("userId") }

  public override fun onFailureExit() {
    val viewModel: DravoTroViewModel = getViewModel();
    // requireNotNull throws IllegalArgumentException with this message when the
    // "face_verification_activity_id" extra is missing, so the failed-verification call never gets
    // a null ID.
    val activityId: String = requireNotNull(this.activityId) { "activity ID should be provided" };
    viewModel.confirmDravoTroFailedFacialVerification(activityId);
  }

  /**
   * Read lazily on first access, by which time the activity's intent is set; null when the extra
   * is absent.
   */
  public override val activityId: String? by lazy {
    intent.getStringExtra("face_verification_activity_id")
  }

  public override val appPackageName: String by lazy { "au.com.valrevan.authenticator" }

  public override val faceVerificationSource: String? by lazy {
    intent.getStringExtra("three_fa_customer_id")
  }

  public override fun initDependencies() {
    AuthComponent.builder().userComponent(getUserComponent(this, userId)).authModule(AuthModule(
        intent.getStringExtra("EXTRA_MAC"))).build().inject(this);
    // The session manager comes from the app-wide component, not from the per-user AuthComponent
    // built just above.
    getViewModel().setSecondarySessionManager(getAppComponent(this).secondarySessionManager());
  }

  public override fun clearSession() {
    activityLauncher.launchWithTransition(
      this,
      DashboardActivity.newIntent(this),
      TransitionAnims.enter, TransitionAnims.exit);
  }

  public override fun showFallbackFlow() {
    getViewModel().onFaceVerificationFailed();
  }

  public override fun handleRedirect(userId: String) {
    activityLauncher.launch(this, NavigatorImpl.SessionIntentFactory.createIntent(userId));
    // Finishing stops Back on the session screen from returning to this verification screen.
    finish();
  }
}
