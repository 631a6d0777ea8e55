/*
 * Supplies the NewAddonsViewModel class-name string from KeyModule as a Dagger Factory. create()
 * returns one shared instance held in InstanceHolder, which is built on first use. get() and the
 * static provide() both return KeyModule.provide() after a non-null check.
 */
package com.solvilin.texturesforminecraftpe.screens.newaddons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewAddonsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewAddonsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewAddonsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewAddonsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewAddonsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
