/*
 * Builds ErrorInterceptor objects for Dagger. Each get call takes an ErrorCallback from the stored
 * provider and hands it to the interceptor's constructor through newInstance.
 */
package com.solvilin.texturesforminecraftpe.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorInterceptor_Factory implements Factory<ErrorInterceptor> {
  private final Provider<ErrorCallback> errorCallbackProvider;

  public ErrorInterceptor_Factory(Provider<ErrorCallback> errorCallbackProvider) {
    this.errorCallbackProvider = errorCallbackProvider;
  }

  @Override
  public ErrorInterceptor get() {
    // The callback is fetched on each call, so a new interceptor gets whatever instance the
    // provider returns at that moment.
    return newInstance(errorCallbackProvider.get());
  }

  public static ErrorInterceptor_Factory create(Provider<ErrorCallback> errorCallbackProvider) {
    return new ErrorInterceptor_Factory(errorCallbackProvider);
  }

  public static ErrorInterceptor newInstance(ErrorCallback errorCallback) {
    return new ErrorInterceptor(errorCallback);
  }
}
