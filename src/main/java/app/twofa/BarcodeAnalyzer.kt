/*
 * Camera frame analyzer that scans each frame for QR codes with ML Kit and passes the URL of each
 * URL-type code found to the listener. Codes of other value types are ignored, and a URL-type code
 * with no URL gives an empty string. The frame is closed once scanning completes, whether it
 * succeeded or failed, or at once if it has no image.
 */
package app.twofa

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(private val listener: (String) -> Unit) : ImageAnalysis.Analyzer  {

    private val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
        .build()

    private val scanner = BarcodeScanning.getClient(options)

    /**
     * Reading imageProxy.image needs CameraX's experimental opt-in, which lint flags, hence the
     * suppression.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            val result = scanner.process(inputImage)
            result.addOnSuccessListener { barcodes ->
                for (barcode in barcodes) {
                    when(barcode.valueType) {
                        Barcode.TYPE_URL -> {
                            listener(barcode.url?.url ?: "")
                        }
                    }
                }
            }.addOnCompleteListener {
                // Closing only after the asynchronous scan finishes keeps the image valid while ML
                // Kit reads it, and it lets CameraX deliver the next frame.
                imageProxy.close()
            }
        } else {
            // With no image there is nothing to scan, but the frame still has to be closed so that
            // analysis can continue.
            imageProxy.close()
        }
    }

}
