package app.auth.inject;

import ao.a_2;

import ul.b_2;

public final class UserAuthViewModelKey implements a_2 {
    /**
     * Built from the class-name string, so any change to UserAuthViewModelName.getClassName()
     * changes this key.
     */
    public static String getKey() {
        return b_2.c(UserAuthViewModelName.getClassName());
    }
}
