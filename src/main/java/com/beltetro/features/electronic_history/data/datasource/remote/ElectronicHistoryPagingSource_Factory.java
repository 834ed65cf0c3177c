/*
 * Creates ElectronicHistoryPagingSource objects from an injected repository and encryption helper.
 * create stores the two providers, get resolves both on each call and passes them to newInstance,
 * which calls the constructor. A provider of this type is what the paged-history use case
 * receives.
 */
package com.beltetro.features.electronic_history.data.datasource.remote;

import com.beltetro.features.electronic_history.domain.repository.ElectronicHistoryRepository;
import com.beltetro.shared.interfaces.EncryptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElectronicHistoryPagingSource_Factory implements Factory<ElectronicHistoryPagingSource> {
  private final Provider<ElectronicHistoryRepository> repositoryProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public ElectronicHistoryPagingSource_Factory(
      Provider<ElectronicHistoryRepository> repositoryProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public ElectronicHistoryPagingSource get() {
    // Each call yields a new paging source, which matters because a Paging library source cannot
    // be reused after it is invalidated, and both dependencies are fetched again for each one.
    return newInstance(repositoryProvider.get(), encryptionHelperProvider.get());
  }

  public static ElectronicHistoryPagingSource_Factory create(
      Provider<ElectronicHistoryRepository> repositoryProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new ElectronicHistoryPagingSource_Factory(repositoryProvider, encryptionHelperProvider);
  }

  public static ElectronicHistoryPagingSource newInstance(ElectronicHistoryRepository repository,
      EncryptionHelper encryptionHelper) {
    return new ElectronicHistoryPagingSource(repository, encryptionHelper);
  }
}
