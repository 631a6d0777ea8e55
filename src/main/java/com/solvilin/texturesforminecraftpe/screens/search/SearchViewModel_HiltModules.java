/*
 * Registers SearchViewModel with Dagger multibindings. BindsModule adds the injected view model to
 * a map of ViewModel under its fully qualified class name, and KeyModule contributes that same
 * name to a set of strings. Neither holder class can be instantiated from outside.
 */
package com.solvilin.texturesforminecraftpe.screens.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solvilin.texturesforminecraftpe.screens.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.solvilin.texturesforminecraftpe.screens.search.SearchViewModel";
    }
  }
}
