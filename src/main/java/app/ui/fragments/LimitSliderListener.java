/*
 * Slider change listener that holds a limit-form binding and fragment. It forwards each value
 * change, with slider, value and boolean flag, to the static
 * P2pLimitFormFragment.onSliderChangedStatic. The field named viewModel holds a
 * P2pLimitFormBinding.
 */
package app.ui.fragments;

import com.google.android.material.slider.Slider;
import com.cyvatro.rabex.ui.nav.p2p.trade_form.form.P2pLimitFormFragment;

import app.databinding.P2pLimitFormBinding;

public final class LimitSliderListener implements Slider.OnChangeListener {

    public final P2pLimitFormBinding viewModel;
    public final P2pLimitFormFragment fragment;

    public LimitSliderListener(P2pLimitFormBinding viewModel, P2pLimitFormFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float v, boolean b) {
        P2pLimitFormFragment.onSliderChangedStatic(viewModel, fragment, slider, v, b);
    }
}
