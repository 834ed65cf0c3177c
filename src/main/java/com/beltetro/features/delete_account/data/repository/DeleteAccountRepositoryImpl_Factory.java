/*
 * Dagger factory for DeleteAccountRepositoryImpl. get takes a DeleteAccountService from
 * apiProvider and hands it to newInstance, which calls the constructor. create builds the factory
 * from a provider, and every get call makes a new repository.
 */
package com.beltetro.features.delete_account.data.repository;

import com.beltetro.features.delete_account.data.datasource.remote.DeleteAccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountRepositoryImpl_Factory implements Factory<DeleteAccountRepositoryImpl> {
  private final Provider<DeleteAccountService> apiProvider;

  @Override
  public DeleteAccountRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public DeleteAccountRepositoryImpl_Factory(Provider<DeleteAccountService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static DeleteAccountRepositoryImpl_Factory create(
      Provider<DeleteAccountService> apiProvider) {
    return new DeleteAccountRepositoryImpl_Factory(apiProvider);
  }

  public static DeleteAccountRepositoryImpl newInstance(DeleteAccountService api) {
    return new DeleteAccountRepositoryImpl(api);
  }
}
