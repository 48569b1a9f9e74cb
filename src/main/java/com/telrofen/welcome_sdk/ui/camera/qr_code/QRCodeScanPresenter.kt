package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.graphics.Bitmap
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.QRScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

/**
 * The QR code scanner's presenter: reads each camera frame with the barcode detector, and ends the
 * module with the value of the first QR code read.
 */
class QRCodeScanPresenter @Inject constructor(
    repository: IncodeWelcomeRepository,
    private val barcodeDetector: BarcodeDetector,
    view: QRCodeScanContract.View,
) : BaseModulePresenter(view), QRCodeScanContract.Presenter {

    /** The raw value of the first QR code in the frame, or null when it shows none. */
    override fun processBitmap(bitmap: Bitmap): String? {
        val barcodes = barcodeDetector.detect(Frame.Builder().setBitmap(bitmap).build())
        return (0 until barcodes.size()).map { barcodes.valueAt(it) }
            .firstOrNull { it.format == Barcode.QR_CODE }?.rawValue
    }

    override fun onQrCodeRead(value: String) {
        publishResultOnModuleBus(QRScanResult(ResultCode.SUCCESS, value = value))
    }

    override fun onDestroy() {
    }
}
