package lj;

import com.cyvatro.rabex.ui.nav.profile.ProfileHomeFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectProfileHomeFragment on it for ProfileHomeFragment.
 */
public interface ReportInjector {
    void injectProfileHomeFragment(ProfileHomeFragment fragment);
}
