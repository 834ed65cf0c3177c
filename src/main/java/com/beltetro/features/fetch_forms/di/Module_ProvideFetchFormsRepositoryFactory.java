/*
 * Supplies the FetchFormsRepository interface by passing a FetchFormsService to
 * Module.INSTANCE.provideFetchFormsRepository. get pulls the service from its provider and
 * delegates to the static method, which rejects a null result.
 */
package com.beltetro.features.fetch_forms.di;

import com.beltetro.features.fetch_forms.data.datasource.remote.FetchFormsService;
import com.beltetro.features.fetch_forms.domain.repository.FetchFormsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideFetchFormsRepositoryFactory implements Factory<FetchFormsRepository> {
  private final Provider<FetchFormsService> apiProvider;

  public Module_ProvideFetchFormsRepositoryFactory(Provider<FetchFormsService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FetchFormsRepository get() {
    return provideFetchFormsRepository(apiProvider.get());
  }

  public static Module_ProvideFetchFormsRepositoryFactory create(
      Provider<FetchFormsService> apiProvider) {
    return new Module_ProvideFetchFormsRepositoryFactory(apiProvider);
  }

  public static FetchFormsRepository provideFetchFormsRepository(FetchFormsService api) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get never receive a null repository.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideFetchFormsRepository(api));
  }
}
