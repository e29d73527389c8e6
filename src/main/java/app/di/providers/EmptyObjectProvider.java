/*
 * Stateless shared factory that returns a new DefaultService on every create call and ignores the
 * resolver.
 */
package app.di.providers;

import core.DefaultService;

import components.ComponentResolver;
import components.Factory;

public final class EmptyObjectProvider implements Factory {

    public static final EmptyObjectProvider INSTANCE = new EmptyObjectProvider();

    @Override
    public final Object create(ComponentResolver resolver) {
        return new DefaultService();
    }
}
