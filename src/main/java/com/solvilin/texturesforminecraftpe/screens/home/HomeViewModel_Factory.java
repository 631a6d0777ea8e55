/*
 * Builds HomeViewModel objects for Dagger from a locale repository provider and a HomeUseCase
 * provider. The view model receives the use case rather than repositories directly, so its data
 * sources come from whatever the use case was built with. Each get() reads both providers and
 * calls newInstance.
 */
package com.solvilin.texturesforminecraftpe.screens.home;

import com.solvilin.texturesforminecraftpe.locale.LocaleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<HomeUseCase> useCaseProvider;

  public HomeViewModel_Factory(Provider<LocaleRepository> localeRepositoryProvider,
      Provider<HomeUseCase> useCaseProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Reading useCaseProvider here means the use case is created or fetched only when a view model
   * is actually requested.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(localeRepositoryProvider.get(), useCaseProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<LocaleRepository> localeRepositoryProvider,
      Provider<HomeUseCase> useCaseProvider) {
    return new HomeViewModel_Factory(localeRepositoryProvider, useCaseProvider);
  }

  public static HomeViewModel newInstance(LocaleRepository localeRepository, HomeUseCase useCase) {
    return new HomeViewModel(localeRepository, useCase);
  }
}
