/*
 * Runs the face match screen. start packs the FaceMatch settings and the flags into intent extras,
 * and safeOnCreate rebuilds a FaceMatch from them. It hands that FaceMatch, the repository and the
 * result bus to a FaceMatchPresenter, which drives the screen through the View callbacks. The
 * presenter shows either a plain progress view or the photos with a fade-in, then the result in
 * submit-only or animation mode. Back presses reach the presenter only while the progress view
 * offers closing.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieResultBinding
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import io.reactivex.Completable

/** The face match screen: shows the faces being compared while [FaceMatchPresenter] matches them, then the result. */
class SelfieResultActivity : BaseActivity(), FaceMatchContract.View {

    /**
     * Keys shared by start and safeOnCreate; a key changed in one place must change in the other.
     */
    companion object {
        private const val EXTRA_MATCH_TYPE = "matchType"
        private const val EXTRA_ID_CATEGORY = "idCategory"
        private const val EXTRA_ANIMATION = "animationEnabled"
        private const val EXTRA_LIVENESS = "livenessEnabled"
        private const val EXTRA_SUBMIT_ONLY = "submitOnly"
        private const val EXTRA_TEST_MODE = "testMode"
        private const val EXTRA_AGE_ASSURANCE = "ageAssuranceUX"

        @JvmStatic
        fun start(
            context: Context,
            faceMatch: FaceMatch,
            livenessEnabled: Boolean,
            isSubmitOnly: Boolean,
            isTestMode: Boolean,
            isAgeAssuranceUXEnabled: Boolean,
        ) {
            context.startActivity(
                Intent(context, SelfieResultActivity::class.java)
                    .putExtra(EXTRA_MATCH_TYPE, faceMatch.matchType.name)
                    .putExtra(EXTRA_ID_CATEGORY, faceMatch.model.first().name)
                    .putExtra(EXTRA_ANIMATION, faceMatch.isAutocapture)
                    .putExtra(EXTRA_LIVENESS, livenessEnabled)
                    .putExtra(EXTRA_SUBMIT_ONLY, isSubmitOnly)
                    .putExtra(EXTRA_TEST_MODE, isTestMode)
                    .putExtra(EXTRA_AGE_ASSURANCE, isAgeAssuranceUXEnabled)
            )
        }
    }

    private lateinit var binding: OnboardSdkActivitySelfieResultBinding
    private lateinit var presenter: FaceMatchPresenter
    private var cancellable = false

    override val screenName: ScreenName = ScreenName.FACE_MATCH

    override val module: Modules = Modules.FACE_MATCH

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivitySelfieResultBinding.inflateSelfieResultBinding(layoutInflater)
        setContentView(binding.root)
        // Missing extras fall back to ID_SELFIE and FIRST; valueOf throws for a name that is not a
        // constant of its enum.
        val faceMatch = FaceMatch.Builder()
            .setMatchType(FaceMatch.MatchType.valueOf(intent.getStringExtra(EXTRA_MATCH_TYPE) ?: FaceMatch.MatchType.ID_SELFIE.name))
            .setIdCategory(IdCategory.valueOf(intent.getStringExtra(EXTRA_ID_CATEGORY) ?: IdCategory.FIRST.name))
            .setFaceMatchAnimationEnabled(intent.getBooleanExtra(EXTRA_ANIMATION, false))
            .build()
        presenter = FaceMatchPresenter(
            this,
            repo,
            intent.getBooleanExtra(EXTRA_LIVENESS, false),
            intent.getBooleanExtra(EXTRA_SUBMIT_ONLY, false),
            intent.getBooleanExtra(EXTRA_TEST_MODE, false),
            intent.getBooleanExtra(EXTRA_AGE_ASSURANCE, false),
            IncodeWelcome.getInstance().faceMatchBus,
            faceMatch,
        )
        // binding must be set before this, because the View callbacks the presenter triggers use
        // it.
        presenter.startProcessing()
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }

    /**
     * cancellable starts false and is set only by showProgressWithoutAnimation, so back is ignored
     * until the presenter asks for a close button.
     */
    override fun onBackButtonPressed() {
        if (cancellable) presenter.handleUserCancelled()
    }

    override fun setupInitialState(viewState: FaceMatchContract.ViewState) {
        binding.progressBarContainer.visibility = View.GONE
        binding.containerMatchingImages.visibility = View.VISIBLE
        showPhoto(binding.leftContainer, binding.leftPhoto, viewState.idPhotoPath)
        showPhoto(binding.rightContainer, binding.rightPhoto, viewState.nfcPhotoPath)
        showPhoto(binding.bottomContainer, binding.bottomPhoto, viewState.selfiePath)
    }

    /**
     * A null path hides the photo's container, for example nfcPhotoPath in an ID_SELFIE match.
     * BitmapFactory.decodeFile returns null for an unreadable file, which leaves the view empty.
     */
    private fun showPhoto(container: View, photo: ImageView, path: String?) {
        container.visibility = if (path == null) View.GONE else View.VISIBLE
        path?.let { photo.setImageBitmap(BitmapFactory.decodeFile(it)) }
    }

    override fun showProgressWithoutAnimation(showCloseButton: Boolean) {
        cancellable = showCloseButton
        binding.containerMatchingImages.visibility = View.GONE
        binding.progressBarContainer.visibility = View.VISIBLE
    }

    /**
     * Nothing runs until the Completable is subscribed. The images then fade from transparent to
     * opaque over ANIMATION_MILLIS (500 ms), and the end action completes it.
     */
    override fun startAnimation(): Completable = Completable.create { emitter ->
        binding.containerMatchingImages.alpha = 0f
        binding.containerMatchingImages.animate().alpha(1f).setDuration(ANIMATION_MILLIS)
            .withEndAction { emitter.onComplete() }
            .start()
    }

    /**
     * The result is not shown here; this mode only swaps the progress view for the submit-only
     * panel.
     */
    override fun showResultSubmitOnlyMode(result: FaceMatchResult) {
        binding.progressBarContainer.visibility = View.GONE
        binding.submitOnlyState.visibility = View.VISIBLE
    }

    override fun showResultAnimationMode(result: FaceMatchResult) {
        binding.progressBarContainer.visibility = View.GONE
        // The same success or failure mark goes on both the bottom photo and the right photo.
        val mark = if (result.isFaceMatched) R.drawable.onboard_sdk_ic_success else R.drawable.onboard_sdk_ic_failure
        binding.bottomResultMark.setImageResource(mark)
        binding.rightResultMark.setImageResource(mark)
        binding.topHeader.setText(
            if (result.isFaceMatched) R.string.onboard_sdk_face_match_matched else R.string.onboard_sdk_face_match_not_matched
        )
    }

    /**
     * When hidden is true the spoof warning is hidden; when false it is shown.
     */
    override fun showLivenessCheckResult(hidden: Boolean) {
        binding.spoofWarningContainer.visibility = if (hidden) View.GONE else View.VISIBLE
    }
}

private const val ANIMATION_MILLIS = 500L
