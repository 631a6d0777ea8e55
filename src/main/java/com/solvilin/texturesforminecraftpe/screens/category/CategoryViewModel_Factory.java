/*
 * Builds CategoryViewModel objects for Dagger from three providers: LocaleRepository,
 * CategoryRepository and MineApi. Each get call reads all three at call time and passes them to
 * newInstance, which forwards them to the constructor in that order. The create method only stores
 * the providers, and newInstance can also be called directly with ready objects.
 */
package com.solvilin.texturesforminecraftpe.screens.category;

import com.solvilin.texturesforminecraftpe.locale.LocaleRepository;
import com.solvilin.texturesforminecraftpe.network.MineApi;
import com.solvilin.texturesforminecraftpe.reposiories.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<MineApi> mineApiProvider;

  /**
   * All three providers are stored as given, and no value is read until get is called.
   */
  public CategoryViewModel_Factory(Provider<LocaleRepository> localeRepositoryProvider,
      Provider<CategoryRepository> repositoryProvider, Provider<MineApi> mineApiProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public CategoryViewModel get() {
    // The arguments are evaluated left to right, so the locale repository is fetched first, then
    // the category repository, then the API. Each call may receive new instances unless the
    // providers are scoped.
    return newInstance(localeRepositoryProvider.get(), repositoryProvider.get(), mineApiProvider.get());
  }

  public static CategoryViewModel_Factory create(
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<CategoryRepository> repositoryProvider, Provider<MineApi> mineApiProvider) {
    return new CategoryViewModel_Factory(localeRepositoryProvider, repositoryProvider, mineApiProvider);
  }

  /**
   * The parameter order must match the CategoryViewModel constructor, since the objects are passed
   * straight through unchecked.
   */
  public static CategoryViewModel newInstance(LocaleRepository localeRepository,
      CategoryRepository repository, MineApi mineApi) {
    return new CategoryViewModel(localeRepository, repository, mineApi);
  }
}
