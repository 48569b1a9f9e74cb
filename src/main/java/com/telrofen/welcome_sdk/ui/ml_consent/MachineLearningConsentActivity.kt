/*
 * Shows a machine-learning consent and reports the user's choice. The start intent carries
 * interview, step and language values; the presenter fetches the consent for them and calls back
 * into showConsent. Continue sends the checkbox state. Injection must finish before the click
 * listener and the fetch, since both use the presenter. Back publishes a cancelled result on the
 * consent bus before the base handling, and destruction hands cleanup to the presenter.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityMachineLearningConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * The machine-learning consent screen: fetches the consent that its starter names, shows it, and sends
 * whether the user ticked it.
 */
class MachineLearningConsentActivity : BaseActivity(), MachineLearningConsentContract.View {

    companion object {
        private const val EXTRA_INTERVIEW_ID = "interviewId"
        private const val EXTRA_STEP_ID = "stepId"
        private const val EXTRA_LANGUAGE = "language"

        @JvmStatic
        fun start(context: Context, interviewId: String?, stepId: String?, language: String?) {
            // Any of the three may be null; that extra is then stored as null and read back as
            // null.
            context.startActivity(
                Intent(context, MachineLearningConsentActivity::class.java)
                    .putExtra(EXTRA_INTERVIEW_ID, interviewId)
                    .putExtra(EXTRA_STEP_ID, stepId)
                    .putExtra(EXTRA_LANGUAGE, language)
            )
        }
    }

    @Inject
    lateinit var presenter: MachineLearningConsentPresenter

    private lateinit var binding: OnboardSdkActivityMachineLearningConsentBinding

    override val screenName: ScreenName = ScreenName.ML_CONSENT

    override val module: Modules = Modules.ML_CONSENT

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityMachineLearningConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DaggerMachineLearningConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .machineLearningConsentPresenterModule(MachineLearningConsentPresenterModule(this))
            .build()
            .inject(this)

        binding.btnContinue.setOnClickListener { view ->
            view.preventDoubleClick()
            // Sends only the checkbox state at the moment of the click; an unticked box is still
            // submitted, as false.
            presenter.submitConsent(binding.checkBoxSign.isChecked)
        }
        // The values are passed through unchanged, so an absent extra reaches the presenter as
        // null.
        presenter.getConsent(
            intent.getStringExtra(EXTRA_INTERVIEW_ID),
            intent.getStringExtra(EXTRA_STEP_ID),
            intent.getStringExtra(EXTRA_LANGUAGE)
        )
    }

    override fun showConsent(url: String?, text: String?) {
        binding.textViewTitle.text = url
        // A null consent text becomes an empty string before HTML parsing, which leaves the
        // consent view blank instead of failing.
        binding.textViewConsent.text = StringUtils.fromHtml(text.orEmpty())
    }

    override fun onBackButtonPressed() {
        IncodeWelcome.getInstance().getMachineLearningConsentBus()
            .onNext(MachineLearningConsentResult(ResultCode.USER_CANCELLED))
        super.onBackButtonPressed()
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }
}
