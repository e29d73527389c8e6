package pairs;

/** The key of the entries that NestedPairProvider builds. */
public final class EntryKey {
}
