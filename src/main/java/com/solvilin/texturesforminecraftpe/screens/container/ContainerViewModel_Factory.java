/*
 * Builds ContainerViewModel objects for Dagger. The factory holds a LocaleRepository provider and,
 * on each get, passes the repository it returns to the constructor through newInstance.
 */
package com.solvilin.texturesforminecraftpe.screens.container;

import com.solvilin.texturesforminecraftpe.locale.LocaleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContainerViewModel_Factory implements Factory<ContainerViewModel> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  public ContainerViewModel_Factory(Provider<LocaleRepository> localeRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public ContainerViewModel get() {
    // The repository is fetched on each call rather than cached, so sharing depends on the
    // provider's scope.
    return newInstance(localeRepositoryProvider.get());
  }

  public static ContainerViewModel_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new ContainerViewModel_Factory(localeRepositoryProvider);
  }

  /**
   * Lets callers build the view model from an already-resolved repository, with no provider
   * involved.
   */
  public static ContainerViewModel newInstance(LocaleRepository localeRepository) {
    return new ContainerViewModel(localeRepository);
  }
}
