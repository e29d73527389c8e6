/*
 * Drives the home screen. It binds the layout and sends button and chip clicks to HomeViewModel
 * calls. While the activity is at least STARTED, it renders four view-model streams. The price
 * stream keeps the latest PriceStreamUiState in streamUiState, which the chart drag callbacks read
 * to format the title price. The main button routes by login and PIN state to another activity, a
 * biometric prompt or a PinCodeFragment pushed on the back stack. Emptying that back stack clears
 * the loading flag and restores the primary status bar.
 */
package com.cyvatro.rabex.ui.home

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.biometric.BiometricManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.BiometricAuthenticator
import app.common.MessagingHelper
import app.common.NetworkUtils
import app.common.Outcome
import app.common.PermissionRequester
import app.common.SessionEvent
import app.common.ToastHelper
import app.common.ToastType
import app.common.setCeilText
import app.common.setFloorText
import app.databinding.ActivityHomeBinding
import app.factory.UserPreferences
import app.restartMainActivity
import app.applyPrimaryStatusBarWithContext
import app.applyWhiteStatusBarWithContext
import app.ui.lists.EventObserver
import app.ui.market.HiltComponentActivity
import app.ui.market.HomePickAssetFragment
import app.ui.market.KlineInterval
import app.ui.market.PriceStreamUiState
import app.update.UpdateActionDialog
import com.google.android.material.chip.ChipGroup
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.home.pincode.PinCodeFragment
import com.cyvatro.rabex.ui.login.UserAuthActivity
import com.cyvatro.rabex.ui.main.MainActivity
import com.cyvatro.rabex.util.CoinChartView
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import io.sentry.IScope
import io.sentry.Sentry

class HomeActivity : HiltComponentActivity() {
    private val viewModelDelegate: HomeViewModel by viewModels()
    private lateinit var binding: ActivityHomeBinding
    /**
     * Assigned only by the price-stream collector; both chart drag callbacks read it, so they rely
     * on at least one price having arrived before a drag.
     */
    private lateinit var streamUiState: PriceStreamUiState
    private lateinit var lineChartView: CoinChartView
    @Inject
    lateinit var appPreference: UserPreferences
    @Inject
    lateinit var toast: ToastHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any binding access below, since it inflates activity_home and sets it as
        // the content view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        val stringArray = resources.getStringArray(R.array.empty_string_array)
        binding.labels = stringArray.toList()
        binding.shimmerLayoutBinance.setChecked(true)
        // showPinCodeScreen sets this to true, and an empty back stack sets it back to false.
        binding.isLoading = false

