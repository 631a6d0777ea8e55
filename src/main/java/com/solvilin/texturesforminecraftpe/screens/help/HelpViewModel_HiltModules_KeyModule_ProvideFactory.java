/*
 * Adapts HelpViewModel_HiltModules.KeyModule.provide() to Dagger's Factory of String. Both get()
 * and the static provide() return the module's key after a non-null check, which throws if the
 * module ever yields null.
 */
package com.solvilin.texturesforminecraftpe.screens.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HelpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HelpViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialised by the JVM on first access, so create() lazily returns one
   * shared stateless instance.
   */
  private static final class InstanceHolder {
    private static final HelpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
