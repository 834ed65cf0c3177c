/*
 * Wires the emergency feature into Dagger: the injected Retrofit creates the service, and that
 * service backs the repository implementation, each kept as a singleton within its component.
 */
package com.beltetro.features.emergency.di

import com.beltetro.features.emergency.data.datasource.EmergencyService
import com.beltetro.features.emergency.data.repository.EmergencyRepositoryImpl
import com.beltetro.features.emergency.domain.repository.EmergencyRepository
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
object Module {

    @Provides
    @Singleton
    fun provideEmergencyRepository(service: EmergencyService): EmergencyRepository {
        return EmergencyRepositoryImpl(service)
    }

    @Provides
    @Singleton
    fun provideEmergencyService(retrofit: Retrofit): EmergencyService {
        // Retrofit generates the implementation from the service interface's annotations.
        return retrofit.create(EmergencyService::class.java)
    }
}
