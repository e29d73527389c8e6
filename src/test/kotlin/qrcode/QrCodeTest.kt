/*
 * Round-trip test of the QR classes. QrWriter draws a Bitcoin address into a 200×200 bit matrix,
 * the matrix is turned into a luminance image, and QrReader must read the same text back.
 */
package qrcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Test

class QrCodeTest {
    @Test
    fun writtenCodeReadsBackTheSameText() {
        val text = "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq"
        val bits = QrWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200, null)
        // Set bits become 0 (black) and clear bits become -1 (0xFFFFFFFF, white). The index runs
        // row by row, so with width 200, index 201 maps to x = 1, y = 1.
        val pixels = IntArray(bits.width * bits.height) { if (bits.get(it % bits.width, it / bits.width)) 0 else -1 }
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bits.width, bits.height, pixels)))

        // PURE_BARCODE tells the reader that the image holds only an unrotated code, as drawn
        // here.
        val result = QrReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true))

        assertEquals(text, result.text)
    }
}
