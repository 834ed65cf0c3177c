/*
 * Builds the WorkPermitRepository for injection from two service sources, a converter helper and
 * six mappers. The factory holds one provider per dependency. On each get() it reads all nine
 * providers and passes the values in a fixed order to the static provideWorkPermitRepository. That
 * method delegates construction to Module.INSTANCE and rejects a null result. The positional order
 * of the nine arguments is the same in the constructor, create, get and
 * provideWorkPermitRepository, so adding or reordering a dependency means changing all four
 * together.
 */
package com.beltetro.features.workpermit.di;

import com.beltetro.features.workpermit.data.datasource.WorkPermitDummyService;
import com.beltetro.features.workpermit.data.datasource.WorkPermitService;
import com.beltetro.features.workpermit.data.mapper.CreateWorkPermitRequestMapper;
import com.beltetro.features.workpermit.data.mapper.GetPageableWorkPermitMapper;
import com.beltetro.features.workpermit.data.mapper.GetWorkPermitDetailsMapper;
import com.beltetro.features.workpermit.data.mapper.WorkPermitFormStateMapper;
import com.beltetro.features.workpermit.data.mapper.WorkPermitInformationListMapper;
import com.beltetro.features.workpermit.data.mapper.WorkPermitInformationMapper;
import com.beltetro.features.workpermit.domain.repository.WorkPermitRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideWorkPermitRepositoryFactory implements Factory<WorkPermitRepository> {
  /**
   * Both this provider and the dummy one are always read, so the repository receives both services
   * and any choice between them is made inside the module or repository.
   */
  private final Provider<WorkPermitService> serviceProvider;

  private final Provider<WorkPermitDummyService> dummyServiceProvider;

  /**
   * Supplies the converter helper passed third to the module.
   */
  private final Provider<ConverterHelper> converterHelperProvider;

  /**
   * Named workPermitListMapperProvider, but it supplies the WorkPermitInformationListMapper.
   */
  private final Provider<WorkPermitInformationListMapper> workPermitListMapperProvider;

  private final Provider<WorkPermitFormStateMapper> workPermitFormStateMapperProvider;

  private final Provider<WorkPermitInformationMapper> workPermitInformationMapperProvider;

  private final Provider<CreateWorkPermitRequestMapper> createWorkPermitRequestMapperProvider;

  private final Provider<GetPageableWorkPermitMapper> getPageableWorkPermitMapperProvider;

  private final Provider<GetWorkPermitDetailsMapper> getWorkPermitDetailsMapperProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public Module_ProvideWorkPermitRepositoryFactory(Provider<WorkPermitService> serviceProvider,
      Provider<WorkPermitDummyService> dummyServiceProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<WorkPermitInformationListMapper> workPermitListMapperProvider,
      Provider<WorkPermitFormStateMapper> workPermitFormStateMapperProvider,
      Provider<WorkPermitInformationMapper> workPermitInformationMapperProvider,
      Provider<CreateWorkPermitRequestMapper> createWorkPermitRequestMapperProvider,
      Provider<GetPageableWorkPermitMapper> getPageableWorkPermitMapperProvider,
      Provider<GetWorkPermitDetailsMapper> getWorkPermitDetailsMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.dummyServiceProvider = dummyServiceProvider;
    this.converterHelperProvider = converterHelperProvider;
    this.workPermitListMapperProvider = workPermitListMapperProvider;
    this.workPermitFormStateMapperProvider = workPermitFormStateMapperProvider;
    this.workPermitInformationMapperProvider = workPermitInformationMapperProvider;
    this.createWorkPermitRequestMapperProvider = createWorkPermitRequestMapperProvider;
    this.getPageableWorkPermitMapperProvider = getPageableWorkPermitMapperProvider;
    this.getWorkPermitDetailsMapperProvider = getWorkPermitDetailsMapperProvider;
  }

  @Override
  public WorkPermitRepository get() {
    // The nine providers are resolved left to right before the module is called. If any provider
    // throws, the repository is never built. Each call produces a separate repository; nothing
    // here caches one.
    return provideWorkPermitRepository(serviceProvider.get(), dummyServiceProvider.get(), converterHelperProvider.get(), workPermitListMapperProvider.get(), workPermitFormStateMapperProvider.get(), workPermitInformationMapperProvider.get(), createWorkPermitRequestMapperProvider.get(), getPageableWorkPermitMapperProvider.get(), getWorkPermitDetailsMapperProvider.get());
  }

  public static Module_ProvideWorkPermitRepositoryFactory create(
      Provider<WorkPermitService> serviceProvider,
      Provider<WorkPermitDummyService> dummyServiceProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<WorkPermitInformationListMapper> workPermitListMapperProvider,
      Provider<WorkPermitFormStateMapper> workPermitFormStateMapperProvider,
      Provider<WorkPermitInformationMapper> workPermitInformationMapperProvider,
      Provider<CreateWorkPermitRequestMapper> createWorkPermitRequestMapperProvider,
      Provider<GetPageableWorkPermitMapper> getPageableWorkPermitMapperProvider,
      Provider<GetWorkPermitDetailsMapper> getWorkPermitDetailsMapperProvider) {
    // Static entry point that wraps the constructor with identical parameters and order.
    return new Module_ProvideWorkPermitRepositoryFactory(serviceProvider, dummyServiceProvider, converterHelperProvider, workPermitListMapperProvider, workPermitFormStateMapperProvider, workPermitInformationMapperProvider, createWorkPermitRequestMapperProvider, getPageableWorkPermitMapperProvider, getWorkPermitDetailsMapperProvider);
  }

  /**
   * Can be called with ready instances to build a repository without going through providers.
   */
  public static WorkPermitRepository provideWorkPermitRepository(WorkPermitService service,
      WorkPermitDummyService dummyService, ConverterHelper converterHelper,
      WorkPermitInformationListMapper workPermitListMapper,
      WorkPermitFormStateMapper workPermitFormStateMapper,
      WorkPermitInformationMapper workPermitInformationMapper,
      CreateWorkPermitRequestMapper createWorkPermitRequestMapper,
      GetPageableWorkPermitMapper getPageableWorkPermitMapper,
      GetWorkPermitDetailsMapper getWorkPermitDetailsMapper) {
    // The module receives the arguments in the order of this method's parameters, which must match
    // its own signature.
    WorkPermitRepository repository = Module.INSTANCE.provideWorkPermitRepository(service, dummyService, converterHelper, workPermitListMapper, workPermitFormStateMapper, workPermitInformationMapper, createWorkPermitRequestMapper, getPageableWorkPermitMapper, getWorkPermitDetailsMapper);
    // Throws NullPointerException if the module returned null, so a missing repository surfaces
    // here rather than later.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
