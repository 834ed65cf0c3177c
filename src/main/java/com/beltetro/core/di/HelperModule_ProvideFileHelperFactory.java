/*
 * Builds a FileHelper by taking the Application from its provider and passing it to
 * HelperModule.provideFileHelper. Because it holds a provider, create() allocates a new factory
 * each time rather than sharing a holder singleton. get() resolves the Application on every call,
 * and a null helper from the module throws NullPointerException.
 */
package com.beltetro.core.di;

import android.app.Application;

import com.beltetro.shared.interfaces.FileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvideFileHelperFactory implements Factory<FileHelper> {
  private final Provider<Application> applicationProvider;

  public HelperModule_ProvideFileHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileHelper get() {
    return provideFileHelper(applicationProvider.get());
  }

  public static HelperModule_ProvideFileHelperFactory create(
      Provider<Application> applicationProvider) {
    return new HelperModule_ProvideFileHelperFactory(applicationProvider);
  }

  public static FileHelper provideFileHelper(Application application) {
    FileHelper helper = HelperModule.INSTANCE.provideFileHelper(application);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
