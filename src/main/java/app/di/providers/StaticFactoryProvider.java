/*
 * Stateless shared factory that returns whatever SharedService.getInstance yields instead of
 * building an object, and ignores the resolver.
 */
package app.di.providers;

import core.SharedService;

import components.ComponentResolver;
import components.Factory;

public final class StaticFactoryProvider implements Factory {

    public static final StaticFactoryProvider INSTANCE = new StaticFactoryProvider();

    @Override
    public final Object create(ComponentResolver resolver) {
        return SharedService.getInstance();
    }
}
