/*
 * Shown when the device has no NFC adapter: it records that event on open and ends the NFC module
 * with an error when the user continues.
 */
package com.telrofen.welcome_sdk.nfc.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.nfc.databinding.OnboardSdkActivityNoNfcHardwareBinding
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.ResultCode

internal class NoNfcHardwareActivity : NfcActivity(ScreenName.NO_NFC_ACCESS, Modules.NFC_SCAN) {
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        val binding = OnboardSdkActivityNoNfcHardwareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnContinue.setOnClickListener {
            // The error result carries a Throwable with a fixed message, so callers can tell it
            // apart from a cancellation.
            publishResultAndFinish(NfcScanResult(ResultCode.ERROR, Throwable("NFC is not supported on the device.")))
        }
        // Sent each time safeOnCreate runs, before any user action.
        EventUtils.sendEvent(repo, Event.NFC_NOT_SUPPORTED_ON_DEVICE, module)
    }

    companion object {
        /**
         * JvmStatic lets Java callers use NoNfcHardwareActivity.start without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, NoNfcHardwareActivity::class.java)
            context.startActivity(intent)
        }
    }
}
