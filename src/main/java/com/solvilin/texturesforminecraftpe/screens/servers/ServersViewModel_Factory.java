/*
 * Builds ServersViewModel instances for dependency injection. The factory stores providers for
 * LocaleRepository, ServerRepository and MineApi, and create() only wraps them. get() resolves all
 * three each time it is called and passes them to newInstance, which calls the constructor.
 */
package com.solvilin.texturesforminecraftpe.screens.servers;

import com.solvilin.texturesforminecraftpe.locale.LocaleRepository;
import com.solvilin.texturesforminecraftpe.network.MineApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServersViewModel_Factory implements Factory<ServersViewModel> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  /**
   * Despite its generic name, this field supplies the ServerRepository. It is passed second,
   * between the locale repository and the API, to match the constructor.
   */
  private final Provider<ServerRepository> repositoryProvider;

  private final Provider<MineApi> mineApiProvider;

  public ServersViewModel_Factory(Provider<LocaleRepository> localeRepositoryProvider,
      Provider<ServerRepository> repositoryProvider, Provider<MineApi> mineApiProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public ServersViewModel get() {
    // Nothing is cached here, so every call makes a new view model.
    return newInstance(localeRepositoryProvider.get(), repositoryProvider.get(), mineApiProvider.get());
  }

  public static ServersViewModel_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<ServerRepository> repositoryProvider, Provider<MineApi> mineApiProvider) {
    return new ServersViewModel_Factory(localeRepositoryProvider, repositoryProvider, mineApiProvider);
  }

  public static ServersViewModel newInstance(LocaleRepository localeRepository,
      ServerRepository repository, MineApi mineApi) {
    return new ServersViewModel(localeRepository, repository, mineApi);
  }
}
