/*
 * Shows a string as a QR code in a bottom sheet, together with a description label and a network
 * name. newInstance packs the QrCodeArgs values into the fragment's arguments Bundle, and onCreate
 * reads them back into nullable fields under the same three keys. onCreateView inflates the layout
 * into the lateinit binding, which must happen before onViewCreated uses it. onViewCreated then
 * encodes the string into a 512x512 bitmap and fills the image, label and subtitle. Because the
 * values travel through the arguments Bundle, a fragment recreated by the system can restore them
 * in onCreate.
 */
package app.deposit

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.LabeledTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.cyvatro.rabex.R
import kotlin.jvm.JvmStatic

class QrCodeBottomSheet : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(input: QrCodeArgs): BottomSheetDialogFragment {
            val fragment = QrCodeBottomSheet()
            val args = Bundle()
            // These keys must match the ones read back in onCreate, or the fields stay null.
            args.putString("qr_string", input.qrString)
            args.putString("description", input.description)
            args.putString("network_name", input.networkName)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: LabeledTextBinding
    private var qrString: String? = null
    private var description: String? = null
    private var networkName: String? = null

    /**
     * Encodes [tag] as a 512x512 QR code bitmap, or returns null if it is empty.
     * @param tag qr text
     */
    private fun generateQrCode(tag: String): Bitmap? {
        if (tag.isEmpty()) return null
        val hintsMap: MutableMap<EncodeHintType, Any> = hashMapOf()
        // A margin of 1 keeps a narrow quiet zone around the code inside the 512-pixel bitmap.
        hintsMap[EncodeHintType.MARGIN] = 1

        val writer = QRCodeWriter()
        // ZXing's encode throws WriterException if the text cannot be encoded, and nothing here
        // catches it.
        val matrix = writer.encode(tag, BarcodeFormat.QR_CODE, 512, 512, hintsMap)
        val bitmap = Bitmap.createBitmap(
            512,
            512,
            Bitmap.Config.RGB_565
        )

        // Each matrix module is copied pixel by pixel: a set module becomes black and an unset one
        // becomes white.
        for (x in 0 until 512) {
            for (y in 0 until 512) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            qrString = it.getString("qr_string")
            description = it.getString("description")
            networkName = it.getString("network_name")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_qr_code_bottomsheet, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        qrString?.let {
            val bitmap = generateQrCode(it)
            // A null bitmap (empty string) leaves the image view with whatever the layout shows.
            if (bitmap != null) {
                binding.iconView.setImageBitmap(bitmap)
            }
        }
        // setLabel sets the label data-binding variable of the layout.
        binding.setLabel(description)
        binding.subtitleView.text = networkName
    }
}
