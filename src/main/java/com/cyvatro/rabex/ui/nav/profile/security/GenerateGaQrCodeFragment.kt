/*
 * Shows the authenticator setup data that arrives as a navigation argument. Its url is drawn as a
 * QR code, and its token is shown as text that copies to the clipboard when tapped. The QR bitmap
 * is built synchronously in onViewCreated from a ZXing bit matrix, with one bitmap pixel per
 * matrix cell. From here the user either continues to the verification screen or goes back.
 */
package com.cyvatro.rabex.ui.nav.profile.security

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.cyvatro.rabex.R
import app.databinding.GenerateGaQrCodeBinding
import app.applyWhiteStatusBarWithContext
import app.copyToClipboard
import app.showToast
import profile.security.nav.GenerateGaQrCodeFragmentArgs

class GenerateGaQrCodeFragment : Fragment() {
    private var binding: GenerateGaQrCodeBinding? = null
    private val getBinding get() = binding!!
    /**
     * Holds the navigation arguments, not a view model. userGa may be null, in which case the url
     * and token fall back to empty or null.
     */
    private val viewModel: GenerateGaQrCodeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GenerateGaQrCodeBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applyWhiteStatusBarWithContext()
        // A missing or empty url gives a null bitmap, which leaves the image view blank.
        getBinding.qrImage.setImageBitmap(createQrCodeBitmap(viewModel.userGa?.url ?: ""))
        getBinding.messageText.text = viewModel.userGa?.token
        getBinding.headerInclude.backButton.setOnClickListener(::navigateBack)
        getBinding.generateButton.setOnClickListener(::navigateToVerifyGa)
        getBinding.messageText.setOnClickListener(::copyGaToken)
    }

    private fun copyGaToken(view: View) {
        // A missing token copies an empty string, and the confirmation toast is shown in every
        // case.
        activity?.copyToClipboard(viewModel.userGa?.token ?: "")
        activity?.showToast(getString(R.string.title_copy_ga))
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    private fun navigateToVerifyGa(view: View) {
        findNavController().navigate(R.id.action_generateGaQrCodeFragment_to_profileVerifyGaFragment)
    }

    private fun createQrCodeBitmap(data: String): Bitmap? {
        // Skips encoding for empty input, which is what the caller passes when the url is missing.
        if (data.isEmpty())
            return null
        val hints = hashMapOf<EncodeHintType, Any>()
        // Leaves a quiet zone of one module around the code instead of ZXing's default of four, so
        // more of the 512 pixels go to the code itself.
        hints[EncodeHintType.MARGIN] = 1
        // The writer scales the modules to fill 512 by 512, so the matrix size matches the loop
        // bounds below.
        val bitMatrix = QRCodeWriter().encode(
            data,
            BarcodeFormat.QR_CODE, 512, 512, hints
        )
        // RGB_565 has no alpha channel, which is enough because each pixel is set to opaque black
        // or white.
        val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
        // Visits all 262,144 pixels one at a time. For example, get(10, 10) == true paints pixel
        // (10, 10) black, and every unset cell is painted white.
        for (x in 0 until 512) {
            for (y in 0 until 512) {
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
