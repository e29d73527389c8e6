/*
 * Stateless shared factory that builds a new ServiceWrapper around the ServiceKey taken from the
 * resolver each time create runs.
 */
package app.di.providers;

import service.ServiceWrapper;

import core.ServiceKey;

import components.ComponentResolver;
import components.Factory;

public final class ServiceWrapperProvider implements Factory {

    public static final ServiceWrapperProvider INSTANCE = new ServiceWrapperProvider();

    @Override
    public final Object create(ComponentResolver resolver) {
        return new ServiceWrapper(resolver.get(ServiceKey.class));
    }
}
