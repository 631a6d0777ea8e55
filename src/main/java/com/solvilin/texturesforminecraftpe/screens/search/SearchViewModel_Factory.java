/*
 * Builds SearchViewModel instances for dependency injection from four stored providers:
 * LocaleRepository, CategoryRepository, ServerRepository and MineApi. create() only wraps the
 * providers. get() resolves all four when it is called and hands them to newInstance, which calls
 * the constructor with them in that same order.
 */
package com.solvilin.texturesforminecraftpe.screens.search;

import com.solvilin.texturesforminecraftpe.locale.LocaleRepository;
import com.solvilin.texturesforminecraftpe.network.MineApi;
import com.solvilin.texturesforminecraftpe.reposiories.CategoryRepository;
import com.solvilin.texturesforminecraftpe.screens.servers.ServerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  /**
   * The field is named repositoryProvider but carries the CategoryRepository; the ServerRepository
   * comes from serverRepositoryProvider.
   */
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<ServerRepository> serverRepositoryProvider;

  private final Provider<MineApi> mineApiProvider;

  public SearchViewModel_Factory(Provider<LocaleRepository> localeRepositoryProvider,
      Provider<CategoryRepository> repositoryProvider,
      Provider<ServerRepository> serverRepositoryProvider, Provider<MineApi> mineApiProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.serverRepositoryProvider = serverRepositoryProvider;
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public SearchViewModel get() {
    // The providers are resolved left to right in constructor parameter order. Each call yields a
    // new SearchViewModel, while whether its four dependencies are new objects depends on how each
    // provider is scoped.
    return newInstance(localeRepositoryProvider.get(), repositoryProvider.get(), serverRepositoryProvider.get(), mineApiProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<LocaleRepository> localeRepositoryProvider,
      Provider<CategoryRepository> repositoryProvider,
      Provider<ServerRepository> serverRepositoryProvider, Provider<MineApi> mineApiProvider) {
    return new SearchViewModel_Factory(localeRepositoryProvider, repositoryProvider, serverRepositoryProvider, mineApiProvider);
  }

  public static SearchViewModel newInstance(LocaleRepository localeRepository,
      CategoryRepository repository, ServerRepository serverRepository, MineApi mineApi) {
    return new SearchViewModel(localeRepository, repository, serverRepository, mineApi);
  }
}
