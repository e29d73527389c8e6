package app.user.fragments;

// Fully qualified class name of the communication view model.
public final class CommunicationViewModelClassName {

    /**
     * This is a plain string, so renaming the view model class does not update it.
     */
    public static String viewModelClassName() {
        return "com.cyvatro.rabex.ui.nav.profile.user.UserCommunicationViewModel";
    }
}
