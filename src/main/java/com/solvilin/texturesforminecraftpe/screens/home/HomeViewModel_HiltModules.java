/*
 * Makes HomeViewModel available through Hilt's keyed view-model lookup. KeyModule contributes the
 * class name to a string set, and BindsModule maps the same name to the view model as a ViewModel.
 */
package com.solvilin.texturesforminecraftpe.screens.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.solvilin.texturesforminecraftpe.screens.home.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solvilin.texturesforminecraftpe.screens.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
