package vj;

import com.cyvatro.rabex.ui.nav.profile.userlevel.ProfileTierCatalogueFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectProfileTierCatalogueFragment on it for ProfileTierCatalogueFragment.
 */
public interface ReferralListInjector {
    void injectProfileTierCatalogueFragment(ProfileTierCatalogueFragment fragment);
}
