package referral.hilt;

import inject.AuthSupplier;

import checks.ClassNameCodec;

public final class ReferralViewModelKey implements AuthSupplier {

    /**
     * Key is ClassNameCodec.encode applied to the qualified name, so changing that name changes the key.
     */
    public static String bindHiltViewModelKey() {
        return ClassNameCodec.encode(ReferralViewModelName.qualifiedClassName());
    }
}
