/*
 * Registers FavoriteViewModel with Hilt's view-model lookup through two Dagger modules. KeyModule
 * adds the class's fully qualified name to a string set. BindsModule puts the view model into a
 * ViewModel map under that same string.
 */
package com.solvilin.texturesforminecraftpe.screens.favorite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoriteViewModel_HiltModules {
  private FavoriteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.solvilin.texturesforminecraftpe.screens.favorite.FavoriteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the text KeyModule.provide returns; if they differ, the set entry has no
     * matching map binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.solvilin.texturesforminecraftpe.screens.favorite.FavoriteViewModel")
    public abstract ViewModel binds(FavoriteViewModel vm);
  }
}
