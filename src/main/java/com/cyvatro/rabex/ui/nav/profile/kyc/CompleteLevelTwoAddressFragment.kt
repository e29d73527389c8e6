/*
 * Collects a level-two KYC address (province, city, street and postal code), submits it, and moves
 * to the next KYC screen depending on the verification status held in the bound address. The
 * fragment shares ProfileKycViewModel with the other screens of the KYC navigation graph. Address
 * state flows from the view model into the data-bound layout, and the submit button and the
 * loading observer then branch on that bound state. A city can only be picked after a province,
 * because the city list is read from the chosen province.
 */
package com.cyvatro.rabex.ui.nav.profile.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.applyWhiteStatusBarWithContext
import app.databinding.AddressLevelTwoBinding
import app.factory.UserPreferences
import app.factory.VerificationStatus
import app.kyc.ui.CitySelectionListener
import app.kyc.ui.CityPickerDialog
import app.kyc.ui.CompleteLevelTwoAddressFragmentBase
import app.kyc.ui.ProvincePickerSheet
import app.kyc.ui.RejectionReasonAdapter
import app.showToast
import app.ui.lists.EventObserver
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.City
import com.cyvatro.rabex.data.model.PostAddressRequest
import com.cyvatro.rabex.data.model.Province
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodel.ActivityViewModelFactory

class CompleteLevelTwoAddressFragment : CompleteLevelTwoAddressFragmentBase(), CitySelectionListener {

	private var _binding: AddressLevelTwoBinding? = null
	/**
	 * Throws if read outside the window between onCreateView and onDestroyView, so every use must
	 * sit inside the view lifecycle.
	 */
	private val binding get() = _binding!!
	/**
	 * Set only by onProvinceSelected; reading cities before that throws, which is why the city
	 * click checks isInitialized first.
	 */
	private lateinit var selectedProvince: Province
	private lateinit var selectedCity: City

	@Inject
	lateinit var appPreferences: UserPreferences

	companion object {
		fun first(): Int {
			return FIRST_CONSTANT
		}

		private const val FIRST_CONSTANT = 0

		fun second(): Int {
			return SECOND_CONSTANT
		}

		private const val SECOND_CONSTANT = 1
	}

	/**
	 * Lazy, so the back stack lookup waits until the fragment is attached to a nav controller and
	 * the KYC graph entry is on the stack.
	 */
	private val navEntry by lazy {
		findNavController().getBackStackEntry(R.id.profile_kyc_nav)
	}

	// Scoped to the KYC navigation graph's back stack entry
	private val viewModel: ProfileKycViewModel by createViewModelLazy(
		ProfileKycViewModel::class,
		storeProducer = { navEntry.viewModelStore },
		factoryProducer = { ActivityViewModelFactory(requireActivity(), navEntry) }
	)

	/**
	 * Read again on each access; if the preferences hold no list, the province sheet gets an empty
	 * list.
	 */
	private val provinces: List<Province>
		get() = appPreferences.getProvinceList().orEmpty()

	private val cities: List<City>
		get() = selectedProvince.cityList

	/**
	 * Runs every check without stopping early, so all invalid fields show their errors at once.
	 * Street needs at least 11 characters, so "12 Main St" (10) fails. Postal code must be exactly
	 * 10 characters, so 9 digits fail. City and province errors are cleared by the selection
	 * callbacks, not here.
	 */
	private fun validateInputs(): Boolean {
		var isValid = true
		if (binding.cityInput.text.toString().isEmpty()) {
			binding.cityLayout.error = requireContext().getString(R.string.error_city)
			isValid = false
		}
		if (binding.countryInput.text.toString().isEmpty()) {
			binding.countryLayout.error = requireContext().getString(R.string.error_province)
			isValid = false
		}
		if (binding.streetInput.text.toString().isEmpty()) {
			binding.streetLayout.error = requireContext().getString(R.string.error_address)
			isValid = false
		} else if (binding.streetInput.text.toString().length < 11) {
			binding.streetLayout.error = requireContext().getString(R.string.error_address_too_short)
			isValid = false
		} else {
			binding.streetLayout.error = ""
		}
		//region postal data error
		if (binding.postalInput.text.toString().isEmpty()) {
			binding.postalLayout.error = requireContext().getString(R.string.error_postal_code)
			isValid = false
		} else if (binding.postalInput.text.toString().length != 10) {
			binding.postalLayout.error = requireContext().getString(R.string.error_postal_code_length)
			isValid = false
		} else {
			binding.postalLayout.error = ""
		}
		//endregion

		return isValid
	}

