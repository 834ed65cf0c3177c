/*
 * Dagger factory producing NetworkHelperImpl from the Application.
 */
package com.beltetro.shared.helpers;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkHelperImpl_Factory implements Factory<NetworkHelperImpl> {
  private final Provider<Application> applicationProvider;

  public NetworkHelperImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkHelperImpl get() {
    // The Application is pulled from the provider on each call, and every call returns a newly
    // constructed helper rather than a cached one.
    return newInstance(applicationProvider.get());
  }

  public static NetworkHelperImpl_Factory create(Provider<Application> applicationProvider) {
    return new NetworkHelperImpl_Factory(applicationProvider);
  }

  public static NetworkHelperImpl newInstance(Application application) {
    return new NetworkHelperImpl(application);
  }
}
