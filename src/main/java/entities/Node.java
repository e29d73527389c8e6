package entities;

/** A part of an entity, compared node by node with {@link app.equality.EntityComparator}. */
public interface Node {}
