/*
 * Dagger factory that creates an UpdateChangeUsernameMapper from an EncryptionHelper. get() takes
 * a fresh helper from the Provider each time and builds a new mapper through newInstance, while
 * create only wraps a Provider for later use.
 */
package com.beltetro.features.change_username.data.mapper;

import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateChangeUsernameMapper_Factory implements Factory<UpdateChangeUsernameMapper> {
  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public UpdateChangeUsernameMapper_Factory(
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public UpdateChangeUsernameMapper get() {
    // Nothing is cached, so two get() calls return two separate mapper instances.
    return newInstance(encryptionHelperProvider.get());
  }

  public static UpdateChangeUsernameMapper_Factory create(
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new UpdateChangeUsernameMapper_Factory(encryptionHelperProvider);
  }

  public static UpdateChangeUsernameMapper newInstance(EncryptionHelper encryptionHelper) {
    return new UpdateChangeUsernameMapper(encryptionHelper);
  }
}
