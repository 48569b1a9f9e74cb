/*
 * Hosts the PIN login screen and lets an injected PinLoginPresenter drive it. The activity
 * attaches the presenter in onCreate and forwards lifecycle, PIN-entry and biometric callbacks to
 * it, and the presenter updates the screen through the EnterPinView methods. The PIN prompt is a
 * PromptDialogFragment found by the tag TAG_ENTER_PIN_FRAGMENT. Every view method that touches it
 * first looks it up and skips the fragment call when the fragment is not attached.
 */
package au.com.valrevan.authenticator.login.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.authenticator.AuthColors
import app.authenticator.AuthStrings
import app.authenticator.FragmentAnims
import app.authenticator.getAppComponent
import app.biometric.ui.BiometricListener
import app.dialog.PromptDialogFragment
import app.injection.AuthenticatorSyncModule
import app.injection.LoginPinComponent
import app.injector.ComponentInjectFragment
import app.login2.PinLoginPresenter
import app.resourceids.LayoutIds
import app.resourceids.ViewIds
import app.ui.applyStatusBarColor
import app.view.BaseMvpActivity
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.lottie.model.LottieHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import authentication.pin.BasePinFragment
import javax.inject.Inject
import pin.view.EnterPinView

class LoginWithPinActivity() : BaseMvpActivity(), BasePinFragment.PinEntryListener, BiometricListener,
    EnterPinView {
  @Inject
  lateinit var mLoginPresenter: PinLoginPresenter

  @Inject
  lateinit var lottieHelper: LottieHelper

  private var pin: String? = null
  private var comingFromDashboard: Boolean = false



  // Falls back to a plain error message when the PIN fragment isn't attached.
  private fun showEnterPinError(errorMessage: String) {
    val fragment: PromptDialogFragment? = getEnterPinFragment();
    // shown is null only when fragment is null, because showPinWithError returns Unit. The null
    // check below uses that to decide on the fallback.
    val shown: Unit? = if (fragment == null) null else fragment.showPinWithError(
        getString(AuthStrings.loginWithPinTitle),
        errorMessage, true);
    if (shown == null) showErrorMessage2(errorMessage);
  }

  override fun clearPin() {
    val fragment: PromptDialogFragment? = getEnterPinFragment();
    if(fragment != null) fragment.clearSoftLock();
  }

  override fun finish() {
    super.finish();
    // Every finish(), including the one from proceedToDashboard, also goes through
    // activityLauncher after the platform finish.
    activityLauncher.finishActivity(this);
  }

  private fun getEnterPinFragment(): PromptDialogFragment? {
    return supportFragmentManager.findFragmentByTag(
      "TAG_ENTER_PIN_FRAGMENT") as PromptDialogFragment?;
  }

  private fun injectDependencies() {
    // The graph is built from the app component with a fresh AuthenticatorSyncModule, and it fills
    // the lateinit fields mLoginPresenter and lottieHelper.
    LoginPinComponent.builder().setParentComponent(getAppComponent(this)).setSettings(
      AuthenticatorSyncModule()).build().inject(
      this);
  }

  public override fun getContext(): Context {
    return applicationContext;
  }

  public override fun proceedToDashboard(shouldProceed: Boolean) {
    // The activity finishes whatever value shouldProceed has.
    finish();
  }

  public override fun showLoading() {
    showProgressDialog("Clearing data");
    (application as AuthenticatorApplication).clearAllData().observeOn(AndroidSchedulers.mainThread()).subscribe(
        {
          hideProgressDialog();
          restartApplication();
        }, { e: Throwable ->
          hideProgressDialog();
          e.printStackTrace();
          showErrorDialog(message = "Sorry, something went wrong");
        });
  }

  public override fun hideLoading() {
    // Replacing the container contents removes the PIN fragment, so once this commits
    // getEnterPinFragment returns null and the PIN view methods become no-ops.
    supportFragmentManager.beginTransaction().setCustomAnimations(FragmentAnims.enter,
        FragmentAnims.exit,
        FragmentAnims.exit,
        FragmentAnims.enter).replace(ViewIds.fragmentContainer,
        ComponentInjectFragment.newInstance(), "TAG_SET_UP_BIOMETRIC").commit();
  }

  public override fun showTitle(errorMessage: String) {
    showEnterPinError(errorMessage);
  }

  public override fun attachEnterPinFragment(
    subtitle: String, showUseBiometric: Boolean,
    setupPin: Boolean,
    comingFromUnlockDevice: Boolean) {
    // When the extras are absent the defaults are no MFA approval and biometric login shown. For
    // example, is_mfa_approval=true selects the MFA approval title instead of the PIN login title.
    val isMfaApproval = intent.getBooleanExtra("is_mfa_approval", false);
    val shouldShowBiometricLogin = intent.getBooleanExtra("should_show_biometric_login",
      true);
    val fragment: PromptDialogFragment = PromptDialogFragment.newInstance(
        getString(if (isMfaApproval) AuthStrings.mfaApprovalTitle else AuthStrings.loginWithPinTitle),
        "", subtitle, true, true, true, isMfaApproval = isMfaApproval,
        shouldShowBiometricLogin = shouldShowBiometricLogin);
    supportFragmentManager.beginTransaction().setCustomAnimations(FragmentAnims.enter,
        FragmentAnims.exit,
        FragmentAnims.exit,
        FragmentAnims.enter).replace(ViewIds.fragmentContainer, fragment,
        "TAG_ENTER_PIN_FRAGMENT").commit();
  }

  public override fun onUseBiometric() {
    mLoginPresenter.onFallbackClicked();
  }

  public override fun onForgotPin() {
    val fragment: PromptDialogFragment? = getEnterPinFragment();
    if (fragment != null) fragment.setContentResetPinVisible(true);
  }

  public override fun onPinEntered(pin: String, setupPin: Boolean) {
    this.pin = pin as String;
    // The setupPin flag reaches the presenter as its logout argument.
    mLoginPresenter.onPinEntered(pin = pin, logout = setupPin);
  }

  public override fun onBiometricValidated(userActionRequired: Boolean) {
    mLoginPresenter.onLoginWithBiometric();
  }

  public override fun onSkipBiometric() {
    mLoginPresenter.onBiometricFailed();
  }

  public override fun onResetApp() {
    mLoginPresenter.onBiometricSucceeded();
  }

  public override fun onErrorAnimationEnd() {
    // The qualified super call picks the PinEntryListener implementation by name among this
    // class's supertypes.
    super<BasePinFragment.PinEntryListener>.onErrorAnimationEnd();
  }

  public override fun onPrimaryClick() {
    mLoginPresenter.onPinCancelled();
  }

  public override fun showMessage(errorMessage: String) {
    showErrorMessage2(errorMessage);
  }

  public override fun showError(errorMessage: String) {
    val fragment: PromptDialogFragment? = getEnterPinFragment();
    if(fragment != null) fragment.setBannerMessage(errorMessage);
  }

  public override fun showKeyboard() {
    val fragment: PromptDialogFragment? = getEnterPinFragment();
    if(fragment == null) return;
    fragment.onSoftLockRetry();
  }

  // Sends the app to the home screen instead of leaving the PIN screen.
  public override fun onBackPressed() {
    // super.onBackPressed is never called, so this activity is not finished. The home screen is
    // launched in its place and the app moves to the background with the PIN screen still on top.
    val intent = Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    intent
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must come first, because mLoginPresenter is used below and reading a lateinit
    // field before assignment throws UninitializedPropertyAccessException.
    injectDependencies();
    super.onCreate(savedInstanceState);
    comingFromDashboard = intent.getBooleanExtra("coming from dashboard",
        false);
    setContentView(LayoutIds.activityLoginWithPin);
    // Saved state is restored before onAttach, so the presenter already has it when it first
    // drives the view.
    mLoginPresenter.restoreInstanceState(savedInstanceState);
    mLoginPresenter.onAttach(this);
    applyStatusBarColor(AuthColors.statusBar);
  }

  override fun onDestroy() {
    super.onDestroy();
    // Detaching here stops the presenter from calling view methods on a destroyed activity.
    mLoginPresenter.onDetach();
  }

  override fun onPause() {
    super.onPause();
    mLoginPresenter.onPause();
  }

  public override fun onResume() {
    super.onResume();
    mLoginPresenter.onResume();
  }

  public override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState);
    mLoginPresenter.saveInstanceState(outState);
  }

  companion object
}
