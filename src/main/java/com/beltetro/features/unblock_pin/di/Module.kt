/*
 * Hilt module that wires the unblock-PIN feature into the app-wide singleton component. The app's
 * Retrofit instance builds the service, and the service backs the repository, so each is created
 * once per app.
 */
package com.beltetro.features.unblock_pin.di

import com.beltetro.features.unblock_pin.data.datasource.UnblockPinService
import com.beltetro.features.unblock_pin.data.repository.UnblockPinRepositoryImpl
import com.beltetro.features.unblock_pin.domain.repository.UnblockPinRepository
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@dagger.Module
@InstallIn(SingletonComponent::class)
object Module {
    @Provides
    @Singleton
    fun provideUnblockPinRepository(
        service: UnblockPinService
    ): UnblockPinRepository {
        return UnblockPinRepositoryImpl(service)
    }

    @Provides
    @Singleton
    fun provideUnblockPinService(retrofit: Retrofit): UnblockPinService {
        // Retrofit creates an implementation of the service interface at runtime. Base URL and
        // client settings come from the injected Retrofit binding.
        return retrofit.create(UnblockPinService::class.java)
    }
}
