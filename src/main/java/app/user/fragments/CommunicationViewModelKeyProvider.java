/*
 * Builds the view model key by passing the communication view model's class name through
 * ClassNameCodec.encode.
 */
package app.user.fragments;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class CommunicationViewModelKeyProvider implements AuthSupplier {

    public static String viewModelKey() {
        return ClassNameCodec.encode(CommunicationViewModelClassName.viewModelClassName());
    }
}
