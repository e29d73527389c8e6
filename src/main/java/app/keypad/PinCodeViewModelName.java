/*
 * Returns a fixed qualified class name, which PinCodeViewModelKey uses as its key.
 */
package app.keypad;

public final class PinCodeViewModelName {

    public static String qualifiedClassName() {
        return "com.cyvatro.rabex.ui.home.pincode.PinCodeViewModel";
    }
}
