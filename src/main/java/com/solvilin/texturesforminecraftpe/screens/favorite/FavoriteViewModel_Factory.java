/*
 * Builds FavoriteViewModel objects for Dagger from three providers: locale repository, favorite
 * repository and MineApi client. The constructor and create() only store the providers and do not
 * call them. Each get() asks every provider for a value, in constructor-argument order, and hands
 * the three results to newInstance, which is the single point where the view model constructor
 * runs.
 */
package com.solvilin.texturesforminecraftpe.screens.favorite;

import com.solvilin.texturesforminecraftpe.locale.LocaleRepository;
import com.solvilin.texturesforminecraftpe.network.MineApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<FavoriteRepository> repositoryProvider;

  private final Provider<MineApi> mineApiProvider;

  public FavoriteViewModel_Factory(Provider<LocaleRepository> localeRepositoryProvider,
      Provider<FavoriteRepository> repositoryProvider, Provider<MineApi> mineApiProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.mineApiProvider = mineApiProvider;
  }

  /**
   * Dependencies are resolved at call time, not at factory creation. Whether two view models share
   * a repository therefore depends on the scope behind each provider.
   */
  @Override
  public FavoriteViewModel get() {
    return newInstance(localeRepositoryProvider.get(), repositoryProvider.get(), mineApiProvider.get());
  }

  public static FavoriteViewModel_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<FavoriteRepository> repositoryProvider, Provider<MineApi> mineApiProvider) {
    return new FavoriteViewModel_Factory(localeRepositoryProvider, repositoryProvider, mineApiProvider);
  }

  public static FavoriteViewModel newInstance(LocaleRepository localeRepository,
      FavoriteRepository repository, MineApi mineApi) {
    return new FavoriteViewModel(localeRepository, repository, mineApi);
  }
}
