package app.keypad;

import dagger.internal.Preconditions;

public final class PinCodeViewModelKey {

    /**
     * Key is the qualified name, checked not null, so changing that name changes the key.
     */
    public static String bindHiltViewModelKey() {
        return Preconditions.checkNotNullFromProvides(PinCodeViewModelName.qualifiedClassName());
    }
}
