package referral.hilt;

import com.cyvatro.rabex.ui.nav.profile.referral.ReferralFragment;

/**
 * The component returned by generatedComponent() must implement this; ReferralBaseFragment.injectOnce casts to it.
 */
public interface ReferralInjector {
    void inject(ReferralFragment fragment);
}
