/*
 * Registers MoreAppViewModel for Hilt under its fully qualified class name. KeyModule adds the
 * name to a string set, and BindsModule binds the view model into a ViewModel map keyed by the
 * same name.
 */
package com.solvilin.texturesforminecraftpe.screens.help;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreAppViewModel_HiltModules {
  private MoreAppViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.solvilin.texturesforminecraftpe.screens.help.MoreAppViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to KeyModule's string, or the map entry and set entry will not line
     * up.
     */
    @Binds
    @IntoMap
    @StringKey("com.solvilin.texturesforminecraftpe.screens.help.MoreAppViewModel")
    public abstract ViewModel binds(MoreAppViewModel vm);
  }
}
