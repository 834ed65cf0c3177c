/*
 * Supplies a StringProviderHelper by handing the Application from its provider to
 * HelperModule.provideStringProviderHelper. Since the factory holds that provider, create() builds
 * a fresh factory instead of sharing one. Each get() resolves the Application and calls the module
 * once more. The static method can also be called directly with an Application, and a null helper
 * throws NullPointerException.
 */
package com.beltetro.core.di;

import android.app.Application;

import com.beltetro.shared.interfaces.StringProviderHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvideStringProviderHelperFactory implements Factory<StringProviderHelper> {
  private final Provider<Application> applicationProvider;

  public HelperModule_ProvideStringProviderHelperFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StringProviderHelper get() {
    return provideStringProviderHelper(applicationProvider.get());
  }

  public static HelperModule_ProvideStringProviderHelperFactory create(
      Provider<Application> applicationProvider) {
    return new HelperModule_ProvideStringProviderHelperFactory(applicationProvider);
  }

  public static StringProviderHelper provideStringProviderHelper(Application application) {
    StringProviderHelper helper = HelperModule.INSTANCE.provideStringProviderHelper(application);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
