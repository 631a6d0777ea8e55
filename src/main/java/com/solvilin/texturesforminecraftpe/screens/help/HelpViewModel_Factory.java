/*
 * Creates HelpViewModel objects for Dagger from providers of a locale repository, a help
 * repository and a MineApi client. Holding providers rather than values lets the factory be built
 * before any dependency exists. Every get() pulls one value from each provider and forwards them
 * through newInstance to the view model constructor.
 */
package com.solvilin.texturesforminecraftpe.screens.help;

import com.solvilin.texturesforminecraftpe.locale.LocaleRepository;
import com.solvilin.texturesforminecraftpe.network.MineApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<HelpRepository> repositoryProvider;

  private final Provider<MineApi> mineApiProvider;

  public HelpViewModel_Factory(Provider<LocaleRepository> localeRepositoryProvider,
      Provider<HelpRepository> repositoryProvider, Provider<MineApi> mineApiProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.mineApiProvider = mineApiProvider;
  }

  /**
   * Call order is locale, repository, then API. A provider that fails stops construction before
   * the later providers are asked.
   */
  @Override
  public HelpViewModel get() {
    return newInstance(localeRepositoryProvider.get(), repositoryProvider.get(), mineApiProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<LocaleRepository> localeRepositoryProvider,
      Provider<HelpRepository> repositoryProvider, Provider<MineApi> mineApiProvider) {
    return new HelpViewModel_Factory(localeRepositoryProvider, repositoryProvider, mineApiProvider);
  }

  public static HelpViewModel newInstance(LocaleRepository localeRepository,
      HelpRepository repository, MineApi mineApi) {
    return new HelpViewModel(localeRepository, repository, mineApi);
  }
}
