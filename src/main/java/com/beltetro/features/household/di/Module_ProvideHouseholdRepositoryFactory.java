/*
 * Dagger factory that supplies the HouseholdRepository. It holds seven providers: the household
 * service, the converter and date-time helpers, and four household mappers. get resolves all of
 * them and passes the values through the static provideHouseholdRepository, which delegates to
 * Module.INSTANCE and rejects a null result. How the repository is actually built stays in Module;
 * this class only gathers and forwards the inputs.
 */
package com.beltetro.features.household.di;

import com.beltetro.features.household.data.datasource.HouseholdService;
import com.beltetro.features.household.data.mapper.CreateHouseholdRequestMapper;
import com.beltetro.features.household.data.mapper.GetHouseholdMapper;
import com.beltetro.features.household.data.mapper.PageableHouseholdMapper;
import com.beltetro.features.household.data.mapper.UpdateHouseholdRequestMapper;
import com.beltetro.features.household.domain.repository.HouseholdRepository;
import com.beltetro.shared.interfaces.ConverterHelper;
import com.beltetro.shared.interfaces.DateTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideHouseholdRepositoryFactory implements Factory<HouseholdRepository> {
  private final Provider<HouseholdService> serviceProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<CreateHouseholdRequestMapper> createHouseholdRequestMapperProvider;

  private final Provider<UpdateHouseholdRequestMapper> updateHouseholdRequestMapperProvider;

  /**
   * Despite its get prefix, this field supplies a PageableHouseholdMapper; its value goes to the
   * sixth parameter, getPageableHouseholdMapper.
   */
  private final Provider<PageableHouseholdMapper> getPageableHouseholdMapperProvider;

  private final Provider<GetHouseholdMapper> getHouseholdMapperProvider;

  public Module_ProvideHouseholdRepositoryFactory(Provider<HouseholdService> serviceProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<CreateHouseholdRequestMapper> createHouseholdRequestMapperProvider,
      Provider<UpdateHouseholdRequestMapper> updateHouseholdRequestMapperProvider,
      Provider<PageableHouseholdMapper> getPageableHouseholdMapperProvider,
      Provider<GetHouseholdMapper> getHouseholdMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.converterHelperProvider = converterHelperProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.createHouseholdRequestMapperProvider = createHouseholdRequestMapperProvider;
    this.updateHouseholdRequestMapperProvider = updateHouseholdRequestMapperProvider;
    this.getPageableHouseholdMapperProvider = getPageableHouseholdMapperProvider;
    this.getHouseholdMapperProvider = getHouseholdMapperProvider;
  }

  @Override
  public HouseholdRepository get() {
    // All seven providers are resolved on every call, so an unscoped provider gives each
    // repository its own dependency. Each of the seven parameters has a distinct type, so the
    // compiler rejects a swapped argument.
    return provideHouseholdRepository(serviceProvider.get(), converterHelperProvider.get(), dateTimeHelperProvider.get(), createHouseholdRequestMapperProvider.get(), updateHouseholdRequestMapperProvider.get(), getPageableHouseholdMapperProvider.get(), getHouseholdMapperProvider.get());
  }

  /**
   * Wraps the seven providers for later use; no dependency is resolved until get.
   */
  public static Module_ProvideHouseholdRepositoryFactory create(
      Provider<HouseholdService> serviceProvider, Provider<ConverterHelper> converterHelperProvider,
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<CreateHouseholdRequestMapper> createHouseholdRequestMapperProvider,
      Provider<UpdateHouseholdRequestMapper> updateHouseholdRequestMapperProvider,
      Provider<PageableHouseholdMapper> getPageableHouseholdMapperProvider,
      Provider<GetHouseholdMapper> getHouseholdMapperProvider) {
    return new Module_ProvideHouseholdRepositoryFactory(serviceProvider, converterHelperProvider, dateTimeHelperProvider, createHouseholdRequestMapperProvider, updateHouseholdRequestMapperProvider, getPageableHouseholdMapperProvider, getHouseholdMapperProvider);
  }

  /**
   * Static form that can be called without providers; it forwards the seven values unchanged, in
   * the same order, to the module.
   */
  public static HouseholdRepository provideHouseholdRepository(HouseholdService service,
      ConverterHelper converterHelper, DateTimeHelper dateTimeHelper,
      CreateHouseholdRequestMapper createHouseholdRequestMapper,
      UpdateHouseholdRequestMapper updateHouseholdRequestMapper,
      PageableHouseholdMapper getPageableHouseholdMapper,
      GetHouseholdMapper getHouseholdMapper) {
    // The module is reached through its static INSTANCE field, so this factory needs no module
    // object passed in.
    HouseholdRepository repository = Module.INSTANCE.provideHouseholdRepository(service, converterHelper, dateTimeHelper, createHouseholdRequestMapper, updateHouseholdRequestMapper, getPageableHouseholdMapper, getHouseholdMapper);
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // neither get nor this method ever returns null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
