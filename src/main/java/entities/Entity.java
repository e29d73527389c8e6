package entities;

/** A thing the app compares with {@link app.equality.EntityMatcher}. */
public interface Entity {}
