/*
 * Lets the user take or pick a selfie for the second KYC level, previews it and uploads it through
 * a view model shared across a navigation graph. The footer and the section's action button open a
 * source sheet. Choosing camera or gallery checks the runtime permission, creates an empty file in
 * pendingImageFile, then launches the camera or a picker. The result callbacks decode the image,
 * re-encode it as JPEG into that file, set selectedImageFile and show the preview. Either submit
 * button uploads that file as "selfie". When identityPicDuplicateLive turns true the fragment
 * submits "KYC_BATCH_TWO", and a true submitKycLoadingLive navigates to the KYC profile fragment.
 */
package com.cyvatro.rabex.ui.nav.profile.kyc

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.applyWhiteStatusBarWithContext
import app.showToast
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvatro.rabex.R
import app.common.ToastHelper
import app.databinding.CompleteLevelBinding
import app.factory.UserPreferences
import app.factory.VerificationStatus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.kyc.ui.CompleteLevelTwoPicFragmentBase
import app.kyc.ui.PermissionSettingsSheet
import app.kyc.ui.RejectionReasonAdapter
import app.ui.lists.EventObserver
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class CompleteLevelTwoPicFragment : CompleteLevelTwoPicFragmentBase() {

    /**
     * Scoped to the profile_kyc_nav graph, so this instance and its state flows are shared with
     * the graph's other destinations while the graph is on the back stack.
     */
    private val viewModel: ProfileKycViewModel by hiltNavGraphViewModels(R.id.profile_kyc_nav)

    private var _binding: CompleteLevelBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The file the submit buttons upload; it stays null until a camera or gallery result has been
     * handled, so submitting before choosing an image does nothing.
     */
    private var selectedImageFile: File? = null
    /**
     * Empty file created before the camera or picker opens; the result callback writes the JPEG
     * into it and then copies the reference into selectedImageFile.
     */
    private var pendingImageFile: File? = null
    private var photoUri: Uri? = null

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var toastHelper: ToastHelper

    private fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isStoragePermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The pattern gives a 15-character stamp, so names are IMG_<stamp>_ plus the random digits
     * File.createTempFile inserts, then ".jpeg". createTempFile also creates the empty file, and
     * uses the default temporary directory if getExternalFilesDir returns null.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val fileName = "IMG_${timeStamp}_"

        val storageDir =
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(fileName, ".jpeg", storageDir)
    }

    /**
     * Any selfie status other than UNSPECIFIED loads the already uploaded selfie. This runs on
     * view creation and again on every addressStateFlow emission, so each state update fetches
     * again.
     */
    private fun refreshSelfieStatusIfNavigatedBack() {
        val state = viewModel.addressStateFlow.value
        if (state.kycSelfieStatus != VerificationStatus.UNSPECIFIED) {
            viewModel.fetchUploadedPic("selfie")
        }
    }

    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no installed app handles image capture; then nothing
        // is launched and no file is created.
        intent.resolveActivity(requireActivity().packageManager)?.also {
            val photoFile = try {
                // If the file cannot be created, the error is logged and the camera is not opened.
                createImageFile().also { pendingImageFile = it }
            } catch (ex: IOException) {
                ex.printStackTrace()
                return
            }
            photoFile.also {
                photoUri = Uri.fromFile(File(photoFile.absolutePath))
                // The authority must match a FileProvider declared for this app, or getUriForFile
                // throws IllegalArgumentException. The content Uri lets the camera app write into
                // this app's external files directory.
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireActivity().packageName}.provider",
                    it
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                cameraCaptureLauncher.launch(intent)
            }
        }
    }

    private fun launchGalleryPicker() {
        try {
            // The destination file is created first, so a creation failure aborts before any
            // picker opens.
            pendingImageFile = createImageFile()
        } catch (ex: IOException) {
            ex.printStackTrace()
            return
        }

        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
        val photoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
        }
        // The chooser lists ACTION_GET_CONTENT apps and adds the ACTION_PICK media-store intent as
        // an extra initial option.
        val chooser = Intent.createChooser(galleryIntent, "Select Image")
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(photoIntent))
        galleryLauncher.launch(chooser)
    }

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment is started. A denied permission opens the settings sheet instead
     * of asking again.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) launchGalleryPicker() else showPermissionSettingsSheet()
        }

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) launchCamera() else showPermissionSettingsSheet()
        }

    private var cameraCaptureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val originalBitmap = try {
                    // EXTRA_OUTPUT makes the camera write the full photo to the file rather than
                    // return it in the result, so the image is read back through photoUri.
                    MediaStore.Images.Media.getBitmap(requireContext().contentResolver, photoUri)
                } catch (e: IOException) {
                    e.printStackTrace()
                    return@registerForActivityResult
                }
                val bos = ByteArrayOutputStream()
                // Quality 100 re-encoding means the stored file is always a JPEG produced here,
                // whatever format the source used.
                originalBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                try {
                    pendingImageFile!!.createNewFile()
                    FileOutputStream(pendingImageFile!!).use { fos ->
                        fos.write(bos.toByteArray())
                    }
                    // Set only after a successful write; on failure the callback returns before
                    // the preview and checked state change.
                    selectedImageFile = pendingImageFile
                } catch (e: IOException) {
                    e.printStackTrace()
                    return@registerForActivityResult
                }
                showPreview(originalBitmap)
                binding.setChecked(true)
            } else if (result.resultCode == Activity.RESULT_OK && !shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA
                )
            ) {
                showPermissionSettingsSheet()
            }
        }

    private fun showPermissionSettingsSheet() {
        val permissionSettingBottomSheet = PermissionSettingsSheet()
        permissionSettingBottomSheet.show(parentFragmentManager, "PermissionSettingBottomSheet")
    }

    private var galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val originalBitmap = try {
                    // The picked image comes from the Uri in the result data, not from the
                    // prepared file, which only receives the re-encoded copy.
                    MediaStore.Images.Media.getBitmap(requireContext().contentResolver, data?.data)
                } catch (e: IOException) {
                    e.printStackTrace()
                    return@registerForActivityResult
                }
                val bos = ByteArrayOutputStream()
                originalBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                try {
                    selectedImageFile = pendingImageFile
                    selectedImageFile!!.createNewFile()
                    FileOutputStream(selectedImageFile!!).use { fos ->
                        fos.write(bos.toByteArray())
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                showPreview(originalBitmap)
                binding.setChecked(true)
            } else if (result.resultCode == Activity.RESULT_OK && !shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA
                )
            ) {
                showPermissionSettingsSheet()
            }
        }

    /**
     * Glide scales the bitmap to 300 by 200 pixels for display only, so the stored file keeps full
     * resolution. A load failure shows ic_image_error.
     */
    private fun showPreview(bitmap: Bitmap) {
        Glide.with(this)
            .load(bitmap)
            .override(300, 200)
            .error(R.drawable.ic_image_error)
            .into(binding.secondImage)
    }

    @SuppressLint("InflateParams")
    private fun showImageSourceSheet() {
        // Inflated with a null root because the dialog supplies the parent. The !! on both lookups
        // makes a layout without these ids fail at once.
        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        val view = requireActivity().layoutInflater.inflate(
            R.layout.on_identity_card_image_click,
            null
        )

        val cameraLayout = view.findViewById<LinearLayout>(R.id.fragment_history_bottom_sheet_camera)!!
        val galleryLayout = view.findViewById<LinearLayout>(R.id.fragment_history_bottom_sheet_gallery)!!

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        // Each option dismisses the sheet first. It then launches directly if the permission is
        // held, or requests it, and the launcher callback continues the same path.
        cameraLayout.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (isCameraPermissionGranted()) {
                launchCamera()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
        galleryLayout.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (isStoragePermissionGranted()) {
                launchGalleryPicker()
            } else {
                storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CompleteLevelBinding.inflate(inflater, container, false)
        // Seeds the layout with the current address state so it renders before the collector in
        // onViewCreated emits.
        viewModel.addressStateFlow.value.let {
            binding.verification = it
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not kept alive while the fragment sits on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.applyWhiteStatusBarWithContext()

        // Clears loading state left in the shared view model by an earlier visit before the
        // observers below attach.
        viewModel.resetIdentityPicLoading()
        refreshSelfieStatusIfNavigatedBack()

        viewModel.identityPicLoadingLive.observe(viewLifecycleOwner) { isLoading ->
            binding.setEnabled(isLoading)
        }
        // A true value after upload submits the whole "KYC_BATCH_TWO" batch; the observer below
        // then navigates away.
        viewModel.identityPicDuplicateLive.observe(viewLifecycleOwner) { it ->
            if (it) { viewModel.submitKyc("KYC_BATCH_TWO") }
        }

        viewModel.submitKycLoadingLive.observe(viewLifecycleOwner) { it ->
            if (it) { findNavController().navigate(R.id.action_completeLevelTwoPicFragment_to_profileKycFragment) }
        }

        binding.includedHeader.backButton.setOnClickListener { findNavController().popBackStack() }

        // Collects only while the view exists. A bitmap in the state, such as the fetched selfie,
        // replaces the preview.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.identityPicStateFlow.collect { idPiState ->
                binding.status = idPiState
                idPiState.imageBitmap?.imageBitmap?.let { bitmapImage ->
                    showPreview(bitmapImage)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addressStateFlow.collect { addressState ->
                binding.verification = addressState
                // A new adapter with an empty click handler is built from selfieReasons on each
                // emission.
                binding.list.adapter = RejectionReasonAdapter(addressState.selfieReasons) {
                }
                refreshSelfieStatusIfNavigatedBack()
            }
        }

        binding.footer.setOnClickListener { showImageSourceSheet() }
        binding.picSection.actionButton.setOnClickListener { showImageSourceSheet() }
        // Both submit buttons upload the same file under the "selfie" type.
        binding.secondarySubmitButton.submitButton.setOnClickListener { selectedImageFile?.let { viewModel.uploadIdentityPic(it, "selfie") } }
        binding.submitButton.submitButton.setOnClickListener { selectedImageFile?.let { viewModel.uploadIdentityPic(it, "selfie")
        } }

        // Rejection messages become toasts only while the fragment is attached to an activity.
        viewModel.rejectionMessageLive.observe(viewLifecycleOwner, EventObserver { msg ->
            activity?.let { activity -> showToast(activity, msg) }
        })
    }
}
