package app.kyc.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

/**
 * Each direction carries only a navigation action id from the profile KYC screen, with no
 * arguments.
 */
class ProfileKycDirections {
  companion object {
    fun toCompleteLevelOne(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileKycFragment_to_completeLevelOneFragment)

    fun toCompleteLevelTwoAddress(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileKycFragment_to_completeLevelTwoAddressFragment)

    fun toCompleteLevelTwoGuide(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileKycFragment_to_completeLevelTwoGuideFragment)
  }
}
