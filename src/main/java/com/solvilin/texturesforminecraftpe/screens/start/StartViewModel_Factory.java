/*
 * Builds StartViewModel instances for dependency injection from a single LocaleRepository
 * provider. create() stores the provider, and get() resolves it on each call and passes the
 * repository to newInstance, which calls the constructor. newInstance can also be called directly
 * with a repository, bypassing the provider.
 */
package com.solvilin.texturesforminecraftpe.screens.start;

import com.solvilin.texturesforminecraftpe.locale.LocaleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartViewModel_Factory implements Factory<StartViewModel> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  public StartViewModel_Factory(Provider<LocaleRepository> localeRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public StartViewModel get() {
    return newInstance(localeRepositoryProvider.get());
  }

  public static StartViewModel_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider) {
    return new StartViewModel_Factory(localeRepositoryProvider);
  }

  public static StartViewModel newInstance(LocaleRepository localeRepository) {
    return new StartViewModel(localeRepository);
  }
}
