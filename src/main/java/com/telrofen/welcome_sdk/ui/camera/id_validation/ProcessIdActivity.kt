package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * The process-ID step's screen: a progress indicator while the presenter has the server process the
 * captured ID. A failed check opens the referral screen; coming back from it publishes the result.
 */
class ProcessIdActivity : BaseActivity(), ProcessIdContract.View {

    @Inject
    lateinit var mPresenter: ProcessIdPresenter

    override val screenName = ScreenName.UNUSED
    override val module = Modules.PROCESS_ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(ProgressBar(this))
        DaggerProcessIdComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .processIdPresenterModule(ProcessIdPresenterModule(this))
            .build()
            .inject(this)
        if (savedInstanceState == null) {
            mPresenter.processId(false)
        }
    }

    @Deprecated("The referral screen is started for a result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ReferredToExecutiveActivity.REQUEST_CODE) {
            mPresenter.publishResult()
        }
    }

    override fun safeOnDestroy() {
        mPresenter.onDestroy()
    }
}
