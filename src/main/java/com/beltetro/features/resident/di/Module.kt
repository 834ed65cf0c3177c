/*
 * Dagger bindings for the resident feature: the shared Retrofit instance builds the
 * ResidentService, which is then passed into the one ResidentRepository implementation.
 */
package com.beltetro.features.resident.di

import com.beltetro.features.resident.data.datasource.ResidentService
import com.beltetro.features.resident.data.repository.ResidentRepositoryImpl
import com.beltetro.features.resident.domain.repository.ResidentRepository
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
object Module {
    @Provides
    @Singleton
    fun provideResidentService(retrofit: Retrofit): ResidentService =
        retrofit.create(ResidentService::class.java)

    /**
     * Needs the service provided above; both are singleton-scoped, so injections share them.
     */
    @Provides
    @Singleton
    fun provideResidentRepository(service: ResidentService): ResidentRepository =
        ResidentRepositoryImpl(service)
}
