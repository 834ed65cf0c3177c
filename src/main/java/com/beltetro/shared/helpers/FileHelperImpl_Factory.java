/*
 * Dagger factory that builds FileHelperImpl from the Application.
 */
package com.beltetro.shared.helpers;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileHelperImpl_Factory implements Factory<FileHelperImpl> {
  private final Provider<Application> applicationProvider;

  public FileHelperImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileHelperImpl get() {
    // Each call constructs a new FileHelperImpl, so sharing one instance depends on whatever wraps
    // this factory.
    return newInstance(applicationProvider.get());
  }

  public static FileHelperImpl_Factory create(Provider<Application> applicationProvider) {
    return new FileHelperImpl_Factory(applicationProvider);
  }

  public static FileHelperImpl newInstance(Application application) {
    return new FileHelperImpl(application);
  }
}
