package app.wallet

import android.graphics.Rect
import android.media.Image
import android.os.Looper
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import app.common.BarcodeAnalyzer
import app.common.BarcodeListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A camera frame showing a QR code of a withdraw address reaches the scanner's listener as that address. */
@RunWith(RobolectricTestRunner::class)
class QrAddressScanTest {

    private val address = "TQ7s9Vb2kLrHhN4yYx1Zc3Wd5Ef6Gh8Jk"

    /** A grey-scale frame: one luminance plane, one byte a pixel. */
    private fun frame(size: Int): Image {
        val matrix = QRCodeWriter().encode(address, BarcodeFormat.QR_CODE, size, size)
        val luma = ByteArray(size * size) { i -> if (matrix[i % size, i / size]) 0 else -1 }
        val plane = object : Image.Plane() {
            override fun getRowStride() = size
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luma)
        }
        return object : Image() {
            override fun getFormat() = 35
            override fun getWidth() = size
            override fun getHeight() = size
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf(plane)
            override fun close() {}
        }
    }

    @Test
    fun aScannedFrameGivesTheAddressAndIsClosed() {
        val image = frame(240)
        var closed = false
        val proxy = object : ImageProxy {
            override fun close() { closed = true }
            override fun getCropRect() = Rect(0, 0, 240, 240)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = image.format
            override fun getHeight() = 240
            override fun getWidth() = 240
            override fun getPlanes() = emptyArray<ImageProxy.PlaneProxy>()
            override fun getImageInfo() = object : ImageInfo {
                override fun getTagBundle() = throw UnsupportedOperationException()
                override fun getTimestamp() = 0L
                override fun getRotationDegrees() = 90
                override fun populateExifData(exifBuilder: androidx.camera.core.impl.utils.ExifData.Builder) {}
            }
            override fun getImage() = image
        }
        val read = mutableListOf<String>()
        BarcodeAnalyzer(object : BarcodeListener {
            override fun onBarcodeDetected(barcode: String) { read += barcode }
        }).analyze(proxy)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(address), read)
        assertTrue(closed)
    }
}
