/*
 * Adapts the shared DravoTro face-verification screen to this app. The activity ID, verification
 * source, user ID and EXTRA_MAC value all come from the launching intent's extras, and the user ID
 * and EXTRA_MAC value feed the injection graph. Failure, fallback and redirect outcomes are sent
 * to the view model or to the dashboard and session screens.
 */
package au.com.valrevan.authenticator.login.view.activity

import app.authenticator.NavigatorImpl
import app.authenticator.TransitionAnims
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.injection.AuthComponent
import app.injection.AuthModule
import au.com.valrevan.authenticator.dashboard.view.activity.DashboardActivity
import dravotro.view.DravoTroVerificationActivity
import dravotro.viewmodel.DravoTroVerificationViewModel

class AuthenticatorDravoTroVerificationActivity(
) : DravoTroVerificationActivity() {
  /**
   * Read on first use, which is in initDependencies. It is null when the extra is absent, and that
   * null is passed unchanged to getUserComponent.
   */
  private val userId: String? by lazy { intent.getStringExtra("userId") }

  public override fun onFailureExit() {
    val viewModel: DravoTroVerificationViewModel = this.viewModel;
    // requireNotNull throws IllegalArgumentException with this message when the intent has no
    // face_verification_activity_id extra, so the failure is never confirmed without an ID.
    val activityId: String = requireNotNull(getActivityId()) { "activity ID should be provided" };
    viewModel.confirmDravoTroFailedFacialVerification(activityId);
  }

  public override fun getActivityId(): String? =
    intent.getStringExtra("face_verification_activity_id")

  public override fun getAppPackageName(): String = "au.com.valrevan.authenticator"

  public override fun getFaceVerificationSource(): String? =
    intent.getStringExtra("three_fa_customer_id")

  public override fun initDependencies() {
    AuthComponent.builder().setParentComponent(getUserComponent(this, userId)).setModule(AuthModule(
        intent.getStringExtra("EXTRA_MAC"))).build().inject(this);
    // The view model gets the app-wide session manager from the app component, kept apart from the
    // user-scoped graph built just above.
    viewModel.setSecondarySessionManager(getAppComponent(this).sessionManager);
  }

  public override fun clearSession() {
    activityLauncher.startActivityWithTransition(
      this,
      DashboardActivity.createIntent(this),
      TransitionAnims.enter, TransitionAnims.exit);
  }

  public override fun showFallbackFlow() {
    viewModel.onFaceVerificationFailed();
  }

  public override fun handleRedirect(userId: String) {
    activityLauncher.startActivity(this, NavigatorImpl.SessionIntentFactory.createIntent(userId));
    // Finishing removes this screen from the back stack, so going back from the session screen
    // does not return to verification.
    finish();
  }
}
