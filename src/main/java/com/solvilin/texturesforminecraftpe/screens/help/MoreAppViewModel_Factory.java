/*
 * Supplies MoreAppViewModel objects to Dagger from two providers: a locale repository and a
 * MoreAppRepository from the other.moreapp package. The providers are stored unread; each get()
 * requests one value from each and passes them to newInstance. Code that already holds the
 * dependencies can call the static newInstance directly and skip the providers.
 */
package com.solvilin.texturesforminecraftpe.screens.help;

import com.solvilin.texturesforminecraftpe.locale.LocaleRepository;
import com.solvilin.texturesforminecraftpe.screens.other.moreapp.MoreAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreAppViewModel_Factory implements Factory<MoreAppViewModel> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<MoreAppRepository> moreAppRepositoryProvider;

  public MoreAppViewModel_Factory(Provider<LocaleRepository> localeRepositoryProvider,
      Provider<MoreAppRepository> moreAppRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.moreAppRepositoryProvider = moreAppRepositoryProvider;
  }

  /**
   * A new view model is produced on every call; the factory keeps no instance between calls.
   */
  @Override
  public MoreAppViewModel get() {
    return newInstance(localeRepositoryProvider.get(), moreAppRepositoryProvider.get());
  }

  public static MoreAppViewModel_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<MoreAppRepository> moreAppRepositoryProvider) {
    return new MoreAppViewModel_Factory(localeRepositoryProvider, moreAppRepositoryProvider);
  }

  public static MoreAppViewModel newInstance(LocaleRepository localeRepository,
      MoreAppRepository moreAppRepository) {
    return new MoreAppViewModel(localeRepository, moreAppRepository);
  }
}
