/*
 * Stateless shared factory that wraps the set of PairHolder.Entry values returned by the resolver
 * in a new PairHolder.
 */
package app.di.providers;

import java.util.Set;

import pairs.PairHolder;

import components.ComponentResolver;
import components.Factory;

public final class SetBackedProvider implements Factory {

    public static final SetBackedProvider INSTANCE = new SetBackedProvider();

    @Override
    public final Object create(ComponentResolver resolver) {
        Set set = resolver.setOf(PairHolder.Entry.class);
        return new PairHolder(set);
    }
}
