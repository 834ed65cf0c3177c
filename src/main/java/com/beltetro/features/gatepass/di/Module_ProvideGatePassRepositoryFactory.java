/*
 * Supplies the gate pass repository to Dagger from five dependencies: the real service, the dummy
 * service, and three mappers for paged lists, details and creation. Each get call resolves all
 * five providers in a fixed order and passes them to the module method, which decides how they
 * combine into the repository.
 */
package com.beltetro.features.gatepass.di;

import com.beltetro.features.gatepass.data.datasource.GatePassDummyService;
import com.beltetro.features.gatepass.data.datasource.GatePassService;
import com.beltetro.features.gatepass.data.mapper.CreateGatePassMapper;
import com.beltetro.features.gatepass.data.mapper.GetGatePassDetailsMapper;
import com.beltetro.features.gatepass.data.mapper.GetPageableGatePassMapper;
import com.beltetro.features.gatepass.domain.repository.GatePassRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideGatePassRepositoryFactory implements Factory<GatePassRepository> {
  /**
   * The factory stores providers, not instances, so nothing is resolved until get is called; this
   * lets the factory be built before its dependencies exist.
   */
  private final Provider<GatePassService> serviceProvider;

  private final Provider<GatePassDummyService> dummyServiceProvider;

  private final Provider<GetPageableGatePassMapper> getPageableGatePassMapperProvider;

  private final Provider<GetGatePassDetailsMapper> getGatePassDetailsMapperProvider;

  private final Provider<CreateGatePassMapper> createGatePassMapperProvider;

  public Module_ProvideGatePassRepositoryFactory(Provider<GatePassService> serviceProvider,
      Provider<GatePassDummyService> dummyServiceProvider,
      Provider<GetPageableGatePassMapper> getPageableGatePassMapperProvider,
      Provider<GetGatePassDetailsMapper> getGatePassDetailsMapperProvider,
      Provider<CreateGatePassMapper> createGatePassMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.dummyServiceProvider = dummyServiceProvider;
    this.getPageableGatePassMapperProvider = getPageableGatePassMapperProvider;
    this.getGatePassDetailsMapperProvider = getGatePassDetailsMapperProvider;
    this.createGatePassMapperProvider = createGatePassMapperProvider;
  }

  @Override
  public GatePassRepository get() {
    // Both the real and the dummy service are resolved on every call, so both must be bindable for
    // the repository to be provided.
    return provideGatePassRepository(serviceProvider.get(), dummyServiceProvider.get(), getPageableGatePassMapperProvider.get(), getGatePassDetailsMapperProvider.get(), createGatePassMapperProvider.get());
  }

  public static Module_ProvideGatePassRepositoryFactory create(
      Provider<GatePassService> serviceProvider,
      Provider<GatePassDummyService> dummyServiceProvider,
      Provider<GetPageableGatePassMapper> getPageableGatePassMapperProvider,
      Provider<GetGatePassDetailsMapper> getGatePassDetailsMapperProvider,
      Provider<CreateGatePassMapper> createGatePassMapperProvider) {
    // create is the static entry point for wiring code; it only stores the providers and resolves
    // nothing until get.
    return new Module_ProvideGatePassRepositoryFactory(serviceProvider, dummyServiceProvider, getPageableGatePassMapperProvider, getGatePassDetailsMapperProvider, createGatePassMapperProvider);
  }

  /**
   * This method is static so wiring code can build a repository directly from concrete arguments
   * without a factory instance.
   */
  public static GatePassRepository provideGatePassRepository(GatePassService service,
      GatePassDummyService dummyService, GetPageableGatePassMapper getPageableGatePassMapper,
      GetGatePassDetailsMapper getGatePassDetailsMapper,
      CreateGatePassMapper createGatePassMapper) {
    GatePassRepository repository = Module.INSTANCE.provideGatePassRepository(service, dummyService, getPageableGatePassMapper, getGatePassDetailsMapper, createGatePassMapper);
    // A null repository from the module is rejected at once, so consumers never receive null from
    // this factory.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
