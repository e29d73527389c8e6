/*
 * Stateless shared factory that wraps the SharedService obtained through the resolver in a new
 * SharedServiceWrapper on each create call.
 */
package app.di.providers;

import core.SharedService;
import core.SharedServiceWrapper;

import components.ComponentResolver;
import components.Factory;

public final class LookupWrapperProvider implements Factory {

    public static final LookupWrapperProvider INSTANCE = new LookupWrapperProvider();

    @Override
    public final Object create(ComponentResolver resolver) {
        return new SharedServiceWrapper(resolver.get(SharedService.class));
    }
}