        // Tags error reports with the stored refresh-token uuid, falling back to the literal none
        // when the preference returns null.
        Sentry.configureScope { scope: IScope ->
            val userUuid = appPreference.getRefreshTokenUuid()
            scope.setTag("uuid", userUuid ?: "none")
        }
        // KYC progress is refreshed only for a logged-in user.
        if (appPreference.isLoggedIn()) {
            viewModelDelegate.updateKycProcess()
        }
        // From Android 13 the notification permission is a runtime request, so the token fetch
        // runs inside the requester's callback there, while older versions fetch it at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionRequester = PermissionRequester(this)
            permissionRequester.requestPermission(Manifest.permission.POST_NOTIFICATIONS) {
                val messagingHelper = MessagingHelper(this)
                messagingHelper.fetchToken()
            }
        } else {
            val messagingHelper = MessagingHelper(this)
            messagingHelper.fetchToken()
        }
        lineChartView = binding.homeLineChart
        // The bundle from creation is not passed on, so biometric or PIN unlock runs on every
        // click, including after the activity is recreated.
        binding.mainButton.setOnClickListener { view -> onMainButtonClick(null, view) }
        binding.buyButton.setOnClickListener { view -> onBuyClick(view) }
        binding.sellButton.setOnClickListener { view -> onSellClick(view) }
        binding.exchangeButton.setOnClickListener { view -> onExchangeClick(view) }
        // clearCheck in the home-state collector can also fire this listener with View.NO_ID,
        // which onAssetChipChecked ignores.
        binding.assetChips.setOnCheckedChangeListener { group, checkedId ->
            onAssetChipChecked(group, checkedId)
        }
        // A check call from the chart collector can also reach this listener, which reloads the
        // chart through onRangeChipChecked.
        binding.timeRangeChips.setOnCheckedChangeListener { group, checkedId ->
            onRangeChipChecked(group, checkedId)
        }
        // When the chart drag ends, show the live price again
        lineChartView.setOnCancelDrag {
            binding.isPriceVisible = false
            binding.homeTitleAssetPrice.setCeilText(showdPrice = streamUiState.cryptoPrecision, price = streamUiState.binancePrice)
        }
        supportFragmentManager.addOnBackStackChangedListener { onBackStackChanged() }
        viewModelDelegate.updateEvent.observe(
            this,
            EventObserver {
                UpdateActionDialog().show(supportFragmentManager, "updateActionDialog")
            }
        )
        viewModelDelegate.clearSearchEvent.observe(
            this,
            EventObserver {
                HomePickAssetFragment().show(supportFragmentManager, "homepickasset")
            }
        )
        // repeatOnLifecycle cancels all four collectors when the activity drops below STARTED and
        // relaunches them when it starts again, so views are not updated while stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModelDelegate.chartState.collect {
                        binding.chartState = it
                        if (it.isSuccess) {
                            // Only the list for the selected interval is drawn. For example,
                            // WEEKLY binds weekChart, takes labels from getWeekPersianList and
                            // checks week_chip.
                            val entries = when (it.chartTimeType) {
                                KlineInterval.DAILY -> it.dayChart
                                KlineInterval.WEEKLY -> it.weekChart
                                KlineInterval.MONTHLY -> it.monthChart
                                KlineInterval.YEARLY -> it.yearChart
                            }
                            binding.pointCount = entries.size
                            // While dragging over the chart, show the price and time of the touched point
                            lineChartView.bindEntries(entries) { entry ->
                                binding.isPriceVisible = true
                                binding.homeTitleAssetPrice.setCeilText(
                                    showdPrice = streamUiState.cryptoPrecision,
                                    price = entry.y.toDouble()
                                )
                                // entry.x is truncated to a Long for selectedTime.
                                binding.selectedTime = entry.x.toLong()
                            }
                            val labels = when (it.chartTimeType) {
                                KlineInterval.DAILY -> lineChartView.getDayPersianList()
                                KlineInterval.WEEKLY -> lineChartView.getWeekPersianList()
                                KlineInterval.MONTHLY -> lineChartView.getMonthPersianList()
                                KlineInterval.YEARLY -> lineChartView.getYearPersianList()
                            }
                            binding.labels = labels
                            // Keeps the range chips in step with the state. As an expression, this
                            // when must cover every KlineInterval, so each interval maps to a
                            // chip.
                            binding.timeRangeChips.check(
                                when (it.chartTimeType) {
                                    KlineInterval.DAILY -> R.id.day_chip
                                    KlineInterval.WEEKLY -> R.id.week_chip
                                    KlineInterval.MONTHLY -> R.id.month_chip
                                    KlineInterval.YEARLY -> R.id.year_chip
                                }
                            )
                        }
                    }
                }
                launch {
                    viewModelDelegate.homeState.collect {
                        binding.homeState = it
                        if (it.isSuccess) {
                            // When the state reports an asset outside the chips, no chip stays
                            // checked and the sell button is marked selected instead;
                            // onAssetChipChecked removes that mark.
                            if (it.anotherAssetSelected) {
                                binding.assetChips.clearCheck()
                                binding.sellButton.isSelected = true
                            }
                            applyPrimaryStatusBarWithContext()
                        } else if (it.isError) {
                            applyWhiteStatusBarWithContext()
                        }
                    }
                }
                launch {
                    // Each update refreshes the buy text through setCeilText and the sell text
                    // through setFloorText, each with its own precision, then sets the title to
                    // the live price.
                    viewModelDelegate.priceState.collect {
                        streamUiState = it
                        binding.priceStreamState = it
                        binding.homeValueBuy.setCeilText(showdPrice = it.buyPrecision, price = it.buyPrice)
                        binding.homeValueSell.setFloorText(showdPrice = it.sellPrecision, price = it.sellPrice)
                        binding.homeTitleAssetPrice.setCeilText(showdPrice = it.cryptoPrecision, price = it.binancePrice)
                    }
                }
                launch {
                    // Only LOGOUT events pass the filter; the handler clears the stored session
                    // and recreates the activity, so onCreate runs again with the cleared
                    // preferences.
                    viewModelDelegate.sessionEvents
                        .filter { it == SessionEvent.LOGOUT }
                        .collectLatest {
                            appPreference.clearSession()
                            recreate()
                        }
                }
            }
        }
    }

    /**
     * The buy button only asks the view model to reload the selected chart.
     */
    private fun onBuyClick(view: View) {
        viewModelDelegate.retrySelectedChart()
    }

    /**
     * The sell button only calls clearSearch; the asset picker itself is opened by the
     * clearSearchEvent observer in onCreate.
     */
    private fun onSellClick(view: View) {
        viewModelDelegate.clearSearch()
    }

    /**
     * The exchange button reruns the view model's initial load.
     */
    private fun onExchangeClick(view: View) {
        viewModelDelegate.retryInit()
    }

    /**
     * Routes in order: not logged in goes to UserAuthActivity, logged in without a PIN goes to
     * MainActivity, and only then is the user unlocked. In the first two cases finish runs before
     * startActivity, so this screen leaves the task.
     */
    private fun onMainButtonClick(savedInstanceState: Bundle?, view: View) {
        if (!appPreference.isLoggedIn()) {
            finish()
            startActivity(Intent(this, UserAuthActivity::class.java))
            return
        }

        if (!appPreference.hasPin()) {
            finish()
            startActivity(Intent(this, MainActivity::class.java))
            return
        }

        // BIOMETRIC_WEAK accepts any class of enrolled biometric, and every canAuthenticate result
        // other than BIOMETRIC_SUCCESS counts as not ready.
        val biometricManager = BiometricManager.from(applicationContext)
        val isBiometricReady = biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_WEAK
        ) == BiometricManager.BIOMETRIC_SUCCESS

        if (savedInstanceState == null) {
            // Without usable biometrics, unlock with the PIN code instead
            if (!isBiometricReady) {
                showPinCodeScreen()
                return
            }

            // A rejected prompt falls back to the same PIN screen used when biometrics are
            // unavailable.
            BiometricAuthenticator(this).authenticate { outcome ->
                when (outcome) {
                    Outcome.Accepted -> {
                        // On success the PIN lockout timestamp and error count are reset to 0
                        // before MainActivity is restarted.
                        appPreference.savePinLockTimestamp(0)
                        appPreference.savePinErrorCount(0)
                        restartMainActivity(this)
                    }
                    Outcome.Rejected -> showPinCodeScreen()
                }
            }
        }
    }

    private fun onAssetChipChecked(group: ChipGroup, checkedId: Int) {
        if (checkedId == View.NO_ID) return
        // Maps the checked chip to an asset index read from group.checkedChipId: first_chip gives
        // 0, second_chip gives 1, third_chip gives 2, and anything else gives 0.
        val id = when (group.checkedChipId) {
            R.id.first_chip -> 0
            R.id.second_chip -> 1
            R.id.third_chip -> 2
            else -> 0
        }
        // Picking a chip removes the selected mark the home-state collector puts on the sell
        // button.
        binding.sellButton.isSelected = false
        viewModelDelegate.changeAsset(id)
    }

    private fun onRangeChipChecked(group: ChipGroup, checkedId: Int) {
        // A missing or unknown chip falls back to DAILY, and the interval is set before the reload
        // so the retry fetches the new range.
        val id = when (group.checkedChipId) {
            R.id.day_chip -> KlineInterval.DAILY
            R.id.week_chip -> KlineInterval.WEEKLY
            R.id.month_chip -> KlineInterval.MONTHLY
            R.id.year_chip -> KlineInterval.YEARLY
            else -> KlineInterval.DAILY
        }
        viewModelDelegate.changeInterval(id)
        viewModelDelegate.retrySelectedChart()
    }

    /**
     * Runs on every back stack change, but acts only when the stack is empty, such as after the
     * PIN fragment is popped.
     */
    private fun onBackStackChanged() {
        val entryCount = supportFragmentManager.backStackEntryCount
        if (entryCount == 0) {
            binding.isLoading = false
            applyPrimaryStatusBarWithContext()
        }
    }

    private fun showPinCodeScreen() {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect, giving
        // the PIN screen a white status bar.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = androidx.core.content.ContextCompat.getColor(this, R.color.white)
        binding.isLoading = true
        // replace puts the fragment in root_home, and addToBackStack lets Back pop it, which in
        // turn triggers onBackStackChanged.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            val tag = "login_pincode"
            val enterPinTitle = getString(R.string.enter_regular_title)
            val title = getString(R.string.enter_pin_code_title)
            val fragment = PinCodeFragment.newInstance(enterPinTitle, title, 3)
            replace(R.id.root_home, fragment, tag)
            addToBackStack(tag)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view models only on a real finish; during a configuration change
        // isChangingConfigurations is true and they are kept.
        if (!isChangingConfigurations) viewModelStore.clear()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the VPN warning appears each time the screen returns to the
        // foreground while a VPN is connected.
        if (NetworkUtils.isVpnConnected(this)) {
            toast.showToast(ToastType.ERROR, getString(R.string.vpn_warning))
        }
    }
}
