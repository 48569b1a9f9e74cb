/*
 * Collects a name. After injection the continue button starts disabled, a text listener enables it
 * whenever the field is non-blank, and continue submits the trimmed text to the presenter. Back
 * publishes a cancelled result on the name bus, and destruction passes cleanup to the presenter.
 */
package com.telrofen.welcome_sdk.ui.name

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityNameBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/** The name screen: the user types a name, and the presenter stores and publishes it. */
class NameActivity : BaseActivity(), NameContract.View {

    @Inject
    lateinit var presenter: NamePresenter

    private lateinit var binding: OnboardSdkActivityNameBinding

    override val screenName: ScreenName = ScreenName.NAME

    override val module: Modules = Modules.NAME_CAPTURE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DaggerNameComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .namePresenterModule(NamePresenterModule(this))
            .build()
            .inject(this)

        // The field is empty on first show, and the listener below runs only on later edits, so
        // the starting state must be set here.
        enableContinueButton(false)
        binding.etName.doAfterTextChanged { enableContinueButton(!it.isNullOrBlank()) }
        binding.btnContinue.setOnClickListener { view ->
            view.preventDoubleClick()
            // Trimming removes surrounding spaces, so "  Ana " is sent as "Ana". Blank input never
            // reaches this point, because the button stays off.
            presenter.submitName(binding.etName.text.toString().trim())
        }
    }

    override fun enableContinueButton(firstNameIsValid: Boolean) {
        binding.btnContinue.isEnabled = firstNameIsValid
    }

    override fun onBackButtonPressed() {
        IncodeWelcome.getInstance().nameBus.onNext(NameResult(ResultCode.USER_CANCELLED))
        super.onBackButtonPressed()
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }
}
