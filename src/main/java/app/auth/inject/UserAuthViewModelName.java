package app.auth.inject;

/**
 * Supplies a fixed, fully qualified view-model class name as a string.
 */
public final class UserAuthViewModelName {
    public static String getClassName() {
        return "com.cyvatro.rabex.ui.login.UserAuthViewModel";
    }
}
