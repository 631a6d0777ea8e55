/*
 * Builds NewAddonsViewModel instances for dependency injection. get() asks its two stored
 * providers for a LocaleRepository and a MineApi when it is called, then passes them to
 * newInstance, which calls the constructor. create() only wraps the providers, so no dependency is
 * fetched until get() runs.
 */
package com.solvilin.texturesforminecraftpe.screens.newaddons;

import com.solvilin.texturesforminecraftpe.locale.LocaleRepository;
import com.solvilin.texturesforminecraftpe.network.MineApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewAddonsViewModel_Factory implements Factory<NewAddonsViewModel> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<MineApi> mineApiProvider;

  public NewAddonsViewModel_Factory(Provider<LocaleRepository> localeRepositoryProvider,
      Provider<MineApi> mineApiProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public NewAddonsViewModel get() {
    // Every call builds a new view model. Whether the repository and API objects are shared
    // between calls depends on how each provider is scoped.
    return newInstance(localeRepositoryProvider.get(), mineApiProvider.get());
  }

  public static NewAddonsViewModel_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider, Provider<MineApi> mineApiProvider) {
    return new NewAddonsViewModel_Factory(localeRepositoryProvider, mineApiProvider);
  }

  public static NewAddonsViewModel newInstance(LocaleRepository localeRepository,
      MineApi mineApi) {
    return new NewAddonsViewModel(localeRepository, mineApi);
  }
}
