/*
 * Assembles HomeUseCase for Dagger from four providers: category, addon and server repositories
 * plus a MineApi client. Construction and create() only capture the providers. get() then reads
 * them in the order category, addon, server, API and passes the four results to newInstance.
 * HomeViewModel_Factory in this package takes a Provider of HomeUseCase, so this factory is one
 * source able to feed it.
 */
package com.solvilin.texturesforminecraftpe.screens.home;

import com.solvilin.texturesforminecraftpe.network.MineApi;
import com.solvilin.texturesforminecraftpe.reposiories.AddonRepository;
import com.solvilin.texturesforminecraftpe.reposiories.CategoryRepository;
import com.solvilin.texturesforminecraftpe.screens.servers.ServerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeUseCase_Factory implements Factory<HomeUseCase> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AddonRepository> addonRepositoryProvider;

  private final Provider<ServerRepository> serverRepositoryProvider;

  private final Provider<MineApi> mineApiProvider;

  public HomeUseCase_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AddonRepository> addonRepositoryProvider,
      Provider<ServerRepository> serverRepositoryProvider, Provider<MineApi> mineApiProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.addonRepositoryProvider = addonRepositoryProvider;
    this.serverRepositoryProvider = serverRepositoryProvider;
    this.mineApiProvider = mineApiProvider;
  }

  /**
   * Each call resolves all four providers again. Without caching on the provider side, every
   * caller receives a distinct use case and possibly distinct repositories. A failure in an
   * earlier provider prevents the later ones from being asked.
   */
  @Override
  public HomeUseCase get() {
    return newInstance(categoryRepositoryProvider.get(), addonRepositoryProvider.get(), serverRepositoryProvider.get(), mineApiProvider.get());
  }

  public static HomeUseCase_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AddonRepository> addonRepositoryProvider,
      Provider<ServerRepository> serverRepositoryProvider, Provider<MineApi> mineApiProvider) {
    return new HomeUseCase_Factory(categoryRepositoryProvider, addonRepositoryProvider, serverRepositoryProvider, mineApiProvider);
  }

  /**
   * Argument order here must match HomeUseCase's constructor; the three repository types differ,
   * so a mix-up fails to compile rather than passing wrong objects.
   */
  public static HomeUseCase newInstance(CategoryRepository categoryRepository,
      AddonRepository addonRepository, ServerRepository serverRepository, MineApi mineApi) {
    return new HomeUseCase(categoryRepository, addonRepository, serverRepository, mineApi);
  }
}
