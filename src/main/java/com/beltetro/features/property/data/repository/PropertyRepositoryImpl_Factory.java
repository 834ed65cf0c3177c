/*
 * Builds PropertyRepositoryImpl instances for Dagger. The factory stores providers for the remote
 * service, the converter helper and the properties mapper. Each get call asks all three for a
 * value and passes them through newInstance to the repository constructor.
 */
package com.beltetro.features.property.data.repository;

import com.beltetro.features.property.data.datasource.remote.PropertyService;
import com.beltetro.features.property.data.mapper.GetPropertiesMapper;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyRepositoryImpl_Factory implements Factory<PropertyRepositoryImpl> {
  /**
   * Providers are stored but not called here, so creating the factory does not build any
   * dependency.
   */
  private final Provider<PropertyService> serviceProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  private final Provider<GetPropertiesMapper> getPropertiesMapperProvider;

  public PropertyRepositoryImpl_Factory(Provider<PropertyService> serviceProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<GetPropertiesMapper> getPropertiesMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.converterHelperProvider = converterHelperProvider;
    this.getPropertiesMapperProvider = getPropertiesMapperProvider;
  }

  /**
   * Every call asks each provider again, so whether repositories share a service, converter or
   * mapper depends on each provider's scope. When a provider is GetPropertiesMapper_Factory, the
   * mapper is new each time.
   */
  @Override
  public PropertyRepositoryImpl get() {
    return newInstance(serviceProvider.get(), converterHelperProvider.get(), getPropertiesMapperProvider.get());
  }

  /**
   * Returns a new factory on every call, since each one wraps its own providers.
   */
  public static PropertyRepositoryImpl_Factory create(Provider<PropertyService> serviceProvider,
      Provider<ConverterHelper> converterHelperProvider,
      Provider<GetPropertiesMapper> getPropertiesMapperProvider) {
    return new PropertyRepositoryImpl_Factory(serviceProvider, converterHelperProvider, getPropertiesMapperProvider);
  }

  /**
   * Builds the repository directly from dependencies that are already resolved, passing them in
   * service, converter, mapper order.
   */
  public static PropertyRepositoryImpl newInstance(PropertyService service,
      ConverterHelper converterHelper, GetPropertiesMapper getPropertiesMapper) {
    return new PropertyRepositoryImpl(service, converterHelper, getPropertiesMapper);
  }
}
