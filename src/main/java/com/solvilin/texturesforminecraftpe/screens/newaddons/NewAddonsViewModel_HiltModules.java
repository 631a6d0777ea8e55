/*
 * Registers NewAddonsViewModel with Dagger multibindings in two parts. BindsModule puts the
 * injected view model into a map of ViewModel keyed by its fully qualified class name, and
 * KeyModule adds the same name to a set of strings. Because the two strings are identical, the set
 * entry and the map entry refer to the same class.
 */
package com.solvilin.texturesforminecraftpe.screens.newaddons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewAddonsViewModel_HiltModules {
  private NewAddonsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solvilin.texturesforminecraftpe.screens.newaddons.NewAddonsViewModel")
    public abstract ViewModel binds(NewAddonsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.solvilin.texturesforminecraftpe.screens.newaddons.NewAddonsViewModel";
    }
  }
}
