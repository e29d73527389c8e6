/*
 * Shows the PIN settings screen. Two rows each open SecurityPinCodeFragment with an action code
 * and the enter-last-PIN prompt, and a back button pops the stack. The binding is held only from
 * onCreateView to onDestroyView, and all listeners are attached in onViewCreated once the views
 * exist.
 */
package com.cyvatro.rabex.ui.nav.profile.pincode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import app.databinding.SettingPinCodeBinding
import app.securitypin.nav.SettingPinCodeFragmentDirections

class SettingPinCodeFragment : Fragment() {
    private var _binding: SettingPinCodeBinding? = null
    /**
     * Throws if it is used after onDestroyView has nulled _binding.
     */
    private val binding get() = _binding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        _binding = SettingPinCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first and second rows route to the two handlers below, and each one opens the same
        // PIN screen with a different action code.
        binding.firstPinLayout.setOnClickListener { onChangePinClicked(it) }
        binding.secondPinLayout.setOnClickListener { onDeletePinClicked(it) }

        binding.headerBinding.backButton.setOnClickListener { onBackClicked(it) }
    }

    private fun onChangePinClicked(view: View) {
        val action =  SettingPinCodeFragmentDirections.actionToSecurityPinCodeFragment(3, getString(R.string.desc_enter_last_pincode))
        findNavController().navigate(action)
    }

    private fun onDeletePinClicked(view: View) {
        val action =  SettingPinCodeFragmentDirections.actionToSecurityPinCodeFragment(0, getString(R.string.desc_enter_last_pincode))
        findNavController().navigate(action)
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }
}
