/*
 * Registers CategoryViewModel with Hilt through two Dagger modules. BindsModule adds the view
 * model to a ViewModel map under its class-name string, and KeyModule contributes that same string
 * to a set.
 */
package com.solvilin.texturesforminecraftpe.screens.category;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryViewModel_HiltModules {
  private CategoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key here and the one returned by KeyModule are the same, which ties the map entry
     * to the set entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.solvilin.texturesforminecraftpe.screens.category.CategoryViewModel")
    public abstract ViewModel binds(CategoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The set entry matches the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.solvilin.texturesforminecraftpe.screens.category.CategoryViewModel";
    }
  }
}
