/*
 * Supplies the ContainerViewModel key string to Dagger as a Factory of String. A single lazily
 * created instance is shared, and get returns the string after a null check.
 */
package com.solvilin.texturesforminecraftpe.screens.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes the holder class once, on first use, which gives one shared factory
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule's provide returns null.
    return Preconditions.checkNotNullFromProvides(ContainerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
