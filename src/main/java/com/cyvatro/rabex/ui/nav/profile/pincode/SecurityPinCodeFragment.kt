/*
 * Drives a six-digit PIN entry screen that serves several steps of a PIN flow, chosen by
 * args.action. PinEntryBuffer collects the digits and reports back through its listener:
 * onCountChanged repaints the six indicator icons, onValueChanged runs the current step on the
 * finished value, and onClear resets the icons. Steps chain by navigating to this same fragment
 * with actionSelf, which carries the next action code, a prompt string and, for the repeat step,
 * the first entry in newPin. The binding exists only between onCreateView and onDestroyView, and
 * indicatorManager is built in onViewCreated before the layout receives it.
 */
package com.cyvatro.rabex.ui.nav.profile.pincode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvatro.rabex.R
import dagger.hilt.android.AndroidEntryPoint
import app.applyWhiteStatusBarWithContext
import app.showToast
import app.showToastResource
import app.auth.RetryCounter
import app.common.SelectionState
import app.common.setSelectionIcon
import app.databinding.SecurityPincodeBinding
import app.factory.UserPreferences
import app.keypad.PinEntryBuffer
import app.keypad.PinEntryListener
import app.securitypin.nav.HiltPinCodeFragment
import app.securitypin.nav.SecurityPinCodeFragmentArgs
import app.securitypin.nav.SecurityPinCodeFragmentDirections
import javax.inject.Inject

@AndroidEntryPoint
class SecurityPinCodeFragment : HiltPinCodeFragment() {
    private var _binding: SecurityPincodeBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var indicatorManager : PinEntryBuffer

    private val args by navArgs<SecurityPinCodeFragmentArgs>()
    @Inject
    lateinit var appPreferences : UserPreferences

    @Inject
    lateinit var userInfoController: RetryCounter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        activity?.applyWhiteStatusBarWithContext()
        _binding = SecurityPincodeBinding.inflate(inflater, container, false)
        // Shows the prompt passed in by the screen or step that opened this one.
        binding.pin = args.desc
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A slot's index in this list is its digit position, 0 to 5, and the listener callbacks
        // index straight into it.
        val indicatorPins = listOf(binding.indicatorOne, binding.indicatorTwo, binding.indicatorThree, binding.indicatorFour, binding.indicatorFive, binding.indicatorSix)

        // The first slot starts out as the input position before any digit is typed.
        binding.indicatorOne.setSelectionIcon(SelectionState.SELECTING)
        indicatorManager = PinEntryBuffer(object : PinEntryListener {
            override fun onCountChanged(newPosition : Int, oldPosition: Int, deleting : Boolean) {
                // Whether typing or deleting, the slot the cursor moves to is shown as selecting.
                val newPin = indicatorPins[newPosition]
                newPin.setSelectionIcon(SelectionState.SELECTING)

                // When typing, the slot just left is marked as filled; for example, moving from 2
                // to 3 marks slot 2 as selected.
                if (!deleting) indicatorPins[oldPosition].setSelectionIcon(SelectionState.SELECTED)
                else {
                    // When deleting, oldPosition can be 6, one past the last index, so this case
                    // repaints the new slot instead of reading indicatorPins[oldPosition]. In
                    // every other case the vacated slot goes back to unselected.
                    if (newPosition ==  5 || oldPosition == 6) indicatorPins[newPosition].setSelectionIcon(SelectionState.SELECTING)
                    else indicatorPins[oldPosition].setSelectionIcon(SelectionState.UNSELECTED)
                }
            }

            override fun onValueChanged(pincodeValue : String) {
                // Runs once the full value is in, so the last slot shows as filled before any
                // branch acts.
                indicatorPins[5].setSelectionIcon(SelectionState.SELECTED)

                // 0: check current pin before change, 1: enter new pin, 2: repeat new pin, 3: check current pin before delete
                when (args.action) {
                    // The check is numeric, so the stored value holds the PIN as an Int. A match
                    // moves on to step 1 with the new-PIN prompt, and a mismatch clears the entry
                    // for another try.
                    0 -> if (userInfoController.getCount() == pincodeValue.toInt()) {
                        val action =  SecurityPinCodeFragmentDirections.actionSelf(1 , getString(R.string.desc_enter_new_pincode))

                        findNavController().navigate(action)

                    }else {
                        indicatorManager.clear()
                        activity?.showToastResource(R.string.error_pincode)
                    }
                    1 -> {
                        // This step does no check; the first entry travels in newPin so that step
                        // 2 can compare against it.
                        val action =  SecurityPinCodeFragmentDirections.actionSelf(2 , getString(R.string.desc_enter_repeat_pincode) , newPin = pincodeValue)

                        findNavController().navigate(action)
                    }
                    2 ->  args.newPin?.let { newPin ->
                        if ((newPin.toIntOrNull() ?: 0) == (pincodeValue.toIntOrNull() ?: 0)){
                            userInfoController.setCount(pincodeValue.toInt())
                            activity?.showToast(getString(R.string.message_success_change_pincode))
                            findNavController().navigate(R.id.action_securityPinCodeFragment_to_profileSecurityOverviewFragment)
                        }
                        else {
                            activity?.showToastResource(R.string.error_retry_pincode)
                            indicatorManager.clear()
                        }
                    }

                    // Uses the same check as step 0, but a match resets the PIN through
                    // appPreferences and leaves the flow.
                    3 -> if (userInfoController.getCount() == pincodeValue.toInt()) {
                        appPreferences.resetPin()
                        findNavController().navigate(R.id.action_securityPinCodeFragment_to_profileSecurityOverviewFragment)
                        activity?.showToast(getString(R.string.message_success_delete_pincode))
                    }
                    else {
                        indicatorManager.clear()
                        activity?.showToastResource(R.string.error_pincode)
                    }
                }
            }

            override fun onClear() {
                // Returns all six slots to the empty look, so a rejected entry starts again from a
                // blank row.
                indicatorPins.forEach {
                    it.setSelectionIcon(SelectionState.UNSELECTED)
                }
            }
        })

        // Exposes the buffer to the layout's user variable, the only place in this fragment where
        // it is handed to the view.
        binding.user = indicatorManager

        binding.headerInclude.backButton.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }
}
