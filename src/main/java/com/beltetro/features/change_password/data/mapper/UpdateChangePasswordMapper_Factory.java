/*
 * Dagger factory that builds an UpdateChangePasswordMapper from an EncryptionHelper. get() asks
 * the stored Provider for a helper on each call and hands it to newInstance, so every call yields
 * a new mapper.
 */
package com.beltetro.features.change_password.data.mapper;

import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateChangePasswordMapper_Factory implements Factory<UpdateChangePasswordMapper> {
  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public UpdateChangePasswordMapper_Factory(Provider<EncryptionHelper> encryptionHelperProvider) {
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public UpdateChangePasswordMapper get() {
    return newInstance(encryptionHelperProvider.get());
  }

  public static UpdateChangePasswordMapper_Factory create(
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new UpdateChangePasswordMapper_Factory(encryptionHelperProvider);
  }

  /**
   * Builds the mapper from a helper already in hand, without going through a Provider.
   */
  public static UpdateChangePasswordMapper newInstance(EncryptionHelper encryptionHelper) {
    return new UpdateChangePasswordMapper(encryptionHelper);
  }
}
