/*
 * Supplies a new ViewModelFactories.FactoryBuilder from the application, key set and component
 * builder; that builder then makes HiltViewModelFactory instances for activities or fragments.
 */
package app.viewmodel;

import android.app.Application;

import java.util.Set;

import inject.AuthSupplier;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class FactoryBuilderProvider implements AuthSupplier {
  public static ViewModelFactories.FactoryBuilder factoryBuilder(
      Application application, Set<String> keys, ViewModelComponentBuilder handleHolder) {
    return new ViewModelFactories.FactoryBuilder(application, keys, handleHolder);
  }
}
