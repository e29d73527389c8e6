/*
 * Contract for judging two entities as the same or merely similar, with a nested node-level
 * matcher and a shared default instance obtained from DefaultProviders.
 */
package app.equality;

import entities.Entity;
import entities.Node;

public interface EntityMatcher {

    /** Shared default instance. */
    EntityMatcher DEFAULT_MATCHER = DefaultProviders.Companion.getDefault();

    boolean isSame(Entity src, Entity dst);

    boolean isSimilar(Entity src, Entity dst);

    interface NodeMatcher {

        boolean matches(Node src, Node dst);
    }
}
