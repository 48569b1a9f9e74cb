package com.telrofen.welcome_sdk.nfc.ui

import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.nfc.JMRTDDataBridge
import com.telrofen.welcome_sdk.nfc.NfcDispatchController
import com.telrofen.welcome_sdk.nfc.databinding.OnboardSdkActivityNfcScanningBinding
import com.telrofen.welcome_sdk.nfc.ui.scan_bottom_sheet.NfcScanBottomSheet
import com.telrofen.welcome_sdk.nfc.ui.scan_bottom_sheet.NfcScanListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.jmrtd.BACKey

/**
 * Reads the document's chip: start opens the scan sheet and turns on NFC reader mode; a tag is read
 * with the access key made of the document number, birth date and expiry date that the OCR screen
 * stored. A read chip ends the NFC module with its data; after a failed read the user may start
 * again. No screen name fits this screen, so it reports UNUSED.
 */
internal class NfcScanningActivity : NfcActivity(ScreenName.UNUSED, Modules.NFC_SCAN), NfcScanListener,
    NfcAdapter.ReaderCallback {

    private val dispatchController = NfcDispatchController()
    private var scanSheet: NfcScanBottomSheet? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        val binding = OnboardSdkActivityNfcScanningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnStartScan.setOnClickListener { startScan() }
    }

    private fun startScan() {
        scanSheet = NfcScanBottomSheet().also { it.show(supportFragmentManager, SCAN_SHEET_TAG) }
        dispatchController.enableReaderMode(this, this)
    }

    /** Called on a binder thread: the sheet's state changes post themselves to the main thread. */
    override fun onTagDiscovered(tag: Tag) {
        val sheet = scanSheet ?: return
        sheet.state = NfcScanBottomSheet.State.SCANNING
        if (dispatchController.scanWithTag(tag, accessKey())) sheet.onScanSuccess() else sheet.onScanFailed()
    }

    private fun accessKey() = BACKey(repo.documentNumber, mrzDate(repo.birthDate), mrzDate(repo.expireAt))

    override fun onScanSuccess() {
        dispatchController.disableScanning(this)
        publishResultAndFinish(JMRTDDataBridge.getNfcScanResult())
    }

    override fun onScanFailed() {
        dispatchController.disableScanning(this)
    }

    override fun onScanCancelled() {
        dispatchController.disableScanning(this)
    }

    companion object {
        private const val SCAN_SHEET_TAG = "nfc_scan_sheet"

        /** A date as the OCR screen stores it (epoch milliseconds of a GMT day) in the MRZ form, yyMMdd. */
        internal fun mrzDate(epochMillis: String?): String =
            SimpleDateFormat("yyMMdd", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
                .format(Date(epochMillis!!.toLong()))
    }
}
