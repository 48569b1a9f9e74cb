/*
 * Shows the QR scanning tips screen and, when its continue button is tapped, opens
 * QRCodeScanActivity and finishes itself. Each click runs between ClickTracer enter and exit
 * calls, with the exit in a finally block so it still runs if the handler throws.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.content.Intent
import android.os.Bundle
import android.view.View
import tracing.ClickTracer
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityQrTipBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

class QRCodeScanTipsActivity : BaseActivity() {

    override val screenName: ScreenName = ScreenName.QR_TUTORIAL
    override val module: Modules = Modules.QR_SCAN

    private lateinit var binding: OnboardSdkActivityQrTipBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        
        // The binding must exist before setContentView and before the listener is attached, since
        // both use it.
        binding = OnboardSdkActivityQrTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnContinue.setOnClickListener { view -> ClickTracer.onClickEnter(view); try { onContinueClicked(
            this, view
        ) } finally { ClickTracer.onClickExit() } }
    }

    private fun openQrScanner() {
        // Disabling the button blocks further taps from starting the scanner again before finish
        // takes effect.
        binding.btnContinue.isEnabled = false
        startActivity(Intent(this, QRCodeScanActivity::class.java))
        finish()
    }

    companion object {
        /**
         * The handler receives the activity as a parameter and calls its private opener.
         */
        @JvmStatic
        fun onContinueClicked(
            activity: QRCodeScanTipsActivity,
            view: View?
        ) {
            activity.openQrScanner()
        }
    }
}
