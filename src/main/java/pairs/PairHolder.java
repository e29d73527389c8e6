package pairs;

import java.util.Set;

import javax.inject.Provider;

/** The set of key and provider pairs. */
public final class PairHolder {
  public final Set<Entry> entries;

  public PairHolder(Set<Entry> entries) {
    this.entries = entries;
  }

  /** One key with the provider of its value. */
  public static final class Entry {
    public final Class<?> key;
    public final Provider<?> provider;

    public Entry(Class<?> key, Provider<?> provider) {
      this.key = key;
      this.provider = provider;
    }
  }
}
