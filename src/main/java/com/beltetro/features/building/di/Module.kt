/*
 * Hilt wiring for the building feature: the shared Retrofit yields a BuildingService, which
 * BuildingRepositoryImpl wraps as the BuildingRepository binding, so Hilt builds the service
 * first.
 */
package com.beltetro.features.building.di

import com.beltetro.features.building.data.datasource.BuildingService
import com.beltetro.features.building.data.repository.BuildingRepositoryImpl
import com.beltetro.features.building.domain.repository.BuildingRepository
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
@InstallIn(SingletonComponent::class)
object Module {
    @Singleton
    @Provides
    fun provideBuildingRepository(
        service: BuildingService
    ) : BuildingRepository {
        // Singleton scope means every injection site shares this one repository.
        return BuildingRepositoryImpl(service)
    }

    @Singleton
    @Provides
    fun provideBuildingService(
        retrofit: Retrofit
    ) : BuildingService {
        return retrofit.create(BuildingService::class.java)
    }

}
