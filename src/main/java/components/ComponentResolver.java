package components;

import java.util.Set;

import javax.inject.Provider;

/** Hands the factories of app/di/providers the components they are built from. */
public interface ComponentResolver {
  <T> T get(Class<T> type);

  <T> Provider<T> getProvider(Class<T> type);

  <T> Set<T> setOf(Class<T> type);
}
