/*
 * Stateless shared factory returning a PairHolder.Entry that pairs EntryKey.class with the
 * resolver's provider for ServiceWrapper rather than a built instance.
 */
package app.di.providers;

import service.ServiceWrapper;

import pairs.EntryKey;
import pairs.PairHolder;

import components.ComponentResolver;
import components.Factory;

public final class NestedPairProvider implements Factory {

    public static final NestedPairProvider INSTANCE = new NestedPairProvider();

    @Override
    public final Object create(ComponentResolver resolver) {
        return new PairHolder.Entry(EntryKey.class, resolver.getProvider(ServiceWrapper.class));
    }
}
