/*
 * Builds AddonRepositoryImpl objects for Dagger from two providers, one for AppDatabase and one
 * for MineApi. Each get call reads both values and passes them to newInstance. The static create
 * and newInstance methods let callers either wrap providers or build directly from ready objects.
 */
package com.solvilin.texturesforminecraftpe.reposiories;

import com.solvilin.texturesforminecraftpe.db.AppDatabase;
import com.solvilin.texturesforminecraftpe.network.MineApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddonRepositoryImpl_Factory implements Factory<AddonRepositoryImpl> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<MineApi> mineApiProvider;

  public AddonRepositoryImpl_Factory(Provider<AppDatabase> dbProvider,
      Provider<MineApi> mineApiProvider) {
    this.dbProvider = dbProvider;
    this.mineApiProvider = mineApiProvider;
  }

  @Override
  public AddonRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the database is requested before the API, and
    // both are read at call time rather than when the factory was built.
    return newInstance(dbProvider.get(), mineApiProvider.get());
  }

  public static AddonRepositoryImpl_Factory create(Provider<AppDatabase> dbProvider,
      Provider<MineApi> mineApiProvider) {
    return new AddonRepositoryImpl_Factory(dbProvider, mineApiProvider);
  }

  public static AddonRepositoryImpl newInstance(AppDatabase db, MineApi mineApi) {
    return new AddonRepositoryImpl(db, mineApi);
  }
}
