/*
 * Contract for a yes-or-no comparison between a source and destination node.
 */
package app.equality;

import entities.Node;

public interface EntityComparator {
    boolean compare(Node src, Node dst);
}
