package referral.hilt;

import ao.a_2;

import ul.b_2;

public final class ReferralViewModelKey implements a_2 {

    /**
     * Key is b_2.c applied to the qualified name, so changing that name changes the key.
     */
    public static String bindHiltViewModelKey() {
        return b_2.c(ReferralViewModelName.qualifiedClassName());
    }
}
