/*
 * Runs face verification for deregistration on top of DravoTroVerificationActivity, filling its
 * hooks from a challenge model read from the launching intent. Face results and failures go to
 * DravoTroDeregistrationViewModel, which is also handed to the base class through viewModel.
 * initDependencies must run before deregistrationViewModel is first used, because the viewModels
 * delegate calls the injected lateinit factory lazily.
 */
package au.com.valrevan.authenticator.dravotro.view

import androidx.activity.viewModels
import app.authenticator.getUserComponent
import app.di.AuthenticatorDeregistrationComponent
import app.injection.dravotro.DravoTroDeregistrationViewModel
import app.platform.SdkVersion
import au.com.valrevan.authenticator.dravotro.model.DravoTroMfaChallengeUiModel
import au.com.valrevan.utils.ActivityViewModelFactory
import com.telrofen.welcome_sdk.results.FaceLoginResult
import javax.inject.Inject
import dravotro.view.DravoTroVerificationActivity

class AuthenticatorDravoTroDeregistrationActivity: DravoTroVerificationActivity() {

    @Inject lateinit var deregistrationViewModelFactory: ActivityViewModelFactory<DravoTroDeregistrationViewModel>

    private val deregistrationViewModel: DravoTroDeregistrationViewModel by viewModels { deregistrationViewModelFactory }
    /**
     * The intent is read once, on first access. A missing or wrong-typed extra throws
     * IllegalArgumentException, so every hook that reads the challenge fails fast.
     */
    private val challengeModelLazy = lazy {
        // Tiramisu and later use the typed getSerializableExtra overload, while older versions use
        // the deprecated untyped call with a safe cast.
        if (SdkVersion.isTiramisuOrLater()) {
            intent.getSerializableExtra("three_fa_mfa_challenge", DravoTroMfaChallengeUiModel::class.java)
                ?: throw IllegalArgumentException("DravoTroMfaChallengeUiModel should be provided")
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("three_fa_mfa_challenge") as? DravoTroMfaChallengeUiModel
                ?: throw IllegalArgumentException("DravoTroMfaChallengeUiModel should be provided")
        }
    }
    private val packageName = lazy { "au.com.valrevan.authenticator" }

    private val challengeModel get() = challengeModelLazy.value

    /**
     * This may be null and is forwarded unchanged to confirmDravoTroFacialVerification.
     */
    private val challengeId get() = challengeModel.mfaChallengeId

    private val userId get() = challengeModel.userId

    override fun onFailureExit() {
        // The activity id comes from the challenge model, not from the caller.
        deregistrationViewModel.confirmDravoTroFailedFacialVerification(getActivityId())
    }

    override fun submitFaceLogin(activityId: String, faceLoginResult: FaceLoginResult) {
        deregistrationViewModel.confirmDravoTroFacialVerification(activityId, challengeId, faceLoginResult)
    }

    override fun getActivityId() = challengeModel.activityId

    override fun getAppPackageName() = packageName.value

    override val userMacId get() = challengeModel.macId

    override fun getFaceVerificationSource() = challengeModel.dravoTroCustomerId

    /**
     * The user component is looked up by userId, so the intent extra is parsed before injection
     * takes place.
     */
    override fun initDependencies() {
        AuthenticatorDeregistrationComponent.builder()
            .appComponent(getUserComponent(this, userId))
            .build()
            .inject(this)
    }

    override fun onFaceVerificationRetry() {
        // A retry ends this screen with RESULT_OK instead of restarting verification here.
        setResult(RESULT_OK)
        finish()
    }

    override fun clearSession() {
        // No-op.
    }

    override fun showFallbackFlow() {
        deregistrationViewModel.onFaceVerificationFailed()
    }

    override fun handleRedirect(userId: String) {
        // No-op.
    }

    override val viewModel get() = deregistrationViewModel
}
