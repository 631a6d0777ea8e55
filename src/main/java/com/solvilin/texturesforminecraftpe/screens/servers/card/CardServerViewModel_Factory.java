/*
 * Builds CardServerViewModel instances for dependency injection from four providers:
 * LocaleRepository, ServerRepository, MineApi and MoreAppRepository. create() stores the providers
 * without resolving them. get() resolves each one when it is called and passes the results to
 * newInstance, which calls the constructor with them in that order.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card;

import com.solvilin.texturesforminecraftpe.locale.LocaleRepository;
import com.solvilin.texturesforminecraftpe.network.MineApi;
import com.solvilin.texturesforminecraftpe.screens.other.moreapp.MoreAppRepository;
import com.solvilin.texturesforminecraftpe.screens.servers.ServerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardServerViewModel_Factory implements Factory<CardServerViewModel> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  /**
   * Holds the ServerRepository provider. Its name is generic, so only its type tells it apart from
   * moreAppRepositoryProvider.
   */
  private final Provider<ServerRepository> repositoryProvider;

  private final Provider<MineApi> mineApiProvider;

  private final Provider<MoreAppRepository> moreAppRepositoryProvider;

  public CardServerViewModel_Factory(Provider<LocaleRepository> localeRepositoryProvider,
      Provider<ServerRepository> repositoryProvider, Provider<MineApi> mineApiProvider,
      Provider<MoreAppRepository> moreAppRepositoryProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.mineApiProvider = mineApiProvider;
    this.moreAppRepositoryProvider = moreAppRepositoryProvider;
  }

  @Override
  public CardServerViewModel get() {
    // The providers are resolved in constructor parameter order, and a fresh CardServerViewModel
    // is built on every call. Whether the dependencies are shared across calls is decided by the
    // providers.
    return newInstance(localeRepositoryProvider.get(), repositoryProvider.get(), mineApiProvider.get(), moreAppRepositoryProvider.get());
  }

  public static CardServerViewModel_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<ServerRepository> repositoryProvider, Provider<MineApi> mineApiProvider,
      Provider<MoreAppRepository> moreAppRepositoryProvider) {
    return new CardServerViewModel_Factory(localeRepositoryProvider, repositoryProvider, mineApiProvider, moreAppRepositoryProvider);
  }

  public static CardServerViewModel newInstance(LocaleRepository localeRepository,
      ServerRepository repository, MineApi mineApi, MoreAppRepository moreAppRepository) {
    return new CardServerViewModel(localeRepository, repository, mineApi, moreAppRepository);
  }
}
