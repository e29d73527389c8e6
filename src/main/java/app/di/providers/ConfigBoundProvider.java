/*
 * Stateless shared factory that builds a new KeyedService around the ServiceKey the resolver
 * supplies, on each create call.
 */
package app.di.providers;

import core.ServiceKey;

import components.ComponentResolver;
import components.Factory;

import keyed.KeyedService;

public final class ConfigBoundProvider implements Factory {

    public static final ConfigBoundProvider INSTANCE = new ConfigBoundProvider();

    @Override
    public final Object create(ComponentResolver resolver) {
        return new KeyedService(resolver.get(ServiceKey.class));
    }
}
