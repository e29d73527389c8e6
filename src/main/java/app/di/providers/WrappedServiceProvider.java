/*
 * Stateless shared factory that wraps the resolver's provider for DefaultService, not an instance,
 * in a new DefaultServiceHolder per create call.
 */
package app.di.providers;

import core.DefaultService;
import core.DefaultServiceHolder;

import components.ComponentResolver;
import components.Factory;

public final class WrappedServiceProvider implements Factory {

    public static final WrappedServiceProvider INSTANCE = new WrappedServiceProvider();

    @Override
    public final Object create(ComponentResolver resolver) {
        return new DefaultServiceHolder(resolver.getProvider(DefaultService.class));
    }
}
