/*
 * Navigation actions leaving the profile KYC screen, leading to the level-one screen, the
 * level-two address step and the level-two guide respectively.
 */
package app.kyc.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class ProfileKycDirections {
  companion object {
    fun toStartKyc(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileKycFragment_to_completeLevelOneFragment)

    fun toSubmittedKyc(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileKycFragment_to_completeLevelTwoAddressFragment)

    fun toKycResume(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileKycFragment_to_completeLevelTwoGuideFragment)
  }
}
