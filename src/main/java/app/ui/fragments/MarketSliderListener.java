/*
 * Slider change listener for the market form. Unlike the limit-form listener, it calls the
 * instance method onSliderChanged on the stored fragment, passing the stored P2pMarketFormBinding,
 * the slider, the value and the flag.
 */
package app.ui.fragments;

import com.google.android.material.slider.Slider;
import com.cyvatro.rabex.ui.nav.p2p.trade_form.form.P2pMarketFormFragment;

import app.databinding.P2pMarketFormBinding;

public final class MarketSliderListener implements Slider.OnChangeListener {

    public final P2pMarketFormBinding viewModel;
    public final P2pMarketFormFragment fragment;

    public MarketSliderListener(P2pMarketFormBinding viewModel, P2pMarketFormFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float v, boolean b) {
        fragment.onSliderChanged(viewModel, slider, v, b);
    }
}
