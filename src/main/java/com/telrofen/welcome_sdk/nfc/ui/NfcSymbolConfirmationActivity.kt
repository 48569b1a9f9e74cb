package com.telrofen.welcome_sdk.nfc.ui

import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.nfc.R
import com.telrofen.welcome_sdk.nfc.databinding.OnboardSdkActivityNfcSymbolConfirmationBinding
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.ResultCode

/**
 * Asks whether the document shows the chip symbol (the passport's or the ID card's, by the stored NFC
 * ID type). Yes goes on to the chip scan; no ends the NFC module, as a document without a chip can't
 * be read. No screen name fits this screen, so it reports UNUSED.
 */
internal class NfcSymbolConfirmationActivity : NfcActivity(ScreenName.UNUSED, Modules.NFC_SCAN) {

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        val binding = OnboardSdkActivityNfcSymbolConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivDocumentNFCSymbol.setImageResource(
            if (repo.nfcIdType == IdScan.IdType.PASSPORT) R.drawable.onboard_sdk_passport_nfc_symbol
            else R.drawable.onboard_sdk_id_nfc_symbol
        )
        binding.btnYes.setOnClickListener {
            startActivity(Intent(this, NfcScanningActivity::class.java))
            finish()
        }
        binding.btnNo.setOnClickListener {
            publishResultAndFinish(NfcScanResult(ResultCode.ERROR, Throwable("The document has no NFC chip.")))
        }
    }
}
