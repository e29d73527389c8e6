/*
 * Single-method contract for filling a PinCodeFragment's dependencies, invoked by injectOnce.
 */
package app.keypad;

import com.cyvatro.rabex.ui.home.pincode.PinCodeFragment;

public interface PinCodeInjector {
    void inject(PinCodeFragment fragment);
}
