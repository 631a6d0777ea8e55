/*
 * Registers AddonViewModel with Hilt through two Dagger modules. BindsModule puts the view model
 * into a map of ViewModel keyed by its class-name string, and KeyModule adds the same string to a
 * set of keys.
 */
package com.solvilin.texturesforminecraftpe.screens.addon;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddonViewModel_HiltModules {
  private AddonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string in KeyModule so that both entries refer to the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.solvilin.texturesforminecraftpe.screens.addon.AddonViewModel")
    public abstract ViewModel binds(AddonViewModel vm);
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
      return "com.solvilin.texturesforminecraftpe.screens.addon.AddonViewModel";
    }
  }
}
