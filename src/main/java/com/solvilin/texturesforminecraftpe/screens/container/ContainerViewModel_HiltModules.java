/*
 * Registers ContainerViewModel with Hilt through two Dagger modules. BindsModule maps its
 * class-name string to the view model in a ViewModel map, and KeyModule adds the same string to a
 * set of keys.
 */
package com.solvilin.texturesforminecraftpe.screens.container;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContainerViewModel_HiltModules {
  private ContainerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string returned by KeyModule so that both entries refer to one
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.solvilin.texturesforminecraftpe.screens.container.ContainerViewModel")
    public abstract ViewModel binds(ContainerViewModel vm);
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
      return "com.solvilin.texturesforminecraftpe.screens.container.ContainerViewModel";
    }
  }
}
