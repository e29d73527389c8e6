/*
 * Returns the view-model class name, failing with an exception if it is null.
 */
package app.auth.inject;

import dagger.internal.Preconditions;

public final class UserAuthViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(UserAuthViewModelName.getClassName());
    }
}
