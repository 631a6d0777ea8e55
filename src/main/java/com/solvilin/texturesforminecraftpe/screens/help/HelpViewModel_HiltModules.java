/*
 * Makes HelpViewModel findable by Hilt: KeyModule contributes the class name string to a set, and
 * BindsModule maps that identical string to the view model as a ViewModel. Renaming or moving the
 * class means both literals must change together.
 */
package com.solvilin.texturesforminecraftpe.screens.help;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpViewModel_HiltModules {
  private HelpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.solvilin.texturesforminecraftpe.screens.help.HelpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.solvilin.texturesforminecraftpe.screens.help.HelpViewModel")
    public abstract ViewModel binds(HelpViewModel vm);
  }
}
