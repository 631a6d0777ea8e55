/*
 * Provides the AddonViewModel key string to Dagger as a Factory of String. A single shared
 * instance is handed out, and each get returns the checked string from KeyModule.
 */
package com.solvilin.texturesforminecraftpe.screens.addon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first access, so the JVM creates INSTANCE once and does so
    // lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(AddonViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
