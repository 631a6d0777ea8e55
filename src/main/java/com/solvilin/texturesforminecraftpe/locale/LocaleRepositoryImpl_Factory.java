/*
 * Builds LocaleRepositoryImpl objects for Dagger. The factory keeps a Provider of LocaleDao, and
 * each get call reads a dao from it and passes that dao to the constructor through newInstance.
 */
package com.solvilin.texturesforminecraftpe.locale;

import com.solvilin.texturesforminecraftpe.db.LocaleDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleRepositoryImpl_Factory implements Factory<LocaleRepositoryImpl> {
  private final Provider<LocaleDao> localeDaoProvider;

  public LocaleRepositoryImpl_Factory(Provider<LocaleDao> localeDaoProvider) {
    this.localeDaoProvider = localeDaoProvider;
  }

  @Override
  public LocaleRepositoryImpl get() {
    // The dao is read from the provider on every call, not at construction, so whether
    // repositories share a dao depends on how that provider is scoped.
    return newInstance(localeDaoProvider.get());
  }

  public static LocaleRepositoryImpl_Factory create(Provider<LocaleDao> localeDaoProvider) {
    return new LocaleRepositoryImpl_Factory(localeDaoProvider);
  }

  public static LocaleRepositoryImpl newInstance(LocaleDao localeDao) {
    return new LocaleRepositoryImpl(localeDao);
  }
}
