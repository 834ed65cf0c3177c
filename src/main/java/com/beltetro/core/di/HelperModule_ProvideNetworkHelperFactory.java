/*
 * Supplies a NetworkHelper made by HelperModule.provideNetworkHelper from the Application its
 * provider yields. The provider field rules out a shared singleton factory, so create() returns a
 * new one. Each get() looks up the Application again and calls the module, rejecting a null result
 * with NullPointerException.
 */
package com.beltetro.core.di;

import android.app.Application;

import com.beltetro.shared.interfaces.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvideNetworkHelperFactory implements Factory<NetworkHelper> {
  private final Provider<Application> applicationProvider;

  public HelperModule_ProvideNetworkHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkHelper get() {
    return provideNetworkHelper(applicationProvider.get());
  }

  public static HelperModule_ProvideNetworkHelperFactory create(
      Provider<Application> applicationProvider) {
    return new HelperModule_ProvideNetworkHelperFactory(applicationProvider);
  }

  public static NetworkHelper provideNetworkHelper(Application application) {
    NetworkHelper helper = HelperModule.INSTANCE.provideNetworkHelper(application);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
