/*
 * Runs the government validation step. It builds its presenter through
 * DaggerGovernmentValidationComponent with itself as the view, asks the presenter to validate at
 * once, and turns each answer the view receives into a result that the presenter publishes.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityGovernmentValidationBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/** The government validation screen: the server checks the ID against the government's records. */
class GovernmentValidationActivity : BaseActivity(), GovernmentValidationContract.View {

    @Inject
    lateinit var mPresenter: GovernmentValidationPresenter

    private lateinit var binding: OnboardSdkActivityGovernmentValidationBinding

    override val screenName: ScreenName = ScreenName.GOVERNMENT_VALIDATION

    override val module: Modules = Modules.GOVT_VALIDATION

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityGovernmentValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before mPresenter is read, because the lateinit field throws until inject fills
        // it; the validate call below depends on this order.
        DaggerGovernmentValidationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .governmentValidationPresenterModule(GovernmentValidationPresenterModule(this))
            .build()
            .inject(this)

        mPresenter.validate()
    }

    /**
     * A verified identity publishes code 0 and a not verified one publishes code 1 (below), both
     * through the same success path.
     */
    override fun onIdentityVerified() {
        mPresenter.publishSuccessResult(0)
    }

    override fun onIdentityNotVerified() {
        mPresenter.publishSuccessResult(1)
    }

    override fun onGovernmentValidationError(statusCode: Int) {
        mPresenter.publishSuccessResult(statusCode)
    }

    /**
     * A thrown error is not mapped to a code: the result carries ResultCode.ERROR and the
     * throwable itself.
     */
    override fun onError(error: Throwable) {
        mPresenter.publishResult(GovernmentValidationResult(ResultCode.ERROR, error))
    }

    override fun safeOnDestroy() {
        mPresenter.onDestroy()
    }
}
