/*
 * Builds a PropertyRepository by taking a PropertyService, a ConverterHelper and a
 * GetPropertiesMapper from their providers and handing them to
 * Module.INSTANCE.providePropertyRepository. get() resolves the three providers in that order on
 * every call. It then routes through the static providePropertyRepository, which rejects a null
 * result before returning it.
 */
package com.beltetro.features.property.di;

import com.beltetro.features.property.data.datasource.remote.PropertyService;
import com.beltetro.features.property.data.mapper.GetPropertiesMapper;
import com.beltetro.features.property.domain.repository.PropertyRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvidePropertyRepositoryFactory implements Factory<PropertyRepository> {
  /**
   * The providers are only stored here and nothing is fetched from them until get() runs, so
   * building this factory does not build the service or mapper.
   */
  private final Provider<PropertyService> apiProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  private final Provider<GetPropertiesMapper> getPropertiesMapperProvider;

  public Module_ProvidePropertyRepositoryFactory(Provider<PropertyService> apiProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<GetPropertiesMapper> getPropertiesMapperProvider) {
    this.apiProvider = apiProvider;
    this.converterHelperProvider = converterHelperProvider;
    this.getPropertiesMapperProvider = getPropertiesMapperProvider;
  }

  /**
   * Each call resolves all three providers again. Whether callers share one repository therefore
   * depends on how these providers and this factory are bound elsewhere.
   */
  @Override
  public PropertyRepository get() {
    return providePropertyRepository(apiProvider.get(), converterHelperProvider.get(), getPropertiesMapperProvider.get());
  }

  public static Module_ProvidePropertyRepositoryFactory create(
      Provider<PropertyService> apiProvider, Provider<ConverterHelper> converterHelperProvider,
      Provider<GetPropertiesMapper> getPropertiesMapperProvider) {
    return new Module_ProvidePropertyRepositoryFactory(apiProvider, converterHelperProvider, getPropertiesMapperProvider);
  }

  public static PropertyRepository providePropertyRepository(PropertyService api,
      ConverterHelper converterHelper, GetPropertiesMapper getPropertiesMapper) {
    PropertyRepository repository = Module.INSTANCE.providePropertyRepository(api, converterHelper, getPropertiesMapper);
    // If the module method returns null, this throws a NullPointerException instead of passing a
    // null repository on to its consumers.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
