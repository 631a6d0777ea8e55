/*
 * Registers StartViewModel with Dagger multibindings. BindsModule binds the injected view model
 * into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds the
 * identical name to a set of strings, so both bindings refer to the same class.
 */
package com.solvilin.texturesforminecraftpe.screens.start;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StartViewModel_HiltModules {
  private StartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solvilin.texturesforminecraftpe.screens.start.StartViewModel")
    public abstract ViewModel binds(StartViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.solvilin.texturesforminecraftpe.screens.start.StartViewModel";
    }
  }
}
