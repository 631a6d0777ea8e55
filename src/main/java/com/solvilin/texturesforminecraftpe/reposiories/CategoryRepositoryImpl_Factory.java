/*
 * Builds CategoryRepositoryImpl objects for Dagger. The factory keeps a MineApi provider and, on
 * each get, passes the API it returns to the constructor through newInstance.
 */
package com.solvilin.texturesforminecraftpe.reposiories;

import com.solvilin.texturesforminecraftpe.network.MineApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRepositoryImpl_Factory implements Factory<CategoryRepositoryImpl> {
  private final Provider<MineApi> mineApiProvider;

  public CategoryRepositoryImpl_Factory(Provider<MineApi> mineApiProvider) {
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public CategoryRepositoryImpl get() {
    // The API is fetched on every call, so sharing depends on the provider's own scope, not on
    // this factory.
    return newInstance(mineApiProvider.get());
  }

  public static CategoryRepositoryImpl_Factory create(Provider<MineApi> mineApiProvider) {
    return new CategoryRepositoryImpl_Factory(mineApiProvider);
  }

  public static CategoryRepositoryImpl newInstance(MineApi mineApi) {
    return new CategoryRepositoryImpl(mineApi);
  }
}
