/*
 * Builds AddonViewModel objects for Dagger from an AddonRepository provider and a
 * MoreAppRepository provider. Each get call reads both providers and passes the results to
 * newInstance, which calls the constructor. The static create method only wraps the providers,
 * while newInstance skips them and takes ready objects.
 */
package com.solvilin.texturesforminecraftpe.screens.addon;

import com.solvilin.texturesforminecraftpe.reposiories.AddonRepository;
import com.solvilin.texturesforminecraftpe.screens.other.moreapp.MoreAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddonViewModel_Factory implements Factory<AddonViewModel> {
  private final Provider<AddonRepository> repositoryProvider;

  private final Provider<MoreAppRepository> moreAppRepositoryProvider;

  public AddonViewModel_Factory(Provider<AddonRepository> repositoryProvider,
      Provider<MoreAppRepository> moreAppRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.moreAppRepositoryProvider = moreAppRepositoryProvider;
  }

  @Override
  public AddonViewModel get() {
    // The repository is requested before the more-app repository, and each call may get new
    // instances if the providers are not scoped.
    return newInstance(repositoryProvider.get(), moreAppRepositoryProvider.get());
  }

  public static AddonViewModel_Factory create(Provider<AddonRepository> repositoryProvider,
      Provider<MoreAppRepository> moreAppRepositoryProvider) {
    return new AddonViewModel_Factory(repositoryProvider, moreAppRepositoryProvider);
  }

  /**
   * The arguments go straight to the constructor in the same order, with nothing checked here.
   */
  public static AddonViewModel newInstance(AddonRepository repository,
      MoreAppRepository moreAppRepository) {
    return new AddonViewModel(repository, moreAppRepository);
  }
}
