package com.telrofen.welcome_sdk.ui.accept_video_selfie

import android.os.Bundle
import android.view.View
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityAcceptVideoSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

class AcceptVideoSelfieActivity : BaseActivity() {

    private lateinit var binding: OnboardSdkActivityAcceptVideoSelfieBinding

    override val screenName: ScreenName = ScreenName.ACCEPT_VIDEO_SELFIE

    override val module: Modules = Modules.ACCEPT_VIDEO_SELFIE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityAcceptVideoSelfieBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.btnAccept.setOnClickListener { view -> handleClick(view) }
    }

    private fun handleClick(view: View) {
        view.preventDoubleClick()

        submitResult()
    }

    private fun submitResult() {
        IncodeWelcome.getInstance().acceptVideoSelfieBus.onNext(
            AcceptVideoSelfieResult(ResultCode.SUCCESS)
        )
        finish()
    }

    override fun onBackButtonPressed() {
        IncodeWelcome.getInstance().acceptVideoSelfieBus.onNext(
            AcceptVideoSelfieResult(ResultCode.USER_CANCELLED)
        )
        super.onBackButtonPressed()
    }
}
