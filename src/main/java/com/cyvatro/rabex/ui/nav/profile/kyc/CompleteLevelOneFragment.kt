/*
 * Lets the user pick an identity picture for the first KYC level from the camera or the gallery,
 * save it as a JPEG file, preview it and upload it through a view model shared across the
 * profile_kyc_nav navigation graph. Tapping the content area or the action button opens a bottom
 * sheet. Each option either launches its source directly or first requests a runtime permission.
 * The result callbacks decode the image, re-encode it into tempImageFile and promote that file to
 * photoFile, which the submit and retry buttons upload. A duplicate-picture signal from the view
 * model starts submission with "KYC_BATCH_ONE", and a true submit-loading flag navigates to the
 * success screen.
 */
package com.cyvatro.rabex.ui.nav.profile.kyc

import android.Manifest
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.applyWhiteStatusBarWithContext
import app.showToast
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvatro.rabex.R
import app.databinding.CompleteLevelOneBinding
import app.factory.UserPreferences
import app.factory.VerificationStatus
import app.io.trace.TracedFileOutputStream.TracedFileOutputStreamFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.kyc.ui.CompleteLevelOneDirections
import app.kyc.ui.CompleteLevelOneFragmentBase
import app.kyc.ui.PermissionSettingsSheet
import app.kyc.ui.RejectionReasonAdapter
import app.ui.lists.EventObserver
import viewmodel.ActivityViewModelFactory

