package com.beltetro.features.property.di

import com.beltetro.features.property.data.datasource.remote.PropertyService
import com.beltetro.features.property.data.mapper.GetPropertiesMapper
import com.beltetro.features.property.data.repository.PropertyRepositoryImpl
import com.beltetro.features.property.domain.repository.PropertyRepository
import com.beltetro.shared.interfaces.ConverterHelper
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Module for providing dependencies to the property feature.
 */
@dagger.Module
object Module {

    /**
     * Provides the PropertyRepository for dependency injection.
     * 
     * @param api The PropertyService for API calls.
     * @param converterHelper The ConverterHelper.
     * @param getPropertiesMapper The GetPropertiesMapper.
     * @return The PropertyRepository.
     */
    @Singleton
    @Provides
    fun providePropertyRepository(
        api: PropertyService,
        converterHelper: ConverterHelper,
        getPropertiesMapper: GetPropertiesMapper
    ): PropertyRepository {
        // Because this provider is @Singleton, the whole component shares one repository. Its
        // collaborators are injected rather than built here, so they can be replaced through the
        // graph.
        return PropertyRepositoryImpl(
            service = api,
            converterHelper = converterHelper,
            getPropertiesMapper = getPropertiesMapper
        )
    }

    /**
     * Provides the PropertyService for dependency injection.
     * 
     * @param retrofit The Retrofit instance.
     * @return The PropertyService.
     */
    @Singleton
    @Provides
    fun providePropertyService(retrofit: Retrofit): PropertyService {
        // Retrofit generates the PropertyService implementation from its annotations. @Singleton
        // makes every injection reuse that one proxy.
        return retrofit.create(PropertyService::class.java)
    }
}
