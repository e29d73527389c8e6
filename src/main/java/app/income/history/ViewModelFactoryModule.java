/*
 * Builds a new UserManagementRepository around the given UserApi each time provideFactory is
 * called.
 */
package app.income.history;

import app.api.UserApi;
import inject.AuthSupplier;

public final class ViewModelFactoryModule implements AuthSupplier {

    static public UserManagementRepository provideFactory(UserApi userApi) {
        return new UserManagementRepository(userApi);
    }


}
