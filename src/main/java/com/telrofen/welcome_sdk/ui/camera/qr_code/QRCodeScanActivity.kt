/*
 * Scans for a QR code with the back camera. The presenter is made first because the camera is
 * built with it as the frame analyzer. The camera's preview goes into the layout's preview
 * container, and each value its analysis yields is handed back to the presenter, which publishes
 * it as the module's result. Collection runs in the activity's lifecycle scope, so it stops when
 * the activity is destroyed.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityQrScanBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.IncodeCameraProvider
import kotlinx.coroutines.launch

/**
 * The QR code scanner: the back camera's preview, each frame read for a QR code by the presenter;
 * the first code read ends the module.
 */
class QRCodeScanActivity : BaseActivity(), QRCodeScanContract.View {

    override val screenName: ScreenName = ScreenName.QR_SCAN
    override val module: Modules = Modules.QR_SCAN

    private lateinit var binding: OnboardSdkActivityQrScanBinding
    private lateinit var presenter: QRCodeScanContract.Presenter
    private lateinit var camera: IncodeCamera<String>

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityQrScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = QRCodeScanPresenter_Factory.newInstance(
            repo,
            BarcodeDetector.Builder(application).build(),
            QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory.provideQRCodeScanView(QRCodeScanPresenterModule(this)),
        )
        // The presenter is the analyzer here, so its processBitmap turns each frame into the
        // String values collected below.
        camera = IncodeCameraProvider.generateIncodeCamera(this, this, presenter)
        findViewById<FrameLayout>(R.id.camera_preview).addView(camera.previewView)
        camera.startCamera(IncodeCamera.Config(IncodeCameraSelector(IncodeCameraSelector.Facing.BACK)))
        lifecycleScope.launch {
            camera.analysisEvents.collect { value -> presenter.onQrCodeRead(value) }
        }
    }

    override fun safeOnDestroy() {
        // Only the presenter is released here; the camera and the collecting coroutine are left to
        // the activity's lifecycle.
        presenter.onDestroy()
    }
}
