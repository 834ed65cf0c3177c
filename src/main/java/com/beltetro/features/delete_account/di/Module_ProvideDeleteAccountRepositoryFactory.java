/*
 * Dagger factory for the DeleteAccountRepository binding. get resolves a DeleteAccountService and
 * passes it to provideDeleteAccountRepository, which asks Module.INSTANCE for the repository and
 * rejects null. The return type is the repository interface, so consumers get whatever
 * implementation the module hands back.
 */
package com.beltetro.features.delete_account.di;

import com.beltetro.features.delete_account.data.datasource.remote.DeleteAccountService;
import com.beltetro.features.delete_account.domain.repository.DeleteAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideDeleteAccountRepositoryFactory implements Factory<DeleteAccountRepository> {
  private final Provider<DeleteAccountService> apiProvider;

  @Override
  public DeleteAccountRepository get() {
    return provideDeleteAccountRepository(apiProvider.get());
  }

  public Module_ProvideDeleteAccountRepositoryFactory(Provider<DeleteAccountService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static Module_ProvideDeleteAccountRepositoryFactory create(
      Provider<DeleteAccountService> apiProvider) {
    return new Module_ProvideDeleteAccountRepositoryFactory(apiProvider);
  }

  public static DeleteAccountRepository provideDeleteAccountRepository(DeleteAccountService api) {
    DeleteAccountRepository repository = Module.INSTANCE.provideDeleteAccountRepository(api);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
