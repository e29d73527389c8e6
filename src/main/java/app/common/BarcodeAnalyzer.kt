/*
 * Feeds CameraX analysis frames to an ML Kit barcode scanner that looks only for the formats
 * listed in options, and passes the raw text of the first barcode with a non-empty value to the
 * listener. Scanning runs asynchronously, and the frame is closed in the completion callback after
 * success or failure, so it stays open while ML Kit reads it.
 */
package app.common

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Custom analyzer to detect barcodes in real-time using ML Kit.
 */
class BarcodeAnalyzer(
    private val listener: BarcodeListener
) : ImageAnalysis.Analyzer {

    private val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(
            Barcode.FORMAT_CODE_128,
            Barcode.FORMAT_CODE_39,
            Barcode.FORMAT_CODE_93,
            Barcode.FORMAT_EAN_8,
            Barcode.FORMAT_EAN_13,
            Barcode.FORMAT_QR_CODE,
            Barcode.FORMAT_UPC_A,
            Barcode.FORMAT_UPC_E,
            Barcode.FORMAT_PDF417,
            Barcode.FORMAT_QR_CODE,
        )
        .build()

    private val scanner = BarcodeScanning.getClient(options)

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image ?: return

        // Passing the frame's rotation lets ML Kit orient the image before decoding.
        val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        scanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                barcodes.firstOrNull { !it.rawValue.isNullOrEmpty()}?.let { barcode ->
                    val result = (barcode.rawValue ?: "")
                    // Fires at most once per frame and does not filter repeats, so a code held in
                    // view is reported on every frame that decodes it.
                    listener.onBarcodeDetected(result)
                }
            }
            .addOnFailureListener {
                // Scan failures are ignored
            }
            .addOnCompleteListener { imageProxy.close() }
    }
}