	/**
	 * Clears the province error that validateInputs may have set.
	 */
	override fun onProvinceSelected(province: Province) {
		this.selectedProvince = province
		binding.countryInput.setText(selectedProvince.name)
		binding.countryLayout.error = ""
	}

	private fun setupClickListeners() {
		//region back click
		binding.walletHeader.backButton.setOnClickListener {
			findNavController().popBackStack()
		}
		//endregion

		//region submit button click
		binding.submitButton.submitButton.setOnClickListener {
			// Handle submit action
			if (binding.address?.kycAddressStatus == VerificationStatus.SUBMITTED || binding.address?.kycLevelTwoStatus == VerificationStatus.SUBMITTED) {
				// When the address or level two is already SUBMITTED, validation is skipped and
				// the user goes straight to the guide screen.
				findNavController().navigate(R.id.action_completeLevelTwoAddressFragment_to_completeLevelTwoGuideFragment)
			} else if (validateInputs()) {
				// The province field is filled from the text shown in countryInput, which is the
				// chosen province's name.
				viewModel.submitKycAddress(
					PostAddressRequest(
						address = binding.streetInput.text.toString(),
						zipcode = binding.postalInput.text.toString(),
						province = binding.countryInput.text.toString(),
						city = binding.cityInput.text.toString()
					)
				)
			}
		}
		//endregion

		//region province picker event
		binding.countryInput.setOnClickListener {
			ProvincePickerSheet(provinces, this).show(
				parentFragmentManager,
				"province_list"
			)
		}
		//endregion

		//region city selection
		binding.cityInput.setOnClickListener {
			// A tap before any province is chosen does nothing.
			if (::selectedProvince.isInitialized) CityPickerDialog(cities, this).show(
				parentFragmentManager,
				"city_list"
			)
		}
		//endregion
	}

	override fun onCitySelected(city: City) {
		this.selectedCity = city
		binding.cityInput.setText(selectedCity.name)
		binding.cityLayout.error = ""
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Inflate the layout for this fragment
		_binding = AddressLevelTwoBinding.inflate(inflater, container, false)
		// Seeds the layout with the current value, so it has state before the collector in
		// onViewCreated starts.
		binding.address = viewModel.addressStateFlow.value
		return binding.getRoot()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding so the fragment holds no reference to the destroyed view hierarchy.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		activity?.applyWhiteStatusBarWithContext()
		//region regial click listeners
		setupClickListeners()
		//endregion

		//region kyc loading observer
		observeKycAddressLoading()
		//endregion

		viewModel.submitKycLoadingLive.observe(viewLifecycleOwner) {
			// Any true emission sends the user back to the profile KYC screen.
			if (it) findNavController().navigate(R.id.action_completeLevelTwoAddressFragment_to_profileKycFragment)
		}

		//region identity pic observer
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.identityPicStateFlow.collect {
			}
		}
		//endregion

		//region kyc level two address observer
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.addressStateFlow
				.collect {
					binding.address = it
					// The adapter is rebuilt on each emission, and its item callback does nothing.
					binding.list.adapter = RejectionReasonAdapter(it.addressReasons) { }
				}
		}

		//endregion

		//region rejection message observer
		viewModel.rejectionMessageLive.observe(viewLifecycleOwner, EventObserver { message ->
			activity?.showToast(message)
		})

		// Copies each emitted value into the layout's isEnabled variable.
		viewModel.addressSubmittingLive.observe(viewLifecycleOwner) { s ->
			binding.isEnabled = s
		}
		//endregion
	}

	private fun observeKycAddressLoading() {
		viewModel.kycAddressLoadingLive.observe(viewLifecycleOwner) {
			if (it) {
				// On a true emission, the batch "KYC_BATCH_TWO" is resubmitted only if level two
				// was rejected and the selfie was not. Every other combination goes to the guide
				// screen.
				if (binding.address?.kycLevelTwoStatus == VerificationStatus.REJECTED && binding.address?.kycSelfieStatus != VerificationStatus.REJECTED) {
					viewModel.submitKyc("KYC_BATCH_TWO")
				} else {
					findNavController().navigate(R.id.action_completeLevelTwoAddressFragment_to_completeLevelTwoGuideFragment)
				}
			}
		}
	}
}
