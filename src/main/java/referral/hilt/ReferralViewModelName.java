/*
 * Returns a fixed qualified class name, which ReferralViewModelKey encodes into its key.
 */
package referral.hilt;

public final class ReferralViewModelName {

    public static String qualifiedClassName() {
        return "com.cyvatro.rabex.ui.nav.profile.referral.ReferralViewModel";
    }
}
