/*
 * Shows a six-digit PIN keypad whose behaviour depends on the pageAction argument. Actions 0 and 3
 * check an entry against the value held by the RetryCounter, action 1 takes a new PIN and opens a
 * second instance with action 2, and action 2 compares the repeat with the first entry before
 * storing it. PinEntryBuffer reports digit counts and the finished value to PinIndicatorListener,
 * which redraws the six indicator views and runs that action's branch. Failed checks raise a
 * persisted error count that can set a lock timestamp in UserPreferences. The view model's timer
 * flow counts the lock down, and biometric success or logout offer other exits.
 */
package com.cyvatro.rabex.ui.home.pincode

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.auth.RetryCounter
import app.common.BiometricAuthenticator
import app.common.EventBus
import app.common.Outcome
import app.common.SelectionState
import app.common.SessionEvent
import app.common.hide
import app.common.setSelectionIcon
import app.common.show
import app.databinding.ActionSheetBinding
import app.factory.UserPreferences
import app.keypad.PinCodeBaseFragment
import app.keypad.PinEntryBuffer
import app.keypad.PinEntryListener
import app.replaceFragment
import app.restartMainActivity
import app.showToast
import app.showToastResource
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.home.HomeActivity
import com.cyvatro.rabex.ui.nav.trade.ExchangeLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PinCodeFragment : PinCodeBaseFragment() {

    /**
     * Builds the fragment with its arguments. The pincode value only matters for action 2, where
     * it carries the first entry to confirm; it defaults to 0 otherwise.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            pageTitle: String,
            pageDesc: String,
            pageAction: Int,
            pincode: Int = 0
        ): Fragment = PinCodeFragment().apply {
            arguments =
                Bundle().apply {
                    putInt("pageAction", pageAction)
                    putString("pageTitle", pageTitle)
                    putString("pageDesc", pageDesc)
                    putInt("firstPin", pincode)
                }
        }
    }

    private var _binding: ActionSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the non-null assertion.
     */
    private val binding get() = _binding!!
    /**
     * First PIN entry passed in for action 2, held as an Int, so leading zeros are dropped:
     * "012345" is held as 12345.
     */
    private var firstPin: Int = 0

    private lateinit var indicatorManager: PinEntryBuffer

    val pinCodeViewModel: PinCodeViewModel by viewModels()
    private var pageAction: Int? = 0
    private var pageTitle: String? = ""
    private var pageDesc: String? = ""
    /**
     * Overwritten in onCreate with the stored count, so the initial 1 is seen only if onCreate has
     * not run.
     */
    private var unsuccessfulPinAttempts: Int = 1

    @Inject
    lateinit var userInfoController: RetryCounter

    @Inject
    lateinit var exchangeLifecycle: ExchangeLifecycle

    @Inject
    lateinit var appPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pageAction = it.getInt("pageAction")
            pageTitle = it.getString("pageTitle")
            pageDesc = it.getString("pageDesc")
            firstPin = it.getInt("firstPin")
        }
        // Restores the failure count across fragment instances, so the lock thresholds in
        // handlePinFailure carry over to later screens.
        unsuccessfulPinAttempts = appPreferences.getPinErrorCount()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pincode,
            container,
            false
        )
        binding.errorText = pageTitle
        binding.hintText = pageDesc
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding together with the destroyed view; binding must not be read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A zero timestamp means no lock is saved; any other value is an absolute end time in
        // milliseconds.
        if (appPreferences.getPinLockTimestamp() == 0L) {
            binding.actionEnabled = true
        } else {
            // Seconds left, truncated: a lock ending 90,500 ms from now gives 90, which starts a
            // 90-second timer and disables input. An expired lock gives zero or less and enables
            // input without clearing the stored timestamp.
            val remainingTime =
                ((appPreferences.getPinLockTimestamp() - System.currentTimeMillis()) / 1000).toInt()
            if (remainingTime > 0) {
                startPinTimer(remainingTime)
                binding.actionEnabled = false
            } else {
                binding.actionEnabled = true
            }
        }
        binding.toolbar.backButton.setOnClickListener {
            onBackClicked(it)
        }
        binding.descriptionText.setOnClickListener {
            showLogoutDialog(it)
        }
        context?.let {
            // Only the check modes 0 and 3 can be left with back, and only they bind
            // loadingVisible to whether weak biometrics are usable. The setup modes 1 and 2 hide
            // both.
            if (pageAction == 3 || pageAction == 0) {
                binding.toolbar.backButton.show()
                binding.loadingVisible =
                    BiometricManager.from(it).canAuthenticate(
                        BiometricManager.Authenticators.BIOMETRIC_WEAK
                    ) == BiometricManager.BIOMETRIC_SUCCESS
            } else {
                binding.toolbar.backButton.hide()
                binding.loadingVisible = false
            }
        }

        // The listener addresses these views by digit position 0 to 5, so the list's order decides
        // which view lights for which digit.
        val indicatorViews =
            listOf(
                binding.indicatorOne,
                binding.helpIcon,
                binding.copyIcon,
                binding.rightIcon,
                binding.leftIcon,
                binding.shareIcon
            )
        // Marks the first slot as the one awaiting input before any key is pressed.
        binding.indicatorOne.setSelectionIcon(
            SelectionState.SELECTING
        )
        indicatorManager =
            PinEntryBuffer(
                PinIndicatorListener(
                    indicatorViews,
                    this
                )
            )
        binding.side = indicatorManager
        activity?.let {
            binding.confirmButton.setOnClickListener { onResetPinClicked(it) }
        }
    }

    private class PinIndicatorListener(
        private val indicatorViews: List<ImageView>,
        private val fragment: PinCodeFragment
    ) : PinEntryListener {
        /**
         * Called by PinEntryBuffer as digits are added or removed. newPosition is always painted
         * as the slot awaiting input, and the branches decide how the slot being left is drawn.
         */
        override fun onCountChanged(
            newPosition: Int,
            oldPosition: Int,
            isDeleting: Boolean
        ) {
            indicatorViews[
                newPosition
            ].setSelectionIcon(SelectionState.SELECTING)
            // Typing fills the slot just left; for example, moving from 2 to 3 marks index 2
            // selected and index 3 selecting.
            if (!isDeleting) {
                indicatorViews[oldPosition].setSelectionIcon(
                    SelectionState.SELECTED
                )
            } else if (newPosition == 5 || oldPosition == 6) {
                // When deleting from the last slot or from a count of six, only the new position
                // is repainted, and the old index is never read, since index 6 is outside the
                // six-view list.
                indicatorViews[
                    newPosition
                ].setSelectionIcon(SelectionState.SELECTING)
            } else {
                // Other deletions clear the slot just left; for example, going from 3 back to 2
                // makes index 3 unselected.
                indicatorViews[
                    oldPosition
                ].setSelectionIcon(SelectionState.UNSELECTED)
            }
        }

        /**
         * Fires with the full entry. The last indicator is filled first, so all six show as
         * entered while the mode's branch runs.
         */
        override fun onValueChanged(pincodeValue: String) {
            indicatorViews[5].setSelectionIcon(
                SelectionState.SELECTED
            )

            when (fragment.pageAction) {
                0 -> {
                    // Compared as Int, so leading zeros play no part in the match.
                    if (fragment.userInfoController.getCount() == pincodeValue.toInt()) {
                        fragment.lifecycleScope.launch {
                            // Success in mode 0 only signals the session to reopen and clears the
                            // entry, error count and lock; the fragment itself stays in place.
                            EventBus.emitEvent(SessionEvent.REOPEN_APP)
                        }
                        fragment.indicatorManager.clear()
                        fragment.appPreferences.savePinErrorCount(0)
                        fragment.appPreferences.savePinLockTimestamp(0)
                    } else {
                        fragment.indicatorManager.clear()
                        fragment.activity?.showToastResource(
                            R.string.error_pincode
                        )
                        fragment.vibrateDevice()
                        // Wrong entries count toward the lock thresholds only in the check modes 0
                        // and 3, never in the confirmation mode 2.
                        fragment.handlePinFailure()
                    }
                }

                1 -> {
                    val setPin =
                        PinCodeFragment.newInstance(
                            fragment.getString(R.string.enter_regular_title),
                            fragment.getString(R.string.retry_pin_code_title),
                            2,
                            pincodeValue.toInt()
                        )
                    // Pops the current back-stack entry first, then shows the confirmation screen
                    // carrying this entry as firstPin.
                    fragment.activity?.supportFragmentManager?.popBackStack()
                    fragment.activity?.replaceFragment(setPin, true)
                }

                2 -> {
                    if (fragment.firstPin == pincodeValue.toInt()) {
                        // A matching repeat stores the new PIN through setCount, then marks the
                        // exchange closed and restarts the main activity.
                        fragment.userInfoController.setCount(
                            pincodeValue.toInt()
                        )
                        fragment.exchangeLifecycle.markClosed()
                        fragment.activity?.restartMainActivity()
                    } else {
                        fragment.activity?.showToastResource(
                            R.string.error_retry_pincode
                        )
                        // A mismatched repeat only clears the entry; the user retries against the
                        // same firstPin and no failure is counted.
                        fragment.indicatorManager.clear()
                    }
                }

                3 -> {
                    if (fragment.userInfoController.getCount() == pincodeValue.toInt()) {
                        // Unlike mode 0, success here marks the exchange closed and restarts the
                        // main activity before the error count and lock are reset.
                        fragment.exchangeLifecycle.markClosed()
                        fragment.activity?.restartMainActivity()
                        fragment.appPreferences.savePinErrorCount(0)
                        fragment.appPreferences.savePinLockTimestamp(0)
                    } else {
                        fragment.indicatorManager.clear()
                        fragment.activity?.showToastResource(
                            R.string.error_pincode
                        )
                        fragment.vibrateDevice()
                        fragment.handlePinFailure()
                    }
                }
            }
        }

        override fun onClear() {
            indicatorViews.forEach { indicator ->
                indicator.setSelectionIcon(SelectionState.UNSELECTED)
            }
        }
    }

    // Locks input for a minute on the 10th failed attempt and for an hour from the 20th on.
    private fun handlePinFailure() {
        // The count is raised before the check. A stored 9 plus one failure gives 10 and a
        // one-minute lock, and 11 to 19 add no lock. At 20 and on every later failure, a fresh
        // hour-long lock is set, ending an hour from now.
        unsuccessfulPinAttempts++
        when (unsuccessfulPinAttempts) {
            10 -> {
                binding.actionEnabled = false
                startPinTimer(60)
                appPreferences.savePinLockTimestamp(System.currentTimeMillis() + 60 * 1000L)
            }

            in 20..Int.MAX_VALUE -> {
                binding.actionEnabled = false
                startPinTimer(60 * 60)
                appPreferences.savePinLockTimestamp(System.currentTimeMillis() + 60 * 60 * 1000L)
            }
        }
        // Saved after every failure, including those that set a lock; in this fragment it returns
        // to 0 only after a correct PIN or a biometric reset.
        appPreferences.savePinErrorCount(unsuccessfulPinAttempts)
    }

    private fun vibrateDevice() {
        val vibrator =
            requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect needs API 26. Older devices use the duration-only call; both vibrate for
        // 300 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(300)
        }
    }

    private fun onBackClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun showLogoutDialog(view: View) {
        // The dialog can be cancelled; the cancel button just dismisses it, and the agree button
        // starts the logout.
        val dialog = AlertDialog
            .Builder(requireActivity())
            .setTitle(R.string.title_dialog_logout)
            .setMessage(R.string.message_dialog_logout)
            .setCancelable(true)
            .setNegativeButton(R.string.title_cancel_dialog_logout, ::dismissDialog)
            .setPositiveButton(R.string.title_agree_dialog_logout, ::onLogoutConfirmed)
            .create()
        dialog.show()
    }

    private fun dismissDialog(
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
    }

    private fun onLogoutConfirmed(
        dialog: DialogInterface,
        which: Int
    ) {
        // Collected in the view model's scope rather than the view's, so the logout result is not
        // tied to the fragment's view lifecycle.
        pinCodeViewModel.viewModelScope.launch {
            pinCodeViewModel.logOut().collect(
                ResultMessageCollector(this@PinCodeFragment)
            )
        }
    }

    private fun onResetPinClicked(view: View) {
        // This reset path bypasses the PIN. Accepted biometrics clear the error count and lock and
        // restart the main activity; any other outcome does nothing.
        val biometricAuthenticator = BiometricAuthenticator(requireActivity())
        biometricAuthenticator.authenticate { outcome ->
            if (outcome == Outcome.Accepted) {
                appPreferences.savePinLockTimestamp(0)
                appPreferences.savePinErrorCount(0)
                activity?.restartMainActivity()
            }
        }
    }

    private class ResultMessageCollector(
        private val pinCodeFragment: PinCodeFragment
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // An empty message is treated as a successful logout: the current activity is finished
            // and HomeActivity is started. Any other string is shown as a toast.
            if (value.isEmpty()) {
                pinCodeFragment.activity?.finish()
                pinCodeFragment.startActivity(
                    Intent(
                        pinCodeFragment.activity,
                        HomeActivity::class.java
                    )
                )
            } else {
                pinCodeFragment.activity?.showToast(value)
            }
        }
    }

    fun startPinTimer(seconds: Int) {
        // Bound to the view lifecycle, so the countdown stops with the view. Calling it before the
        // view exists throws, because viewLifecycleOwner is not yet available.
        viewLifecycleOwner.lifecycleScope.launch {
            pinCodeViewModel.startTimer(seconds).collect(
                TimerMessageCollector(this@PinCodeFragment)
            )
        }
    }

    private class TimerMessageCollector(
        private val pinCodeFragment: PinCodeFragment
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // The literal "finish" ends the lock: the stored timestamp is cleared, input is
            // re-enabled and the subtitle is blanked. Every other emission is shown as the
            // subtitle text.
            if (value == "finish") {
                pinCodeFragment.appPreferences.savePinLockTimestamp(0)
                pinCodeFragment.binding.actionEnabled = true
                pinCodeFragment.binding.subtitle = ""
            } else {
                pinCodeFragment.binding.subtitle = value
            }
        }
    }
}
