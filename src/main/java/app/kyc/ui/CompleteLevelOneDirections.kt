/*
 * Provides the single navigation action from the level-one completion screen to the profile KYC
 * screen.
 */
package app.kyc.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class CompleteLevelOneDirections {
  companion object {
    fun toSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_completeLevelOneFragment_to_profileKycFragment)
  }
}