class CompleteLevelOneFragment : CompleteLevelOneFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding gets the current level-one state before any collector runs, so the first
        // layout pass already has an item to bind.
        _binding = CompleteLevelOneBinding.inflate(inflater, container, false).apply {
            item = this@CompleteLevelOneFragment.viewModel.levelOneStateFlow.value
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding getter throws from here until the next onCreateView, so nothing may touch
        // binding after the view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.applyWhiteStatusBarWithContext()

        // The reset runs on every view creation, before any observer or collector attaches.
        viewModel.resetState()

        // An already uploaded picture is fetched only when the level-one status is anything other
        // than UNSPECIFIED.
        if (viewModel.levelOneStateFlow.value.kycLevelOneStatus != VerificationStatus.UNSPECIFIED) {
            viewModel.fetchUploadedPic("identity-pic")
        }

        viewModel.identityPicLoadingLive.apply {
            observe(viewLifecycleOwner) {
                binding.hasData = it
            }
        }

        // Submission starts automatically only on a true value; false values are ignored.
        viewModel.identityPicDuplicateLive.apply {
            observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.submitKyc("KYC_BATCH_ONE")
                }
            }
        }

        viewModel.submitKycLoadingLive.apply {
            observe(viewLifecycleOwner) {
                if (it) findNavController().navigate(CompleteLevelOneDirections.toSuccess())
            }
        }

        binding.toolbar.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Both collectors run in the view lifecycle's scope, so they are cancelled with the view
        // and never write to a cleared binding.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                viewModel.identityPicStateFlow.collect {
                    binding.viewModel = it
                    // Only a non-null nested bitmap is shown; otherwise the preview keeps whatever
                    // Glide last loaded.
                    if (it.imageBitmap?.imageBitmap != null) {
                        showBitmap(it.imageBitmap.imageBitmap)
                    }
                }
            }

            lifecycleScope.launch {
                viewModel.levelOneStateFlow.collect {
                    binding.item = it
                    // The adapter is rebuilt from the reasons list on every emission of the
                    // level-one state, and its item callback does nothing.
                    binding.itemList.adapter =
                        RejectionReasonAdapter(it.identityPicReasons) {

                        }
                }
            }
        }

        binding.contentContainer.setOnClickListener {
            showImageSourceSheet()
        }

        binding.actionButton.actionButton.setOnClickListener {
            showImageSourceSheet()
        }

        // Retry and submit do the same thing. Both do nothing until an image has been written
        // successfully, because photoFile stays null before a pick and is cleared after a failed
        // write.
        binding.retryButton.submitButton.setOnClickListener {
            if (photoFile != null) {
                viewModel.uploadIdentityPic(photoFile!!, "identity-pic")
            }
        }

        binding.submitButton.submitButton.setOnClickListener {
            if (photoFile != null) {
                viewModel.uploadIdentityPic(photoFile!!, "identity-pic")
            }
        }

        viewModel.rejectionMessageLive.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showToast(message)
        })

    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private var _binding: CompleteLevelOneBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; it throws a NullPointerException
     * outside that window.
     */
    private val binding get() = _binding!!

    private val navBackStackEntry by lazy {
        // This is lazy so the nav controller is looked up on first use, after the fragment is
        // attached. Scoping the view model to this graph entry shares one instance with the other
        // fragments in the graph.
        findNavController().getBackStackEntry(R.id.profile_kyc_nav)
    }

    private val viewModel: ProfileKycViewModel by createViewModelLazy(
        ProfileKycViewModel::class,
        { navBackStackEntry.viewModelStore },
        { ActivityViewModelFactory.create(requireActivity(), navBackStackEntry) }
    )

    /**
     * photoFile is set only after a picked image has been written, while tempImageFile is the
     * destination created before each launch. Both result callbacks depend on that order.
     */
    private var photoFile: File? = null
    private var tempImageFile: File? = null

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Names are IMG_ plus a yyyyMMdd_HHmmss stamp and an underscore. createTempFile appends a
     * unique part before ".jpeg", so two picks in the same second still get separate files.
     */
    private fun createImageFile(): File {
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(
                Date()
            )
        val imageFileName = "IMG_" + timeStamp + "_"

        return File.createTempFile(
            imageFileName, ".jpeg", requireActivity().
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }

    /**
     * The local photoFile is the capture intent and shadows the field. Nothing happens if no
     * activity can handle the intent.
     */
    private fun launchCamera() {
        val photoFile = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (photoFile.resolveActivity(requireActivity().packageManager) != null) {
            try {
                this.tempImageFile = createImageFile()
                // A plain file URI is kept for reading the result back, while the camera app
                // receives a FileProvider content URI under the authority packageName +
                // ".provider".
                cameraImageUri = Uri.fromFile(File(tempImageFile!!.absolutePath))
            } catch (ex: Exception) {
                ex.printStackTrace()
                return
            }

            val photoURI: Uri = FileProvider.getUriForFile(
                requireContext(), requireActivity().packageName + ".provider", tempImageFile!!
            )
            // The camera writes the full-size image into tempImageFile through this URI, and
            // cameraLauncher later decodes it via cameraImageUri.
            photoFile.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            cameraLauncher.launch(photoFile)
        }
    }

    private fun launchGallery() {
        try {
            // The file is created before the picker opens because the gallery callback writes the
            // re-encoded image into it.
            this.tempImageFile = createImageFile()
        } catch (ex: IOException) {
            ex.printStackTrace()
            return
        }

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        val galleryIntent = Intent(
            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        galleryIntent.type = "image/*"

        val intentChooser = Intent.createChooser(intent, "Select Image")
        intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(galleryIntent))
        galleryLauncher.launch(intentChooser)
    }

    private fun showPermissionSettingsSheet() {
        PermissionSettingsSheet().show(parentFragmentManager, "PermissionSettingBottomSheet")
    }

    /**
     * A grant launches the camera. A denial that still allows a rationale is ignored. Any other
     * denial opens the settings sheet.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        when {
            isGranted -> {
                launchCamera()
            }
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                // User clicked the "Deny" button on permission request screen, so just ignore.
            }
            else -> {
                // User clicked the "Don't ask again" checkbox on permission request screen,
                // So we need to show our permission settings UI to navigate to app settings.
                showPermissionSettingsSheet()
            }
        }

    }

    private val galleryPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        when {
            isGranted -> {
                launchGallery()
            }
            shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) -> {
                // User clicked the "Deny" button on permission request screen, so just ignore.
            }
            else -> {
                // User clicked the "Don't ask again" checkbox on permission request screen,
                // So we need to show our permission settings UI to navigate to app settings.
                showPermissionSettingsSheet()
            }
        }

    }

    private var cameraImageUri: Uri? = null

    /**
     * The callback decodes the captured file and compresses it to JPEG at quality 100 in memory.
     * It then overwrites tempImageFile with those bytes and adopts it as photoFile.
     */
    var cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            var bitmap: Bitmap? = null
            try {
                bitmap = MediaStore.Images.Media.getBitmap(
                    requireContext().contentResolver,
                    cameraImageUri
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A cancelled capture or a failed decode leaves photoFile and the preview unchanged.
            if (bitmap == null) return@registerForActivityResult
            val byteInputStream = ByteArrayOutputStream()
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, byteInputStream)
            try {
                photoFile = this.tempImageFile
                photoFile!!.createNewFile()
                TracedFileOutputStreamFactory.fromFile(FileOutputStream(photoFile), photoFile!!).apply {
                    write(byteInputStream.toByteArray())
                    close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Clearing photoFile after a failed write stops the buttons from uploading a
                // partial file.
                photoFile = null
                return@registerForActivityResult
            }
            showBitmap(bitmap!!)
            // The loading flag is set right after the preview is shown, without waiting for any
            // upload.
            binding.isLoading = true
        }
    }

    /**
     * This mirrors cameraLauncher, except the image is read from the URI the picker returned
     * instead of cameraImageUri.
     */
    private var galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            var bitmap: Bitmap? = null
            try {
                bitmap = MediaStore.Images.Media.getBitmap(
                    requireContext().contentResolver,
                    result.data?.data
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If the picker returned no usable image or decoding failed, the method returns and
            // nothing changes.
            if (bitmap == null) return@registerForActivityResult
            val byteInputStream = ByteArrayOutputStream()
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, byteInputStream)
            try {
                photoFile = this.tempImageFile
                photoFile!!.createNewFile()
                TracedFileOutputStreamFactory.fromFile(FileOutputStream(photoFile), photoFile!!).apply {
                    write(byteInputStream.toByteArray())
                    close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                photoFile = null
                return@registerForActivityResult
            }

            showBitmap(bitmap!!)
            binding.isLoading = true
        }
    }

    private fun showBitmap(bitmap: Bitmap) {
        // The preview is scaled to 300 by 200 pixels, and the error drawable replaces it if
        // loading fails.
        Glide.with(this).load(bitmap).override(300, 200)
            .error(R.drawable.ic_image_error)
            .into(binding.statusIcon)
    }

    private fun showImageSourceSheet() {
        // A new sheet is inflated and shown on every call.
        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        val sheetView: View = requireActivity().layoutInflater.inflate(
            R.layout.on_identity_card_image_click, null
        )
        val camera = sheetView.findViewById<LinearLayout>(R.id.fragment_history_bottom_sheet_camera)!!
        val gallery =
            sheetView.findViewById<LinearLayout>(R.id.fragment_history_bottom_sheet_gallery)!!
        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.show()

        // Each option dismisses the sheet first. It then either launches its source at once or
        // requests the missing permission, and the permission callback launches the source if the
        // user grants it.
        camera.setOnClickListener {
            bottomSheetDialog.dismiss()

            if (hasCameraPermission()) {
                launchCamera()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        gallery.setOnClickListener {
            bottomSheetDialog.dismiss()

            if (hasStoragePermission()) {
                launchGallery()
            } else {
                galleryPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

}
