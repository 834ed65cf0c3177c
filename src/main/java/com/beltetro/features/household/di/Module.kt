package com.beltetro.features.household.di

import com.beltetro.features.household.data.datasource.HouseholdService
import com.beltetro.features.household.data.mapper.CreateHouseholdRequestMapper
import com.beltetro.features.household.data.mapper.GetHouseholdMapper
import com.beltetro.features.household.data.mapper.PageableHouseholdMapper
import com.beltetro.features.household.data.mapper.UpdateHouseholdRequestMapper
import com.beltetro.features.household.data.repository.HouseholdRepositoryImpl
import com.beltetro.features.household.domain.repository.HouseholdRepository
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.interfaces.DateTimeHelper
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.create

/**
 * Dagger module for providing household-related dependencies.
 *
 * This module provides:
 * - Household repository
 * - Household API service
 *
 * The dependencies are provided as singletons to ensure only one instance
 * exists throughout the application lifecycle.
 */
@dagger.Module
object Module {

    /**
     * Provides a singleton instance of HouseholdRepository.
     *
     * This repository serves as the data layer, handling API communication
     * and data mapping for household-related operations.
     *
     * @param service The HouseholdService instance for API calls.
     * @param createHouseholdRequestMapper Mapper for household creation requests.
     * @param updateHouseholdRequestMapper Mapper for household update requests.
     * @param getHouseholdMapper Mapper for household retrieval responses.
     *
     * @return A singleton instance of HouseholdRepository.
     */
    @Provides
    @Singleton
    fun provideHouseholdRepository(
        service: HouseholdService,
        converterHelper: ConverterHelper,
        dateTimeHelper: DateTimeHelper,
        createHouseholdRequestMapper: CreateHouseholdRequestMapper,
        updateHouseholdRequestMapper: UpdateHouseholdRequestMapper,
        getPageableHouseholdMapper: PageableHouseholdMapper,
        getHouseholdMapper: GetHouseholdMapper

    ): HouseholdRepository =
        HouseholdRepositoryImpl(
            service = service,
            dateTimeHelper = dateTimeHelper,
            converterHelper = converterHelper,
            createHouseholdRequestMapper = createHouseholdRequestMapper,
            updateHouseholdRequestMapper = updateHouseholdRequestMapper,
            getPageableHouseholdMapper = getPageableHouseholdMapper,
            getHouseholdMapper = getHouseholdMapper
        )

    /**
     * Provides a singleton instance of HouseholdService.
     *
     * This service is the Retrofit interface that defines all API endpoints
     * related to household operations.
     *
     * @param retrofit The Retrofit instance used to create the service.
     * @return A singleton instance of HouseholdService.
     */
    @Provides
    @Singleton
    fun provideHouseholdService(
        retrofit: Retrofit
    ): HouseholdService = retrofit.create()

}
